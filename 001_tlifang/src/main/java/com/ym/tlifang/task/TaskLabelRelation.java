package com.ym.tlifang.task;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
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
}
