/*
 * Repository for a company's daily attendance totals, keyed by recordDate strings.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceDayTotal;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceDayTotalRepository extends JpaRepository<AttendanceDayTotal, Long> {

    AttendanceDayTotal findFirstByCompanyIdAndRecordDateAndDelFlagFalse(Long companyId, String recordDate);

    /**
     * StartingWith turns the month into a prefix match, and the descending string order yields the
     * latest day only while recordDate keeps a fixed-width format.
     */
    AttendanceDayTotal findFirstByCompanyIdAndRecordDateStartingWithAndDelFlagFalseOrderByRecordDateDesc(Long companyId, String month);
}
