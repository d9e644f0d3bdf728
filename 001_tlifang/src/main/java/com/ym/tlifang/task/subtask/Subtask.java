/*
 * Maps a subtask row in tlf_subtask linked to its parent task by taskId, with a completion status.
 * Only non-null columns are inserted and only changed columns updated.
 */
package com.ym.tlifang.task.subtask;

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
 * 子任务实体
 */
@Entity
@Table(name = "tlf_subtask")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "子任务", description = "subtask")
public class Subtask extends BaseEntity implements Serializable {

    private Long taskId;

    private Integer status;

    @Basic
    @Column(name = "task_id")
    @ApiModelProperty("父任务id")
    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Status is an Integer here, 0 open and 1 done, while Task keeps its status as a string.
     */
    @Basic
    @Column(name = "status")
    @ApiModelProperty("状态 0未完成 1完成")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
