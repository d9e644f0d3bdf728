package com.ym.tlifang.system;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 动态实体
 */
@Entity
@Table(name = "tlf_dynamic")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "动态", description = "dynamicEntity")
public class DynamicEntity extends BaseEntity implements Serializable {
}
