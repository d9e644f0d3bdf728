package com.ym.tlifang.project;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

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
}
