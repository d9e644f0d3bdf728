/*
 * Holds one month's attendance head-counts: people expected to sign in, full-attendance count,
 * late arrivals, early departures, absences and field check-ins, all as Integer. It is a
 * serializable bean whose Swagger annotations are on the fields, and it has no sign-out count,
 * unlike the daily model. The no-argument constructor leaves every count null.
 */
package com.ym.tlifang.model.attendance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 月统计返回对象
 */
@ApiModel(value = "月统计返回对象",description = "monthCount")
public class MonthCountModel implements Serializable {
    @ApiModelProperty("月应签到人次")
    private Integer monthPeople;
    /**
     * Despite the name, the annotation describes this as the full-attendance count, not the number
     * of sign-ins.
     */
    @ApiModelProperty("月全勤人次")
    private Integer monthSignIn;
    @ApiModelProperty("月迟到人次")
    private Integer monthLater;
    @ApiModelProperty("月早退人次")
    private Integer monthEarly;
    @ApiModelProperty("月缺勤人次")
    private Integer monthFailAttendance;
    @ApiModelProperty("月外勤人次")
    private Integer monthOutside;

    public MonthCountModel() {
    }

    /**
     * Six Integer parameters in the order people, full attendance, late, early, absent, field; a
     * swapped pair compiles without error, so keep this order.
     */
    public MonthCountModel(Integer monthPeople, Integer monthSignIn, Integer monthLater, Integer monthEarly, Integer monthFailAttendance, Integer monthOutside) {
        this.monthPeople = monthPeople;
        this.monthSignIn = monthSignIn;
        this.monthLater = monthLater;
        this.monthEarly = monthEarly;
        this.monthFailAttendance = monthFailAttendance;
        this.monthOutside = monthOutside;
    }

    /**
     * Null unless set, so unboxing it into an int, for example to compute a rate, throws
     * NullPointerException.
     */
    public Integer getMonthPeople() {
        return monthPeople;
    }

    public void setMonthPeople(Integer monthPeople) {
        this.monthPeople = monthPeople;
    }

    public Integer getMonthSignIn() {
        return monthSignIn;
    }

    public void setMonthSignIn(Integer monthSignIn) {
        this.monthSignIn = monthSignIn;
    }

    public Integer getMonthLater() {
        return monthLater;
    }

    public void setMonthLater(Integer monthLater) {
        this.monthLater = monthLater;
    }

    public Integer getMonthEarly() {
        return monthEarly;
    }

    public void setMonthEarly(Integer monthEarly) {
        this.monthEarly = monthEarly;
    }

    public Integer getMonthFailAttendance() {
        return monthFailAttendance;
    }

    public void setMonthFailAttendance(Integer monthFailAttendance) {
        this.monthFailAttendance = monthFailAttendance;
    }

    public Integer getMonthOutside() {
        return monthOutside;
    }

    public void setMonthOutside(Integer monthOutside) {
        this.monthOutside = monthOutside;
    }
}
