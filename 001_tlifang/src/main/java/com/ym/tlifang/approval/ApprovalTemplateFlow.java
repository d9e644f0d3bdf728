package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 审批流程实体
 */
@Entity
@Table(name = "tlf_approval_template_flow")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批流程", description = "approvalTemplateFlow")
public class ApprovalTemplateFlow extends BaseEntity implements Serializable {
}
