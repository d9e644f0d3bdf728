package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceReportUser;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceReportUserRepository extends JpaRepository<AttendanceReportUser, Long> {

    AttendanceReportUser findFirstByReportIdAndUserIdAndDelFlagFalse(Long reportId, Long userId);
}
