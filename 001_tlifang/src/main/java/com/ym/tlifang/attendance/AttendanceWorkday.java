/*
 * Maps one row of tlf_attendance_workday: the weekdays a shift (classesId) runs on, two timing
 * offsets, and the attendance time rows that belong to the workday. The mapping annotations sit on
 * the getters, so JPA uses property access and reads and writes state through these accessors
 * rather than the fields. With @DynamicInsert and @DynamicUpdate, Hibernate builds each INSERT
 * from the non-null properties and each UPDATE from the changed ones. A null day flag is therefore
 * left out of the insert and gets the column default. Equality and hashing look only at the shift
 * id and the seven day flags.
 */
package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.Where;

/**
 * 班次工作日实体
 */
@Entity
@Table(name = "tlf_attendance_workday")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "班次工作日表", description = "workday")
public class AttendanceWorkday extends BaseEntity implements Serializable {

    /**
     * Shift this workday set belongs to, stored in classes_id; it takes part in equals and
     * hashCode.
     */
    private Long classesId;

    /**
     * Each day flag is a boxed Boolean, so it can be true, false or null, and equals treats null
     * and false as different values.
     */
    private Boolean mon;

    private Boolean tue;

    private Boolean wed;

    private Boolean thu;

    private Boolean fri;

    private Boolean sat;

    private Boolean sun;

    /**
     * Stored in before_time and after_time; neither offset takes part in equals, hashCode or
     * toString.
     */
    private Integer beforeTime;

    private Integer afterTime;

    private List<AttendanceTime> attendanceTimeList;

    @Basic
    @Column(name = "classes_id")
    @ApiModelProperty("班次id")
    public Long getClassesId() {
        return classesId;
    }

    public void setClassesId(Long classesId) {
        this.classesId = classesId;
    }

    @Basic
    @Column(name = "mon")
    @ApiModelProperty("星期一")
    public Boolean getMon() {
        return mon;
    }

    public void setMon(Boolean mon) {
        this.mon = mon;
    }

    @Basic
    @Column(name = "tue")
    @ApiModelProperty("星期二")
    public Boolean getTue() {
        return tue;
    }

    public void setTue(Boolean tue) {
        this.tue = tue;
    }

    @Basic
    @Column(name = "wed")
    @ApiModelProperty("星期三")
    public Boolean getWed() {
        return wed;
    }

    public void setWed(Boolean wed) {
        this.wed = wed;
    }

    @Basic
    @Column(name = "thu")
    @ApiModelProperty("星期四")
    public Boolean getThu() {
        return thu;
    }

    public void setThu(Boolean thu) {
        this.thu = thu;
    }

    @Basic
    @Column(name = "fri")
    @ApiModelProperty("星期五")
    public Boolean getFri() {
        return fri;
    }

    public void setFri(Boolean fri) {
        this.fri = fri;
    }

    @Basic
    @Column(name = "sat")
    @ApiModelProperty("星期六")
    public Boolean getSat() {
        return sat;
    }

    public void setSat(Boolean sat) {
        this.sat = sat;
    }

    @Basic
    @Column(name = "sun")
    @ApiModelProperty("星期日")
    public Boolean getSun() {
        return sun;
    }

    public void setSun(Boolean sun) {
        this.sun = sun;
    }

    @OneToMany(cascade = {CascadeType.ALL}, fetch = FetchType.EAGER)
    @JoinColumn(name = "workday_id")
    @Where(clause = "del_flag = '0'")
    public List<AttendanceTime> getAttendanceTimeList() {
        return attendanceTimeList;
    }

    public void setAttendanceTimeList(List<AttendanceTime> attendanceTimeList) {
        this.attendanceTimeList = attendanceTimeList;
    }

    @Basic
    @Column(name = "before_time")
    @ApiModelProperty("提前时间")
    public Integer getBeforeTime() {
        return beforeTime;
    }

    public void setBeforeTime(Integer beforeTime) {
        this.beforeTime = beforeTime;
    }

    @Basic
    @Column(name = "after_time")
    @ApiModelProperty("延后时间")
    public Integer getAfterTime() {
        return afterTime;
    }

    public void setAfterTime(Integer afterTime) {
        this.afterTime = afterTime;
    }

    /**
     * Uses instanceof, so an instance of a subclass can match, and reads values through the
     * getters. Example: two workdays with classesId 7 and only mon true are equal even if their
     * offsets or time lists differ, so a HashSet would keep just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttendanceWorkday)) return false;
        AttendanceWorkday that = (AttendanceWorkday) o;
        return Objects.equals(getClassesId(), that.getClassesId()) &&
                Objects.equals(getMon(), that.getMon()) &&
                Objects.equals(getTue(), that.getTue()) &&
                Objects.equals(getWed(), that.getWed()) &&
                Objects.equals(getThu(), that.getThu()) &&
                Objects.equals(getFri(), that.getFri()) &&
                Objects.equals(getSat(), that.getSat()) &&
                Objects.equals(getSun(), that.getSun());
    }

    /**
     * Hashes the same eight values that equals compares, so equal objects always produce the same
     * hash.
     */
    @Override
    public int hashCode() {

        return Objects.hash(getClassesId(), getMon(), getTue(), getWed(), getThu(), getFri(), getSat(), getSun());
    }

    /**
     * Prints only the shift id and day flags; the inherited fields, the offsets and the time list
     * are left out.
     */
    @Override
    public String toString() {
        return "AttendanceWorkday{" +
                "classesId=" + classesId +
                ", mon=" + mon +
                ", tue=" + tue +
                ", wed=" + wed +
                ", thu=" + thu +
                ", fri=" + fri +
                ", sat=" + sat +
                ", sun=" + sun +
                '}';
    }
}
