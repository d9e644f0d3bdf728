package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 审批抄送实体
 */
@Entity
@Table(name = "tlf_approval_template_copy")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批抄送", description = "approvalTemplateCopy")
public class ApprovalTemplateCopy extends BaseEntity implements Serializable {
}
