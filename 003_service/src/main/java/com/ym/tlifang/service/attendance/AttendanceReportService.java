/*
 * Declares saving of AttendanceReport entities and lookups by company and month, by company, date
 * and classes id, and the last entry for a company and classes pair.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceReport;

import java.util.List;

public interface AttendanceReportService {
    AttendanceReport save(AttendanceReport attendanceReport);

    /**
     * Describe: 获取报表
     */
    List<AttendanceReport> findReportList(Long companyId, String month);

    AttendanceReport findByCompanyIdAndDateAndClassesId(Long id, String afterDate, Long classesId);

    /**
     * 查询最后一条记录
     * @param companyId
     * @param classesId
     * @return
     */
    AttendanceReport findMaxByCompanyIdAndClassesId(Long companyId, Long classesId);
}
