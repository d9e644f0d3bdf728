/*
 * Repository for attendance classes; each finder skips soft-deleted rows, and the status-true
 * finders also skip classes whose status is false.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceClasses;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface AttendanceClassesRepository extends JpaRepository<AttendanceClasses, Long> {

    AttendanceClasses findByIdAndDelFlagFalse(Long id);

    AttendanceClasses findByIdAndStatusTrueAndDelFlagFalse(Long id);

    List<AttendanceClasses> findByCompanyIdAndDelFlagFalse(Long companyId);

    List<AttendanceClasses> findByDelFlagFalse();

    /**
     * Each Object[] holds the companyId at index 0 and the class id at index 1; sorting by company
     * first keeps each company's active classes next to each other.
     */
    @Query("select c.companyId, c.id from AttendanceClasses c where c.status = true and c.delFlag = false order by c.companyId, c.id")
    List<Object[]> findCompanyId();
}
