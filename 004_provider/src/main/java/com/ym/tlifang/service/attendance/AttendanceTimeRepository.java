/*
 * Repository for the time periods of an attendance class, with soft-deleted periods left out.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceTime;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceTimeRepository extends JpaRepository<AttendanceTime, Long> {

    List<AttendanceTime> findByClassesIdAndDelFlagFalse(Long classesId);
}
