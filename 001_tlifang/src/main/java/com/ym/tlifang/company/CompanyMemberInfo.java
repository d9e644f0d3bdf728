package com.ym.tlifang.company;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 公司成员实体
 */
@Entity
@Table(name = "tlf_company_member_info")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "公司成员", description = "companyMemberInfo")
public class CompanyMemberInfo extends BaseEntity implements Serializable {
}
