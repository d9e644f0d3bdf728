/*
 * Maps a user's follow of a task in tlf_task_concern, with a follow status plus the user's own
 * workbench sort and workbench status for that task. Task holds these rows in a transient list.
 */
package com.ym.tlifang.task;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 任务关注者实体
 */
@Entity
@Table(name = "tlf_task_concern")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "任务关注者", description = "taskConcern")
public class TaskConcern extends BaseEntity implements Serializable {

    private Long taskId;

    private Long userId;

    private String status;

    private Long sort;

    private String taskStatus;

    /**
     * No-argument constructor that JPA needs to instantiate rows.
     */
    public TaskConcern() {
    }

    /**
     * Leaves taskStatus null; with dynamic insert that column is left out of the insert, so any
     * database default applies.
     */
    public TaskConcern(Long taskId, Long userId, String status, Long sort) {
        this.taskId = taskId;
        this.userId = userId;
        this.status = status;
        this.sort = sort;
    }

    @Basic
    @Column(name = "task_id")
    @ApiModelProperty("任务id")
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty("关注者id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Status "1" means following, per its description; no other values are listed.
     */
    @Basic
    @Column(name = "status")
    @ApiModelProperty("关注状态 1关注")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Basic
    @Column(name = "sort")
    @ApiModelProperty("工作台排序")
    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    /**
     * Workbench status "0" to do, "1" in progress, "2" done, held per follower apart from the
     * task's own status.
     */
    @Basic
    @Column(name = "task_status")
    @ApiModelProperty("工作台状态 0待办 1进行中 2已完成")
    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
