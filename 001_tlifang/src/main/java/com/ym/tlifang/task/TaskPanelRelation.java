/*
 * Maps where a task sits on a project board in tlf_task_panel_relation: its panel and its sort
 * position there, with the Task entity loaded alongside. Task exposes panelId only as a transient
 * value, so this row is the stored placement.
 */
package com.ym.tlifang.task;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 任务面板关联实体
 */
@Entity
@Table(name = "tlf_task_panel_relation")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "任务面板关联", description = "taskPanelRelation")
public class TaskPanelRelation extends BaseEntity implements Serializable {

    private Long taskId;

    private Long panelId;

    private Long sort;

    private Task task;

    @Basic
    @Column(name = "task_id")
    @ApiModelProperty("任务id")
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Moving a task between panels updates panelId here; Task.panelId is never written to the
     * database.
     */
    @Basic
    @Column(name = "panel_id")
    @ApiModelProperty("面板id")
    public Long getPanelId() {
        return panelId;
    }

    public void setPanelId(Long panelId) {
        this.panelId = panelId;
    }

    @Basic
    @Column(name = "sort")
    @ApiModelProperty("排序")
    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    /**
     * task_id is also mapped by taskId, so this join is read-only; it loads eagerly by JPA
     * default, and that Task in turn loads its project and labels.
     */
    @ManyToOne(targetEntity = Task.class)
    @JoinColumn(name = "task_id", insertable = false, updatable = false)
    @ApiModelProperty("任务实体")
    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }
}
