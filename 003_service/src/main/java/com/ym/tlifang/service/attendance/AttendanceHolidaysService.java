/*
 * Declares read-only access to AttendanceHolidays: the full list and a lookup by date string.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceHolidays;

import java.util.List;

public interface AttendanceHolidaysService {

    List<AttendanceHolidays> findHolidays();

    AttendanceHolidays findByDate(String date);

}
