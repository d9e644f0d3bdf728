package com.ym.tlifang.company;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 公司实体
 */
@Entity
@Table(name = "tlf_company")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "公司", description = "company")
public class Company extends BaseEntity implements Serializable {
}
