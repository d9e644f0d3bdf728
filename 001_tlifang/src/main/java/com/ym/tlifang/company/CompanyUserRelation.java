package com.ym.tlifang.company;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 部门成员实体
 */
@Entity
@Table(name = "tlf_company_user_relation")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "部门成员", description = "companyUserRelation")
public class CompanyUserRelation extends BaseEntity implements Serializable {
}
