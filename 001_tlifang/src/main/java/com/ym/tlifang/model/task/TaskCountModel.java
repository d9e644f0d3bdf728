/*
 * Serializable per-assignee statistics row. It holds a name, unfinished, finished and total task
 * counts, and an overdue figure and overdue rate. The class computes nothing; every value is set
 * by the caller, and it does not enforce that nofinish plus finish equals taskCounts.
 */
package com.ym.tlifang.model.task;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/***
 *@description 统计返回对象
 */
@ApiModel(value = "任务统计",description = "taskCount")
public class TaskCountModel implements Serializable {

    @ApiModelProperty("执行者姓名")
    private String  name; //姓名

    @ApiModelProperty("未完成")
    private Long nofinish;//未完成

    @ApiModelProperty("已完成")
    private Long finish;//已完成

    @ApiModelProperty("查询总数")
    private Long taskCounts;//查询总数

    /**
     * due is held as BigDecimal while the other counts are Long, so code combining them must
     * convert between the two types.
     */
    @ApiModelProperty("逾期")
    private BigDecimal due;// 逾期

    @ApiModelProperty("逾期率")
    private BigDecimal dueRate;//逾期率

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getNofinish() {
        return nofinish;
    }

    public void setNofinish(Long nofinish) {
        this.nofinish = nofinish;
    }

    public Long getFinish() {
        return finish;
    }

    public void setFinish(Long finish) {
        this.finish = finish;
    }

    public Long getTaskCounts() {
        return taskCounts;
    }

    public void setTaskCounts(Long taskCounts) {
        this.taskCounts = taskCounts;
    }

    public BigDecimal getDue() {
        return due;
    }

    public void setDue(BigDecimal due) {
        this.due = due;
    }

    /**
     * dueRate is not derived from due and taskCounts here. It carries whatever scale and value the
     * setter received, so the two can disagree if the caller sets them inconsistently.
     */
    public BigDecimal getDueRate() {
        return dueRate;
    }

    public void setDueRate(BigDecimal dueRate) {
        this.dueRate = dueRate;
    }
}
