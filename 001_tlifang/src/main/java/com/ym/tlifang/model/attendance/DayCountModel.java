/*
 * Holds one day's attendance head-counts: people expected, sign-ins, sign-outs, late arrivals,
 * early departures, absences and field check-ins, all as Integer. Swagger annotations sit on the
 * fields, and the class is a plain serializable bean with no logic or checks. The no-argument
 * constructor leaves every count null, and auto-unboxing a null count into an int throws
 * NullPointerException.
 */
package com.ym.tlifang.model.attendance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 日统计返回对象
 */
@ApiModel(value = "日统计返回对象",description = "donthCount")
public class DayCountModel implements Serializable {
    @ApiModelProperty("日考勤人次")
    private Integer userCount;
    @ApiModelProperty("日签到人次")
    private Integer signIn;
    @ApiModelProperty("日签退人次")
    private Integer signOut;
    /**
     * Late arrivals, per the annotation; early below counts early departures.
     */
    @ApiModelProperty("日迟到人次")
    private Integer later;
    @ApiModelProperty("日早退人次")
    private Integer early;
    @ApiModelProperty("日缺勤人次")
    private Integer failAttendance;
    @ApiModelProperty("日外勤人次")
    private Integer outsideAttendance;

    public DayCountModel() {
    }

    /**
     * All seven parameters are Integer, so a swapped pair still compiles; note later precedes
     * early here, the opposite of AttendanceCountModel's constructor.
     */
    public DayCountModel(Integer userCount, Integer signIn, Integer signOut, Integer later, Integer early, Integer failAttendance, Integer outsideAttendance) {
        this.userCount = userCount;
        this.signIn = signIn;
        this.signOut = signOut;
        this.later = later;
        this.early = early;
        this.failAttendance = failAttendance;
        this.outsideAttendance = outsideAttendance;
    }

    /**
     * May return null when neither the full constructor nor setUserCount set it, so guard before
     * arithmetic such as signIn / userCount.
     */
    public Integer getUserCount() {
        return userCount;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

    public Integer getSignIn() {
        return signIn;
    }

    public void setSignIn(Integer signIn) {
        this.signIn = signIn;
    }

    public Integer getSignOut() {
        return signOut;
    }

    public void setSignOut(Integer signOut) {
        this.signOut = signOut;
    }

    public Integer getLater() {
        return later;
    }

    public void setLater(Integer later) {
        this.later = later;
    }

    public Integer getEarly() {
        return early;
    }

    public void setEarly(Integer early) {
        this.early = early;
    }

    public Integer getFailAttendance() {
        return failAttendance;
    }

    public void setFailAttendance(Integer failAttendance) {
        this.failAttendance = failAttendance;
    }

    public Integer getOutsideAttendance() {
        return outsideAttendance;
    }

    public void setOutsideAttendance(Integer outsideAttendance) {
        this.outsideAttendance = outsideAttendance;
    }
}
