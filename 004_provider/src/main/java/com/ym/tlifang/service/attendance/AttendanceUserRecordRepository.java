/*
 * Repository for users' attendance sign records, queried by user, company and the attendanceDate
 * string; every list comes back in ascending id order.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceUserRecord;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceUserRecordRepository extends JpaRepository<AttendanceUserRecord, Long> {

    long countByUserIdAndCompanyIdAndAttendanceDateAndDelFlagFalse(Long userId, Long companyId, String attendanceDate);

    /**
     * Returns the user's latest live record in the company, taken as the one with the highest id,
     * or null if there is none.
     */
    AttendanceUserRecord findFirstByUserIdAndCompanyIdAndDelFlagFalseOrderByIdDesc(Long userId, Long companyId);

    List<AttendanceUserRecord> findByCompanyIdAndAttendanceDateAndDelFlagFalseOrderByIdAsc(Long companyId, String attendanceDate);

    /**
     * Like adds no wildcards, so the caller must put % or _ into attendanceDate itself; the
     * StartingWith finders below add the trailing % on their own.
     */
    List<AttendanceUserRecord> findByCompanyIdAndAttendanceDateLikeAndDelFlagFalseOrderByIdAsc(Long companyId, String attendanceDate);

    List<AttendanceUserRecord> findByUserIdAndCompanyIdAndAttendanceDateStartingWithAndDelFlagFalseOrderByIdAsc(Long userId, Long companyId, String month);

    List<AttendanceUserRecord> findByUserIdAndCompanyIdAndAttendanceDateStartingWithAndSignResultAndDelFlagFalseOrderByIdAsc(Long userId, Long companyId, String month, String signResult);
}
