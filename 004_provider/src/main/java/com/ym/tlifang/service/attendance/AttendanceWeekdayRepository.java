/*
 * Repository returning the first live weekday entry whose class, date string and type all match
 * exactly, or null.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceWeekday;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceWeekdayRepository extends JpaRepository<AttendanceWeekday, Long> {

    AttendanceWeekday findFirstByClassesIdAndDateAndTypeAndDelFlagFalse(Long classesId, String date, String type);
}
