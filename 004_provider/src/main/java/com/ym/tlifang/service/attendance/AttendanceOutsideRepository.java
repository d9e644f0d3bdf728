/*
 * Spring Data JPA repository for outside-attendance rows. Their date is stored as text and
 * filtered by prefix, so yyyy-MM selects a month and yyyy-MM-dd a day. Every query excludes rows
 * flagged as deleted.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceOutside;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * In both queries a null parameter drops its filter. The department name may match anywhere in
 * departArray, and results come newest first.
 */
public interface AttendanceOutsideRepository extends JpaRepository<AttendanceOutside, Long> {

    /**
     * 公司外勤：打卡时间以 date 开头（为空不限），部门名含 departName（为空不限）
     */
    @Query("select a from AttendanceOutside a where a.companyId = ?1 and a.delFlag = false"
            + " and (?2 is null or a.date like concat(?2, '%'))"
            + " and (?3 is null or a.departArray like concat('%', ?3, '%'))"
            + " order by a.date desc")
    Page<AttendanceOutside> findCompanyPage(Long companyId, String date, String departName, Pageable pageable);

    /**
     * 公司某月的外勤，userId 不为空时只取该用户的
     */
    @Query("select a from AttendanceOutside a where a.companyId = ?1 and a.delFlag = false"
            + " and a.date like concat(?2, '%') and (?3 is null or a.userId = ?3)"
            + " order by a.date desc")
    Page<AttendanceOutside> findMonthPage(Long companyId, String month, Long userId, Pageable pageable);

    /**
     * Rows whose date starts with the given text, oldest first.
     */
    List<AttendanceOutside> findByCompanyIdAndDateStartingWithAndDelFlagFalseOrderByDateAsc(Long companyId, String date);

    /**
     * Counts one user's rows in the company by date prefix.
     */
    long countByCompanyIdAndUserIdAndDateStartingWithAndDelFlagFalse(Long companyId, Long userId, String month);
}
