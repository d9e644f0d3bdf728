/*
 * Holds one user's attendance statistics as a JPA entity whose non-transient fields map to
 * columns, and exposes each field through a plain getter and setter pair. Counts are boxed
 * Integers, so a field that was never filled stays null rather than zero. The absence data appears
 * twice: failAttendanceArray is persisted as text, while failAttendanceNum is not persisted and
 * has to be set by the caller after loading.
 */
package com.ym.tlifang.model.attendance;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Transient;

/**
 * Desc: 考勤统计返回值对象
 */
@Entity
public class GetNewMonthCountModel implements Serializable {
    @Transient
    private static final long serialVersionUID = 1L;
    @Id
    private Long id;
    private Long userId;
    /**
     * Only this field carries a Swagger description, so it is the only one with a label in the
     * generated API docs.
     */
    @ApiModelProperty("考勤次数")
    private Integer attendanceTimes;
    private String userName;
    private Integer attendanceSuccess;
    private Integer earlyNum;
    private Integer laterNum;
    private Integer retroactiveNum;
    private Integer leaveNum;
    private String failAttendanceArray;
    private String avatar;
    private Integer outsideTimes;
    private String departName;

    /**
     * Excluded from the mapping, so it is null on every loaded instance until setFailAttendanceNum
     * is called.
     */
    @Transient
    private Integer failAttendanceNum;
    public Integer getAttendanceTimes() {
        return attendanceTimes;
    }

    public void setAttendanceTimes(Integer attendanceTimes) {
        this.attendanceTimes = attendanceTimes;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getAttendanceSuccess() {
        return attendanceSuccess;
    }

    public void setAttendanceSuccess(Integer attendanceSuccess) {
        this.attendanceSuccess = attendanceSuccess;
    }

    public Integer getEarlyNum() {
        return earlyNum;
    }

    public void setEarlyNum(Integer earlyNum) {
        this.earlyNum = earlyNum;
    }

    public Integer getLaterNum() {
        return laterNum;
    }

    public void setLaterNum(Integer laterNum) {
        this.laterNum = laterNum;
    }

    public Integer getRetroactiveNum() {
        return retroactiveNum;
    }

    public void setRetroactiveNum(Integer retroactiveNum) {
        this.retroactiveNum = retroactiveNum;
    }

    public Integer getLeaveNum() {
        return leaveNum;
    }

    public void setLeaveNum(Integer leaveNum) {
        this.leaveNum = leaveNum;
    }

    public String getFailAttendanceArray() {
        return failAttendanceArray;
    }

    public void setFailAttendanceArray(String failAttendanceArray) {
        this.failAttendanceArray = failAttendanceArray;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getOutsideTimes() {
        return outsideTimes;
    }

    public void setOutsideTimes(Integer outsideTimes) {
        this.outsideTimes = outsideTimes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    /**
     * Static accessor for the serialization version; changing the constant makes previously
     * serialized instances fail to deserialize.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Integer getFailAttendanceNum() {
        return failAttendanceNum;
    }

    public void setFailAttendanceNum(Integer failAttendanceNum) {
        this.failAttendanceNum = failAttendanceNum;
    }
}
