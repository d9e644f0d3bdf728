package com.ym.tlifang.project;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 项目成员实体
 */
@Entity
@Table(name = "tlf_project_user")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "项目成员", description = "projectUser")
public class ProjectUser extends BaseEntity implements Serializable {
}
