package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 审批模板表单类型实体
 */
@Entity
@Table(name = "tlf_approval_template_form_type")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批模板表单类型", description = "approvalTemplateFormType")
public class ApprovalTemplateFormType extends BaseEntity implements Serializable {
}
