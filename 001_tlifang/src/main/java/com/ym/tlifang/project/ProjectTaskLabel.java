/*
 * Maps a task label defined per project, holding its project id, name and color; tasks reach
 * labels through TaskLabelRelation, whose label_id joins here. Hibernate writes only non-null
 * columns on insert and only changed ones on update.
 */
package com.ym.tlifang.project;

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
 * 项目任务标签实体
 */
@Entity
@Table(name = "tlf_project_task_label")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "项目任务标签", description = "projectTaskLabel")
public class ProjectTaskLabel extends BaseEntity implements Serializable {

    private Long projectId;

    private String name;

    private String color;

    /**
     * Scopes the label to one project through this id; no JPA association to Project is declared,
     * so only the raw id is loaded.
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
    @ApiModelProperty("标签名称")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Basic
    @Column(name = "color")
    @ApiModelProperty("标签颜色")
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
