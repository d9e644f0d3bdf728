package com.ym.tlifang.service.agenda;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.agenda.Agenda;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AgendaServiceImpl implements AgendaService {

    @Autowired
    private AgendaRepository agendaRepository;

    @Override
    public Agenda save(Agenda agenda) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Agenda saveAgenda(Agenda agenda) {
        return agendaRepository.save(agenda);
    }

    @Override
    public Agenda findById(Long agendaId) {
        return agendaRepository.findByIdAndDelFlagFalse(agendaId);
    }

    /**
     * 用户当月的日程，按开始日期分组（控制器传入：公司id（不用）、用户id、当月某天 yyyy-MM-dd）
     */
    @Override
    public Map<String, List> findUserMonthAgendaList(Long userId, Long companyId, String month) {
        return new TreeMap<>(agendaRepository.findByUserIdAndStartTimeStartingWithAndDelFlagFalseOrderByStartTime(companyId, month.substring(0, 7))
                .stream().collect(Collectors.groupingBy(agenda -> agenda.getStartTime().substring(0, 10))));
    }

    @Override
    public List<Agenda> findByDelFlagFalse() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean setNextNoticeTimeScheduleAgenda(Long taskId) {
        throw new UnsupportedOperationException();
    }
}
