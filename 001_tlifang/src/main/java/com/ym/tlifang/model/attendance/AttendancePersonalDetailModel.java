/*
 * Holds one clock record of a person on a day: the date, when they clocked, when they were due to,
 * and by how many minutes they missed it. Times are kept as preformatted strings.
 */
package com.ym.tlifang.model.attendance;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class AttendancePersonalDetailModel implements Serializable {

    @ApiModelProperty("日期")
    private String date;
    @ApiModelProperty("打卡时间")
    private String time;
    @ApiModelProperty("应打卡时间")
    private String signTime;
    /**
     * One field covers both late arrival and early leave, so the value alone doesn't say which.
     */
    @ApiModelProperty("迟到或早退的分钟数")
    private Integer throughTime;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public Integer getThroughTime() {
        return throughTime;
    }

    public void setThroughTime(Integer throughTime) {
        this.throughTime = throughTime;
    }
}
