/*
 * Summarises one employee's attendance for a reporting period: user id, name, department, and
 * seven Integer counters for attendance, absence, early leave, late arrival, time off in lieu,
 * leave and retroactive sign-ins. It is a serializable bean whose getters carry the Swagger
 * descriptions. The no-argument constructor leaves every field null, so readers must expect null
 * counters unless the ten-argument constructor or setters filled them. There is no equals
 * override, so instances compare by identity.
 */
package com.ym.tlifang.model.attendance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 员工考勤统计返回对象
 */
@ApiModel(value = "考勤统计返回对象",description = "attendanceCount")
public class AttendanceCountModel implements Serializable {

    private Long id;
    private String name;
    private String depart;
    private Integer competeAttendance;
    private Integer attendanceFalse;
    private Integer early;
    /**
     * Per its annotation this counts late arrivals, while early counts early departures.
     */
    private Integer later;
    private Integer adjust;
    private Integer leave;
    private Integer retroactive;

    /**
     * Seven consecutive Integer parameters make ordering mistakes silent: early comes before later
     * here, the reverse of DayCountModel's constructor, so check the order when passing counts.
     */
    public AttendanceCountModel(Long id, String name, String depart, Integer competeAttendance, Integer attendanceFalse, Integer early, Integer later, Integer adjust, Integer leave, Integer retroactive) {
        this.id = id;
        this.name = name;
        this.depart = depart;
        this.competeAttendance = competeAttendance;
        this.attendanceFalse = attendanceFalse;
        this.early = early;
        this.later = later;
        this.adjust = adjust;
        this.leave = leave;
        this.retroactive = retroactive;
    }

    /**
     * Every counter stays null here, and auto-unboxing a null Integer into an int throws
     * NullPointerException.
     */
    public AttendanceCountModel() {
    }
    @ApiModelProperty("用户id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    @ApiModelProperty("人名")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @ApiModelProperty("部门")
    public String getDepart() {
        return depart;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }
    @ApiModelProperty("出勤")
    public Integer getCompeteAttendance() {
        return competeAttendance;
    }

    public void setCompeteAttendance(Integer competeAttendance) {
        this.competeAttendance = competeAttendance;
    }
    @ApiModelProperty("缺勤")
    public Integer getAttendanceFalse() {
        return attendanceFalse;
    }

    public void setAttendanceFalse(Integer attendanceFalse) {
        this.attendanceFalse = attendanceFalse;
    }
    @ApiModelProperty("早退")
    public Integer getEarly() {
        return early;
    }

    public void setEarly(Integer early) {
        this.early = early;
    }
    @ApiModelProperty("迟到")
    public Integer getLater() {
        return later;
    }

    public void setLater(Integer later) {
        this.later = later;
    }
    @ApiModelProperty("调休")
    public Integer getAdjust() {
        return adjust;
    }

    public void setAdjust(Integer adjust) {
        this.adjust = adjust;
    }
    @ApiModelProperty("请假")
    public Integer getLeave() {
        return leave;
    }

    public void setLeave(Integer leave) {
        this.leave = leave;
    }
    @ApiModelProperty("补签")
    public Integer getRetroactive() {
        return retroactive;
    }

    public void setRetroactive(Integer retroactive) {
        this.retroactive = retroactive;
    }
}
