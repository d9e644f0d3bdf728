/*
 * Maps a task panel of a project in tlf_task_panel, with name, type and sort order; tasks are
 * placed in panels through TaskPanelRelation. Only non-null columns are inserted and only changed
 * columns updated.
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
 * 任务面板实体
 */
@Entity
@Table(name = "tlf_task_panel")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "任务面板", description = "taskPanel")
public class TaskPanel extends BaseEntity implements Serializable {

    private Long projectId;

    private String name;

    private String type;

    private Long sort;

    /**
     * Holds only the project id; no association to Project is mapped.
     */
    @Basic
    @Column(name = "project_id")
    @ApiModelProperty("项目id")
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    @Basic
    @Column(name = "name")
    @ApiModelProperty("面板名称")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Type is a string code; "1" marks the default panel.
     */
    @Basic
    @Column(name = "type")
    @ApiModelProperty("面板类型 1默认面板")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sort is a Long order key for the panels of a project.
     */
    @Basic
    @Column(name = "sort")
    @ApiModelProperty("排序")
    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }
}
