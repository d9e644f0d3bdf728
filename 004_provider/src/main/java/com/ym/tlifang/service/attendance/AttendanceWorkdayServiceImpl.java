package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.attendance.AttendanceWorkday;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceWorkdayServiceImpl implements AttendanceWorkdayService {

    @Autowired
    private AttendanceWorkdayRepository attendanceWorkdayRepository;

    @Override
    public AttendanceWorkday save(AttendanceWorkday attendanceWorkday) {
        return attendanceWorkdayRepository.save(attendanceWorkday);
    }

    @Override
    public List<AttendanceWorkday> findByClassesIdAndDelFlagFalse(Long id) {
        return attendanceWorkdayRepository.findByClassesIdAndDelFlagFalse(id);
    }

    @Override
    public AttendanceWorkday findByClassesId(Long id, Date date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> getRemind(Long id, Date day, String beforeOrAfterDay, Boolean beforeTime, Boolean beforeWorkOnTime, Boolean beforeWorkOffTime, int num) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String,AttendanceWorkday> getAllWorkDay(Long classesId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 删除班次下所有的考勤日（软删除）
     */
    @Override
    public void deleteAllWorkDay(Long id) {
        List<AttendanceWorkday> attendanceWorkdayList = attendanceWorkdayRepository.findByClassesIdAndDelFlagFalse(id);
        for (AttendanceWorkday attendanceWorkday : attendanceWorkdayList) {
            attendanceWorkday.setDelFlag(true);
        }
        attendanceWorkdayRepository.saveAll(attendanceWorkdayList);
    }

    @Override
    public List<AttendanceWorkday> saveAll(List<AttendanceWorkday> dayList) {
        return attendanceWorkdayRepository.saveAll(dayList);
    }
}
