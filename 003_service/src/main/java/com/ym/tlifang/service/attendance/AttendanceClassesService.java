/*
 * Declares operations on AttendanceClasses: saving, lookups by id with and without a status
 * condition, listings, and scheduling a notice task.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceClasses;

import java.util.List;

public interface AttendanceClassesService {

    public AttendanceClasses save(AttendanceClasses attendanceClasses);

    List<AttendanceClasses> findByCompanyIdAndDelFlagFalse(Long companyId);

    AttendanceClasses findById(Long id);

    AttendanceClasses findByIdAndStatusTrue(Long id);

    /**
     * Describe: 考勤设置任务调度
     */
    boolean setNextNoticeTimeScheduleTask(Long companyId, Long classesId);

    List<AttendanceClasses> findByDelFlagFalse();

    /**
     * Returns raw Object[] rows, so callers must know the column order.
     */
    List<Object[]> findCompanyId();
}
