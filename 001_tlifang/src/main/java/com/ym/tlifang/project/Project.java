package com.ym.tlifang.project;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 项目实体
 */
@Entity
@Table(name = "tlf_project")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "项目", description = "project")
public class Project extends BaseEntity implements Serializable {
}
