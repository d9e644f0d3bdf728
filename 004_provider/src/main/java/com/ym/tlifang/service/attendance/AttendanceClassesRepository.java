package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceClasses;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AttendanceClassesRepository extends JpaRepository<AttendanceClasses, Long> {

    AttendanceClasses findByIdAndDelFlagFalse(Long id);

    AttendanceClasses findByIdAndStatusTrueAndDelFlagFalse(Long id);

    List<AttendanceClasses> findByCompanyIdAndDelFlagFalse(Long companyId);
}
