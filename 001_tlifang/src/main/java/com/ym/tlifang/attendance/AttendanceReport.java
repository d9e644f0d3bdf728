/*
 * Maps a per-company, per-shift monthly report header to tlf_attendance_report: the year-month,
 * its day count and a record time. The per-user rows are a transient list carried only on the
 * object, set and read by callers rather than loaded by JPA. Equality is by value over the header
 * fields and that list.
 */
package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@Entity
@Table(name = "tlf_attendance_report", schema = "")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "统计表", description = "attendance_report")
public class AttendanceReport extends BaseEntity implements Serializable {

    private Long companyId;
    private Long classesId;
    private String date;
    private Integer dayTimes;
    private String recordTime;

    private List<AttendanceReportUser> attendanceReportUserList;

    /**
     * No-argument constructor, which JPA requires to instantiate entities when loading rows.
     */
    public AttendanceReport() {
    }


    /**
     * Sets the five stored columns at once; the user list stays null until
     * setAttendanceReportUserList is called.
     */
    public AttendanceReport(Long companyId, Long classesId, String date, Integer dayTimes, String recordTime) {
        this.companyId = companyId;
        this.classesId = classesId;
        this.date = date;
        this.dayTimes = dayTimes;
        this.recordTime = recordTime;
    }

    @Basic
    @Column(name = "company_id")
    @ApiModelProperty("公司id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Basic
    @Column(name = "classes_id")
    @ApiModelProperty("班次id")
    public Long getClassesId() {
        return classesId;
    }

    public void setClassesId(Long classesId) {
        this.classesId = classesId;
    }

    /**
     * Column named date, labelled year-month, held as a plain String with no format check.
     */
    @Basic
    @Column(name = "date")
    @ApiModelProperty("年月")
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The month's day count is stored rather than derived from date, so the two can disagree if
     * set separately.
     */
    @Basic
    @Column(name = "day_times")
    @ApiModelProperty("当月天数")
    public Integer getDayTimes() {
        return dayTimes;
    }

    public void setDayTimes(Integer dayTimes) {
        this.dayTimes = dayTimes;
    }

    @Basic
    @Column(name = "record_time")
    @ApiModelProperty("记录时间")
    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    @Transient
    public List<AttendanceReportUser> getAttendanceReportUserList() {
        return attendanceReportUserList;
    }

    public void setAttendanceReportUserList(List<AttendanceReportUser> attendanceReportUserList) {
        this.attendanceReportUserList = attendanceReportUserList;
    }

    /**
     * recordTime is left out, so two reports that differ only in when they were recorded are
     * equal; the transient user list is included.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttendanceReport)) return false;
        AttendanceReport that = (AttendanceReport) o;
        return Objects.equals(getCompanyId(), that.getCompanyId()) &&
                Objects.equals(getClassesId(), that.getClassesId()) &&
                Objects.equals(getDate(), that.getDate()) &&
                Objects.equals(getDayTimes(), that.getDayTimes()) &&
                Objects.equals(getAttendanceReportUserList(), that.getAttendanceReportUserList());
    }

    /**
     * Hashes the same five values equals uses; a null user list contributes zero inside
     * Objects.hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getCompanyId(), getClassesId(), getDate(), getDayTimes(), getAttendanceReportUserList());
    }
}
