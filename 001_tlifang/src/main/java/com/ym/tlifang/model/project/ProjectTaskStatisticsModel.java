/*
 * A serializable holder for one project's task statistics, with Swagger annotations describing
 * each field for API docs. It has daily, total, completion and overdue counts plus two rate
 * values. Nothing is computed here: callers fill every field through the setters and read them
 * back through the getters. No relation between fields is enforced, so completed plus unfinished
 * need not match the total.
 */
package com.ym.tlifang.model.project;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/***
 *@description 项目卡片任务统计model
 */
public class ProjectTaskStatisticsModel implements Serializable {

    /**
     * 项目id
     */
    @ApiModelProperty("项目id")
    private Long projectId;

    /**
     * 昨日新增数
     */
    @ApiModelProperty("昨日新增数")
    private Integer yesterdayNewNum;

    /**
     * 昨日完成数
     */
    @ApiModelProperty("昨日完成数")
    private Integer yesterdayCompletedNum;

    /**
     * 项目总任务数
     */
    @ApiModelProperty("项目总任务数")
    private Integer projectTaskNum;

    /**
     * 项目已经完成的任务数
     */
    @ApiModelProperty("项目已经完成的任务数")
    private Integer completedNum;

    /**
     * 项目未完成的任务数
     */
    @ApiModelProperty("项目未完成的任务数")
    private Integer unfinishedNum;

    /**
     * 已逾期数
     */
    @ApiModelProperty("已逾期数")
    private Integer overdueNum;

    /**
     * 逾期完成数
     */
    @ApiModelProperty("逾期完成数")
    private Integer overdueCompletedNum;

    /**
     * 任务完成率
     */
    @ApiModelProperty("任务完成率")
    private BigDecimal finishRate;

    /**
     * 任务逾期率
     */
    @ApiModelProperty("任务逾期率")
    private BigDecimal overdueRate;

    /**
     * The id is a Long wrapper, so this returns null until setProjectId is called.
     */
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns null when unset, so unboxing the result into an int would throw
     * NullPointerException.
     */
    public Integer getYesterdayNewNum() {
        return yesterdayNewNum;
    }

    public void setYesterdayNewNum(Integer yesterdayNewNum) {
        this.yesterdayNewNum = yesterdayNewNum;
    }

    public Integer getYesterdayCompletedNum() {
        return yesterdayCompletedNum;
    }

    public void setYesterdayCompletedNum(Integer yesterdayCompletedNum) {
        this.yesterdayCompletedNum = yesterdayCompletedNum;
    }

    public Integer getProjectTaskNum() {
        return projectTaskNum;
    }

    /**
     * Stores the value as given; negative counts or a total smaller than completed plus unfinished
     * are accepted.
     */
    public void setProjectTaskNum(Integer projectTaskNum) {
        this.projectTaskNum = projectTaskNum;
    }

    public Integer getCompletedNum() {
        return completedNum;
    }

    public void setCompletedNum(Integer completedNum) {
        this.completedNum = completedNum;
    }

    public Integer getUnfinishedNum() {
        return unfinishedNum;
    }

    public void setUnfinishedNum(Integer unfinishedNum) {
        this.unfinishedNum = unfinishedNum;
    }

    /**
     * Like the other counts, this is null by default, not zero.
     */
    public Integer getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(Integer overdueNum) {
        this.overdueNum = overdueNum;
    }

    public Integer getOverdueCompletedNum() {
        return overdueCompletedNum;
    }

    public void setOverdueCompletedNum(Integer overdueCompletedNum) {
        this.overdueCompletedNum = overdueCompletedNum;
    }

    /**
     * Returns the BigDecimal exactly as it was stored. No scale or rounding is applied, so the
     * number of decimals comes from the caller that set it.
     */
    public BigDecimal getFinishRate() {
        return finishRate;
    }

    public void setFinishRate(BigDecimal finishRate) {
        this.finishRate = finishRate;
    }

    public BigDecimal getOverdueRate() {
        return overdueRate;
    }

    /**
     * Kept unvalidated; a rate outside 0 to 1 or 0 to 100 is stored unchanged.
     */
    public void setOverdueRate(BigDecimal overdueRate) {
        this.overdueRate = overdueRate;
    }
}
