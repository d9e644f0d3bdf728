/*
 * Repository for attendance reports of a company on a date string, returning either all of them or
 * the first one for a single class, null if absent.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceReport;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceReportRepository extends JpaRepository<AttendanceReport, Long> {

    List<AttendanceReport> findByCompanyIdAndDateAndDelFlagFalse(Long companyId, String date);

    AttendanceReport findFirstByCompanyIdAndDateAndClassesIdAndDelFlagFalse(Long companyId, String date, Long classesId);
}
