/*
 * Serializable row of one company's totals across modules: attendance, approval, task, project,
 * report, meeting and file, keyed by companyId. The class only stores values and computes no
 * totals itself.
 */
package com.ym.tlifang.model.statistics;

import java.io.Serializable;

/**
 * 公司总数据统计
 */
public class CompanyStatisticsModel implements Serializable {

    private Long companyId; // 公司id
    /**
     * The totals are boxed Integers, so a total that was never set stays null rather than 0.
     * Unboxing it into an int throws NullPointerException, so callers must check for null first.
     */
    private Integer attendanceSummary; //  考勤汇总
    private Integer approvalSummary; // 审批汇总
    private Integer taskSummary; // 任务汇总
    private Integer projectSummary; // 项目汇总
    private Integer reportSummary; // 报表汇总
    private Integer meetingSummary; // 会议汇总
    private Integer fileSummary; // 文件汇总

    /**
     * companyId is the only identifying field, so one object describes exactly one company.
     */
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getAttendanceSummary() {
        return attendanceSummary;
    }

    public void setAttendanceSummary(Integer attendanceSummary) {
        this.attendanceSummary = attendanceSummary;
    }

    public Integer getApprovalSummary() {
        return approvalSummary;
    }

    public void setApprovalSummary(Integer approvalSummary) {
        this.approvalSummary = approvalSummary;
    }

    public Integer getTaskSummary() {
        return taskSummary;
    }

    public void setTaskSummary(Integer taskSummary) {
        this.taskSummary = taskSummary;
    }

    public Integer getProjectSummary() {
        return projectSummary;
    }

    public void setProjectSummary(Integer projectSummary) {
        this.projectSummary = projectSummary;
    }

    public Integer getReportSummary() {
        return reportSummary;
    }

    public void setReportSummary(Integer reportSummary) {
        this.reportSummary = reportSummary;
    }

    public Integer getMeetingSummary() {
        return meetingSummary;
    }

    public void setMeetingSummary(Integer meetingSummary) {
        this.meetingSummary = meetingSummary;
    }

    public Integer getFileSummary() {
        return fileSummary;
    }

    public void setFileSummary(Integer fileSummary) {
        this.fileSummary = fileSummary;
    }
}
