/*
 * Repository-backed agenda service that saves agendas, reads non-deleted ones and builds a user's
 * month view. The month view loads the user's non-deleted agendas that start before the next
 * month. It then keeps, for each day of the month, those for which fallsOn holds. Lists are keyed
 * by ISO date in a TreeMap, so days come out in order and empty days are left out. The remaining
 * methods throw UnsupportedOperationException.
 */
package com.ym.tlifang.service.agenda;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.agenda.Agenda;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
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
     * 用户当月的日程，按日期分组（控制器传入：公司id（不用）、用户id、当月某天 yyyy-MM-dd）：
     * 跨几天的日程列在它经过的每一天，重复的日程（recur 1每天 2每周 3每月）从开始那天起列在它重复到的每一天
     */
    @Override
    public Map<String, List> findUserMonthAgendaList(Long companyId, Long userId, String month) {
        // Any day of the month gives its first day. The query bound is the first of the next month
        // as yyyy-MM-dd, compared with startTime as text.
        LocalDate first = LocalDate.parse(month).withDayOfMonth(1);
        List<Agenda> agendas = agendaRepository.findByUserIdAndStartTimeLessThanAndDelFlagFalseOrderByStartTime(userId, first.plusMonths(1).toString());
        Map<String, List> days = new TreeMap<>();
        for (LocalDate day = first; day.isBefore(first.plusMonths(1)); day = day.plusDays(1)) {
            LocalDate date = day;
            List<Agenda> onDay = agendas.stream().filter(agenda -> fallsOn(agenda, date)).collect(Collectors.toList());
            if (!onDay.isEmpty()) {
                days.put(day.toString(), onDay);
            }
        }
        return days;
    }

    /**
     * Only the first ten characters (the date) of startTime and endTime are read, and length is
     * the whole days between them, 0 for a one-day agenda. The loop steps back from day to each
     * candidate occurrence start, no earlier than start and at most length days back. A candidate
     * counts if it is start itself, if recur is daily, if recur is weekly and it is a multiple of
     * 7 days from start, or if recur is monthly and it has start's day of month. Example: a weekly
     * two-day agenda (length 1) starting on a Monday falls on the next Tuesday because the Monday
     * 7 days after start qualifies.
     */
    private static boolean fallsOn(Agenda agenda, LocalDate day) {
        LocalDate start = LocalDate.parse(agenda.getStartTime().substring(0, 10));
        long length = ChronoUnit.DAYS.between(start, LocalDate.parse(agenda.getEndTime().substring(0, 10)));
        //某次（从 from 开始）经过这一天
        for (LocalDate from = day; !from.isBefore(start) && ChronoUnit.DAYS.between(from, day) <= length; from = from.minusDays(1)) {
            if (from.equals(start) || Constants.LoopTaskType.everyday.getType().equals(agenda.getRecur())
                    || (Constants.LoopTaskType.weekly.getType().equals(agenda.getRecur()) && ChronoUnit.DAYS.between(start, from) % 7 == 0)
                    || (Constants.LoopTaskType.manthly.getType().equals(agenda.getRecur()) && from.getDayOfMonth() == start.getDayOfMonth())) {
                return true;
            }
        }
        return false;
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
