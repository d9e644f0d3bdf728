package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 审批模板表单实体
 */
@Entity
@Table(name = "tlf_approval_template_form")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批模板表单", description = "approvalTemplateForm")
public class ApprovalTemplateForm extends BaseEntity implements Serializable {
}
