/*
 * Summarizes one user's attendance on one day: who they are, their first sign-in and last sign-out
 * as strings, how often they were late, left early or clocked in the field, and whether they
 * failed to clock at all. Every field is a boxed type, so any of them can be null when it was
 * never set, and unboxing one without a check can throw NullPointerException.
 */
package com.ym.tlifang.model.attendance;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 日统计详情：某人某天的考勤
 */
public class DayCountDetailModel implements Serializable {
    @ApiModelProperty("用户id")
    private Long userId;
    @ApiModelProperty("姓名")
    private String userName;
    @ApiModelProperty("头像")
    private String avatar;
    @ApiModelProperty("首次签到时间")
    private String signIn;
    @ApiModelProperty("最后签退时间")
    private String signOut;
    @ApiModelProperty("迟到次数")
    private Integer later;
    @ApiModelProperty("早退次数")
    private Integer early;
    /**
     * The getter is named getFailAttendance, not isFailAttendance, so bean tools still find a
     * property called failAttendance even though the type is the boxed Boolean.
     */
    @ApiModelProperty("是否缺勤（未打卡）")
    private Boolean failAttendance;
    @ApiModelProperty("外勤次数")
    private Integer outside;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }

    public String getSignOut() {
        return signOut;
    }

    public void setSignOut(String signOut) {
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

    public Boolean getFailAttendance() {
        return failAttendance;
    }

    public void setFailAttendance(Boolean failAttendance) {
        this.failAttendance = failAttendance;
    }

    public Integer getOutside() {
        return outside;
    }

    public void setOutside(Integer outside) {
        this.outside = outside;
    }
}
