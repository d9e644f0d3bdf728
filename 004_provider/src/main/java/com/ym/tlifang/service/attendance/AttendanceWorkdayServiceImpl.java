/*
 * Dubbo-exported service for attendance workdays, where each row carries one Boolean flag per
 * weekday. findByClassesId turns a Date into a weekday in the server's default zone, then uses
 * isWorkday to return the first live row of the class that has that day set. deleteAllWorkDay
 * soft-deletes a class's rows so that later lookups skip them; getRemind and getAllWorkDay throw
 * UnsupportedOperationException.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.attendance.AttendanceWorkday;

import java.time.DayOfWeek;
import java.time.ZoneId;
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
        // The weekday depends on ZoneId.systemDefault(), so the same instant near midnight can
        // fall on different days on servers in different zones; a null date throws
        // NullPointerException.
        DayOfWeek dayOfWeek = date.toInstant().atZone(ZoneId.systemDefault()).getDayOfWeek();
        // Rows are tested in repository order, which has no OrderBy, so when several rows flag the
        // same day, the first one returned wins. For example, a Wednesday date checks getWed() on
        // each row and returns the first row where it is TRUE.
        for (AttendanceWorkday attendanceWorkday : attendanceWorkdayRepository.findByClassesIdAndDelFlagFalse(id)) {
            if (isWorkday(attendanceWorkday, dayOfWeek)) {
                return attendanceWorkday;
            }
        }
        // Returns null when no live row flags that day, including when the class has no rows at
        // all.
        return null;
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
        // A single saveAll writes back every flag set above; an empty list writes nothing.
        attendanceWorkdayRepository.saveAll(attendanceWorkdayList);
    }

    @Override
    public List<AttendanceWorkday> saveAll(List<AttendanceWorkday> dayList) {
        return attendanceWorkdayRepository.saveAll(dayList);
    }

    /**
     * 考勤日是否含星期几
     */
    static boolean isWorkday(AttendanceWorkday attendanceWorkday, DayOfWeek dayOfWeek) {
        // The switch expression covers all seven DayOfWeek constants, so it needs no default
        // branch.
        Boolean work = switch (dayOfWeek) {
            case MONDAY -> attendanceWorkday.getMon();
            case TUESDAY -> attendanceWorkday.getTue();
            case WEDNESDAY -> attendanceWorkday.getWed();
            case THURSDAY -> attendanceWorkday.getThu();
            case FRIDAY -> attendanceWorkday.getFri();
            case SATURDAY -> attendanceWorkday.getSat();
            case SUNDAY -> attendanceWorkday.getSun();
        };
        // Boolean.TRUE.equals treats a null flag as not a workday, where unboxing a null flag
        // would throw.
        return Boolean.TRUE.equals(work);
    }
}
