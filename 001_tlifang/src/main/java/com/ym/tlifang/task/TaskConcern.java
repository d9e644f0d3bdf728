package com.ym.tlifang.task;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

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
}
