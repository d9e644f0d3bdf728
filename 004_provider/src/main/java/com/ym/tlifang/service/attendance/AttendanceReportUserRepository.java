/*
 * Spring Data JPA access to the per-member rows of the monthly attendance reports. It offers
 * derived lookups by report and user, and a joined, filtered page over all members of a company's
 * reports for one month. Soft-deleted rows, marked by delFlag, are left out of every query here.
 * In the month page, a null name or department switches that filter off; otherwise it matches as a
 * substring, and ordering by id keeps pages stable.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceReportUser;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface AttendanceReportUserRepository extends JpaRepository<AttendanceReportUser, Long> {

    /**
     * Null when the user has no live row in that report; saveDayCount then builds a new one.
     */
    AttendanceReportUser findFirstByReportIdAndUserIdAndDelFlagFalse(Long reportId, Long userId);

    /**
     * Ascending id gives members in the order their rows were first saved.
     */
    List<AttendanceReportUser> findByReportIdAndDelFlagFalseOrderByIdAsc(Long reportId);

    /**
     * 公司某月统计表里的人员：姓名含 userName、部门名含 departName（为空不限）
     */
    @Query("select u from AttendanceReportUser u, AttendanceReport r where u.reportId = r.id and r.companyId = ?1 and r.date = ?2"
            + " and u.delFlag = false and r.delFlag = false"
            + " and (?3 is null or u.userName like concat('%', ?3, '%'))"
            + " and (?4 is null or u.departName like concat('%', ?4, '%'))"
            + " order by u.id")
    Page<AttendanceReportUser> findMonthPage(Long companyId, String date, String userName, String departName, Pageable pageable);
}
