/*
 * Reads and saves monthly attendance report rows, and when listing, fills each report with its
 * member rows from the report-user repository. Each report holds one company's figures for one
 * month and one shift. The daily counting job in the record service looks a report up by company,
 * month and shift so it can keep adding to the same row.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.attendance.AttendanceReport;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceReportServiceImpl implements AttendanceReportService {

    @Autowired
    private AttendanceReportRepository attendanceReportRepository;

    @Autowired
    private AttendanceReportUserRepository attendanceReportUserRepository;

    @Override
    public AttendanceReport save(AttendanceReport attendanceReport) {
        return attendanceReportRepository.save(attendanceReport);
    }

    /**
     * 公司某月的统计表（各班次一张），各带其人员
     */
    @Override
    public List<AttendanceReport> findReportList(Long companyId, String month) {
        List<AttendanceReport> attendanceReportList = attendanceReportRepository.findByCompanyIdAndDateAndDelFlagFalse(companyId, month);
        for (AttendanceReport attendanceReport : attendanceReportList) {
            // This runs one extra query per report: members are loaded by report id, without
            // soft-deleted rows, in ascending id order.
            attendanceReport.setAttendanceReportUserList(attendanceReportUserRepository.findByReportIdAndDelFlagFalseOrderByIdAsc(attendanceReport.getId()));
        }
        return attendanceReportList;
    }

    /**
     * 公司某班次某月的统计表（每日考勤统计用）
     */
    @Override
    public AttendanceReport findByCompanyIdAndDateAndClassesId(Long id, String afterDate, Long classesId) {
        // Returns the first live match, or null when the month has no report yet for that shift,
        // in which case saveDayCount creates one.
        return attendanceReportRepository.findFirstByCompanyIdAndDateAndClassesIdAndDelFlagFalse(id, afterDate, classesId);
    }

    @Override
    public AttendanceReport findMaxByCompanyIdAndClassesId(Long companyId, Long classesId) {
        throw new UnsupportedOperationException();
    }
}
