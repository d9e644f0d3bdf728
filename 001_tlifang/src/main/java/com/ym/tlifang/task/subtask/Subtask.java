package com.ym.tlifang.task.subtask;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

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
}
