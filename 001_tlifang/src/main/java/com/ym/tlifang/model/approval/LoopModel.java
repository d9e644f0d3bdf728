/*
 * Carries the settings of a recurring task: a repeat type, a custom repeat kind, an interval and a
 * list of dates, all kept as strings rather than numbers. It is a plain serializable bean with
 * getters and setters and no checks on the values.
 */
package com.ym.tlifang.model.approval;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "循环任务参数Model",description = "taskLoop")
public class LoopModel implements Serializable {
    private String type;
    private String customType;
    private String interval;
    /**
     * Stored by reference, so later changes to the array passed in or returned by getInfo show up
     * in this object.
     */
    private String [] info;

    public LoopModel(){}

    public LoopModel(String type, String customType, String interval, String[] info) {
        this.type = type;
        this.customType = customType;
        this.interval = interval;
        this.info = info;
    }

    /**
     * Codes are strings, so compare them with equals, for example "6" for custom, never as
     * numbers.
     */
    @ApiModelProperty("循环类型 0不重复 1每天 2每周 3每月  4每年 5工作日 6自定义")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    @ApiModelProperty("循环自定义类型 2:每周重复 3：每月重复")
    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }
    @ApiModelProperty("间隔数")
    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
    @ApiModelProperty("日期集合")
    public String[] getInfo() {
        return info;
    }

    public void setInfo(String[] info) {
        this.info = info;
    }
}
