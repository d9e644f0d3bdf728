package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 审批申请表单实体
 */
@Entity
@Table(name = "tlf_approval_user_apply_form")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批申请表单", description = "approvalUserApplyForm")
public class ApprovalUserApplyForm extends BaseEntity implements Serializable {
}
