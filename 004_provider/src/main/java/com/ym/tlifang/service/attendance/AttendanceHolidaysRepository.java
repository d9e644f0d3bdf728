/*
 * Repository returning the first live holiday row whose date string equals the argument, or null
 * if there is none.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceHolidays;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceHolidaysRepository extends JpaRepository<AttendanceHolidays, Long> {

    AttendanceHolidays findFirstByDateAndDelFlagFalse(String date);
}
