/*
 * Looks up a shift's special days for one calendar date. Type 1 marks an extra rest day, and type
 * 2 marks an extra working day whose periods are stored as a JSON array in timeArray. Dates arrive
 * as java.util.Date and are formatted to yyyy-MM-dd strings in the server's default zone before
 * querying. The record service's dayTimes checks type 2 first, then type 1.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.ym.tlifang.attendance.AttendanceWeekday;
import com.ym.tlifang.util.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceWeekdayServiceImpl implements AttendanceWeekdayService {

    @Autowired
    private AttendanceWeekdayRepository attendanceWeekdayRepository;

    @Override
    public AttendanceWeekday save(AttendanceWeekday attendanceWeekday) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AttendanceWeekday> findByClassId(Long id, Date date) {
        throw new UnsupportedOperationException();
    }

    /**
     * 班次在指定日期的特殊休息日（类型 1）
     */
    @Override
    public AttendanceWeekday findByType(Long id, Date day) {
        // A new SimpleDateFormat is created on each call because that class is not thread-safe and
        // this service is a shared bean. The result is null when the shift has no rest-day entry
        // for that date.
        return attendanceWeekdayRepository.findFirstByClassesIdAndDateAndTypeAndDelFlagFalse(id, new SimpleDateFormat("yyyy-MM-dd").format(day), "1");
    }

    /**
     * 班次在指定日期的特殊工作日（类型 2）的时间段 [{begin, end}]；没有时为空
     */
    @Override
    public List findByTypeTwo(Long classesId, Date date) {
        // Returns an empty list, never null, when no working-day entry exists, so callers can
        // simply test isEmpty.
        AttendanceWeekday attendanceWeekday = attendanceWeekdayRepository.findFirstByClassesIdAndDateAndTypeAndDelFlagFalse(classesId, new SimpleDateFormat("yyyy-MM-dd").format(date), "2");
        if (attendanceWeekday == null) {
            return new ArrayList<>();
        }
        try {
            // Parsed into a raw list of maps, one per period, which callers convert to their own
            // type. A malformed timeArray surfaces as an IllegalArgumentException wrapping the
            // parse error.
            return JsonUtil.jackson.readValue(attendanceWeekday.getTimeArray(), List.class);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public List<AttendanceWeekday> findLegal(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AttendanceWeekday findWorkday(Long classesId, String oneDate, String weekDate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AttendanceWeekday> findToday(Long id, Date date) {
        throw new UnsupportedOperationException();
    }
}
