/*
 * JPA entity for a single clock event of a user within a company on a given date, storing its
 * time, status, result code, next expected step and whether it came from a PC. Dates, times and
 * code fields are all kept as strings. name and allTimes are transient values attached in memory
 * and never stored. Because of DynamicInsert, properties left null are omitted from the INSERT, so
 * column defaults apply.
 */
package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@Entity
@Table(name = "tlf_attendance_user_record")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "考勤记录", description = "attendanceRecord")
public class AttendanceUserRecord extends BaseEntity implements Serializable {
    private Long userId;
    private Long companyId;
    /**
     * attendanceDate and time are separate strings; this class never combines or validates them.
     */
    private String attendanceDate;
    private String time;
    private String status;
    /**
     * nextType and signResult hold numeric codes as Strings, so a check must compare against "1"
     * rather than 1; Objects.equals("1", 1) is false.
     */
    private String nextType;
    private String name;
    private String signResult;
    /**
     * Boolean wrapper, so null means unset, and under DynamicInsert a null value is left out of
     * the INSERT so the column default applies.
     */
    private Boolean pcRecord;
    private String signTime;
    /**
     * throughTime and signTime are stored but left out of equals and hashCode.
     */
    private Integer throughTime;
    private Integer allTimes;

    @Basic
    @Column(name = "sign_time")
    @ApiModelProperty(value = "前一个的应签到时间")
    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty(value = "用户id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "company_id")
    @ApiModelProperty(value = "公司id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Basic
    @Column(name = "attendance_date")
    @ApiModelProperty(value = "打卡日期")
    public String getAttendanceDate() {
        return attendanceDate;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    @Basic
    @Column(name = "time")
    @ApiModelProperty(value = "打卡时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Basic
    @Column(name = "status")
    @ApiModelProperty(value = "状态")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Basic
    @Column(name = "next_type")
    @ApiModelProperty(value = "下一类型 0：签退 1：签到 2：考勤完成 3：未签到")
    public String getNextType() {
        return nextType;
    }

    public void setNextType(String nextType) {
        this.nextType = nextType;
    }

    @Basic
    @Column(name = "sign_result")
    @ApiModelProperty(value = "签到结果 1：正常上班，2正常下班 3早退 4迟到")
    public String getSignResult() {
        return signResult;
    }

    public void setSignResult(String signResult) {
        this.signResult = signResult;
    }

    @Basic
    @Column(name = "pc_record")
    @ApiModelProperty(value = "是否pc打卡")
    public Boolean getPcRecord() {
        return pcRecord;
    }

    public void setPcRecord(Boolean pcRecord) {
        this.pcRecord = pcRecord;
    }

    /**
     * Transient: never read from or written to the table, so it is null on every loaded record
     * until set, yet it still takes part in equals.
     */
    @Transient
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Also transient, so the position it holds is lost on save and must be set again after each
     * load.
     */
    @Transient
    @ApiModelProperty(value = "第几次考勤")
    public Integer getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(Integer allTimes) {
        this.allTimes = allTimes;
    }

    @Basic
    @Column(name = "through_time")
    @ApiModelProperty(value = "不正常时间")
    public Integer getThroughTime() {
        return throughTime;
    }

    public void setThroughTime(Integer throughTime) {
        this.throughTime = throughTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttendanceUserRecord)) return false;
        AttendanceUserRecord that = (AttendanceUserRecord) o;
        // Value equality over nine properties, including the transient name and allTimes.
        // pcRecord, signTime, throughTime and BaseEntity fields are ignored, so records that
        // differ only in those are equal.
        return Objects.equals(getUserId(), that.getUserId()) &&
                Objects.equals(getCompanyId(), that.getCompanyId()) &&
                Objects.equals(getAttendanceDate(), that.getAttendanceDate()) &&
                Objects.equals(getTime(), that.getTime()) &&
                Objects.equals(getStatus(), that.getStatus()) &&
                Objects.equals(getNextType(), that.getNextType()) &&
                Objects.equals(getName(), that.getName()) &&
                Objects.equals(getSignResult(), that.getSignResult()) &&
                Objects.equals(getAllTimes(), that.getAllTimes());
    }

    @Override
    public int hashCode() {
        // Hashes the same nine values as equals, so equal records share a hash; changing any of
        // them while the record sits in a hash set breaks lookup.
        return Objects.hash(getUserId(), getCompanyId(), getAttendanceDate(), getTime(), getStatus(),
                getNextType(), getName(), getSignResult(), getAllTimes());
    }

}
