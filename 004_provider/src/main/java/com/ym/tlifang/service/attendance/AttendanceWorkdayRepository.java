/*
 * Repository for the workday rows of an attendance class, with soft-deleted rows left out.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceWorkday;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceWorkdayRepository extends JpaRepository<AttendanceWorkday, Long> {

    List<AttendanceWorkday> findByClassesIdAndDelFlagFalse(Long classesId);
}
