/*
 * Repository for a company's daily attendance counts, matched on the exact recordDate string,
 * returned in ascending id order with deleted rows left out.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceDayCount;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceDayCountRepository extends JpaRepository<AttendanceDayCount, Long> {

    List<AttendanceDayCount> findByCompanyIdAndRecordDateAndDelFlagFalseOrderByIdAsc(Long companyId, String recordDate);
}
