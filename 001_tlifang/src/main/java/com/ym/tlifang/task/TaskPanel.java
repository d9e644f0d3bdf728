package com.ym.tlifang.task;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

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
}
