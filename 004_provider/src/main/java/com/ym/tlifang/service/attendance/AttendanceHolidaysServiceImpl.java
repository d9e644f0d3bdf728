/*
 * Looks up the first non-deleted holiday row whose date string equals the given one; listing all
 * holidays throws UnsupportedOperationException.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.attendance.AttendanceHolidays;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceHolidaysServiceImpl implements AttendanceHolidaysService {

    @Autowired
    private AttendanceHolidaysRepository attendanceHolidaysRepository;

    @Override
    public List<AttendanceHolidays> findHolidays() {
        throw new UnsupportedOperationException();
    }

    @Override
    public AttendanceHolidays findByDate(String date) {
        // Returns null when no such row exists.
        return attendanceHolidaysRepository.findFirstByDateAndDelFlagFalse(date);
    }
}
