/*
 * Repository for users assigned to attendance classes, returning either all live members of a
 * class or a user's first live assignment in a company, null if none.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceUser;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceUserRepository extends JpaRepository<AttendanceUser, Long> {

    List<AttendanceUser> findByClassesIdAndDelFlagFalse(Long classesId);

    AttendanceUser findFirstByUserIdAndCompanyIdAndDelFlagFalse(Long userId, Long companyId);
}
