/*
 * Maps one link between a task and a project label in tlf_task_label_relation; Task loads these
 * rows eagerly, keeping those whose del_flag is '0', and each row resolves its label entity.
 */
package com.ym.tlifang.task;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.project.ProjectTaskLabel;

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
 * 任务标签关联实体
 */
@Entity
@Table(name = "tlf_task_label_relation")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "任务标签关联", description = "taskLabelRelation")
public class TaskLabelRelation extends BaseEntity implements Serializable {

    private Long taskId;

    private Long labelId;

    private ProjectTaskLabel projectTaskLabel;

    /**
     * Task's label collection joins on this column without writing it, so set it here when
     * linking.
     */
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
     * Writes to label_id go through labelId only; the label association below shares that column
     * read-only.
     */
    @Basic
    @Column(name = "label_id")
    @ApiModelProperty("标签id")
    public Long getLabelId() {
        return labelId;
    }

    public void setLabelId(Long labelId) {
        this.labelId = labelId;
    }

    /**
     * Loaded eagerly by JPA default for ManyToOne, so reading a task's labels also reads each
     * ProjectTaskLabel.
     */
    @ManyToOne(targetEntity = ProjectTaskLabel.class)
    @JoinColumn(name = "label_id", insertable = false, updatable = false)
    @ApiModelProperty("标签实体")
    public ProjectTaskLabel getProjectTaskLabel() {
        return projectTaskLabel;
    }

    public void setProjectTaskLabel(ProjectTaskLabel projectTaskLabel) {
        this.projectTaskLabel = projectTaskLabel;
    }
}
