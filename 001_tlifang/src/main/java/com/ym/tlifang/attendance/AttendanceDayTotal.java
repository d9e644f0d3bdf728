/*
 * Maps one row of tlf_attendance_day_total, a set of headcounts for a company on one record date.
 * The first group of counters covers that day: sign-ins, sign-outs, late, early and field
 * attendance. The month-prefixed group holds month totals such as full attendance and absence.
 * Every counter is a boxed Integer that stays null until set, and with DynamicInsert a null
 * counter is left out of the insert SQL. Equality is by value across all fourteen fields.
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

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@Entity
@Table(name = "tlf_attendance_day_total", schema = "")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "考勤日总计表", description = "dayTotal")
public class AttendanceDayTotal extends BaseEntity implements Serializable {

    private Long companyId;
    /**
     * Kept as a String, and this class applies no date parsing or validation to it.
     */
    private String recordDate;
    /**
     * Counts are Integer, not int, so arithmetic on an unset value unboxes null and throws
     * NullPointerException.
     */
    private Integer userCount;
    private Integer signIn;
    private Integer signOut;
    private Integer later;
    private Integer early;
    private Integer outsideAttendance;
    /**
     * Month figures are stored on each daily row beside the day figures; this class does not
     * compute either group from the other.
     */
    private Integer monthPeople;
    private Integer monthSignIn;
    private Integer monthLater;
    private Integer monthEarly;
    private Integer monthFailAttendance;
    private Integer monthOutside;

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
    @Column(name = "record_date")
    @ApiModelProperty("记录日期")
    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    /**
     * Labelled as the total attendance headcount; nothing here checks that signIn, later or the
     * other counts stay at or below it.
     */
    @Basic
    @Column(name = "user_count")
    @ApiModelProperty("考勤总人数")
    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    @Basic
    @Column(name = "sign_in")
    @ApiModelProperty("签到人数")
    public Integer getSignIn() {
        return signIn;
    }

    public void setSignIn(Integer signIn) {
        this.signIn = signIn;
    }

    @Basic
    @Column(name = "sign_out")
    @ApiModelProperty("签退人数")
    public Integer getSignOut() {
        return signOut;
    }

    public void setSignOut(Integer signOut) {
        this.signOut = signOut;
    }

    @Basic
    @Column(name = "later")
    @ApiModelProperty("迟到人数")
    public Integer getLater() {
        return later;
    }

    public void setLater(Integer later) {
        this.later = later;
    }

    @Basic
    @Column(name = "early")
    @ApiModelProperty("早退人数")
    public Integer getEarly() {
        return early;
    }

    public void setEarly(Integer early) {
        this.early = early;
    }

    /**
     * Pairs with monthOutside in the month group; the two are set independently.
     */
    @Basic
    @Column(name = "outside_attendance")
    @ApiModelProperty("外勤人数")
    public Integer getOutsideAttendance() {
        return outsideAttendance;
    }

    public void setOutsideAttendance(Integer outsideAttendance) {
        this.outsideAttendance = outsideAttendance;
    }

    @Basic
    @Column(name = "month_people")
    @ApiModelProperty("月总考勤人数")
    public Integer getMonthPeople() {
        return monthPeople;
    }

    public void setMonthPeople(Integer monthPeople) {
        this.monthPeople = monthPeople;
    }

    @Basic
    @Column(name = "month_sign_in")
    @ApiModelProperty("月全勤人数")
    public Integer getMonthSignIn() {
        return monthSignIn;
    }

    public void setMonthSignIn(Integer monthSignIn) {
        this.monthSignIn = monthSignIn;
    }

    @Basic
    @Column(name = "month_later")
    @ApiModelProperty("月迟到人数")
    public Integer getMonthLater() {
        return monthLater;
    }

    public void setMonthLater(Integer monthLater) {
        this.monthLater = monthLater;
    }

    @Basic
    @Column(name = "month_early")
    @ApiModelProperty("月早退人数")
    public Integer getMonthEarly() {
        return monthEarly;
    }

    public void setMonthEarly(Integer monthEarly) {
        this.monthEarly = monthEarly;
    }

    @Basic
    @Column(name = "month_fail_attendance")
    @ApiModelProperty("月缺勤人数")
    public Integer getMonthFailAttendance() {
        return monthFailAttendance;
    }

    public void setMonthFailAttendance(Integer monthFailAttendance) {
        this.monthFailAttendance = monthFailAttendance;
    }

    @Basic
    @Column(name = "month_outside")
    @ApiModelProperty("月外勤人数")
    public Integer getMonthOutside() {
        return monthOutside;
    }

    public void setMonthOutside(Integer monthOutside) {
        this.monthOutside = monthOutside;
    }

    /**
     * Compares all fourteen fields with Objects.equals, so two rows match when every value is the
     * same, with null matching null; super.equals is not called.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttendanceDayTotal)) return false;
        AttendanceDayTotal that = (AttendanceDayTotal) o;
        return Objects.equals(getCompanyId(), that.getCompanyId()) &&
                Objects.equals(getRecordDate(), that.getRecordDate()) &&
                Objects.equals(getUserCount(), that.getUserCount()) &&
                Objects.equals(getSignIn(), that.getSignIn()) &&
                Objects.equals(getSignOut(), that.getSignOut()) &&
                Objects.equals(getLater(), that.getLater()) &&
                Objects.equals(getEarly(), that.getEarly()) &&
                Objects.equals(getOutsideAttendance(), that.getOutsideAttendance()) &&
                Objects.equals(getMonthPeople(), that.getMonthPeople()) &&
                Objects.equals(getMonthSignIn(), that.getMonthSignIn()) &&
                Objects.equals(getMonthLater(), that.getMonthLater()) &&
                Objects.equals(getMonthEarly(), that.getMonthEarly()) &&
                Objects.equals(getMonthFailAttendance(), that.getMonthFailAttendance()) &&
                Objects.equals(getMonthOutside(), that.getMonthOutside());
    }

    /**
     * Hashes the same fourteen values equals compares. Every field is mutable, so changing one
     * after using the object as a hash key loses it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getCompanyId(), getRecordDate(), getUserCount(), getSignIn(), getSignOut(), getLater(), getEarly(), getOutsideAttendance(), getMonthPeople(), getMonthSignIn(), getMonthLater(), getMonthEarly(), getMonthFailAttendance(), getMonthOutside());
    }
}
