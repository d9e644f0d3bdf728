package com.ym.tlifang.user;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 用户实体
 */
@Entity
@Table(name = "tlf_user")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "用户", description = "user")
public class User extends BaseEntity implements Serializable {
}
