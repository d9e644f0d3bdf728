package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 审批模板实体
 */
@Entity
@Table(name = "tlf_approval_template")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批模板", description = "approvalTemplate")
public class ApprovalTemplate extends BaseEntity implements Serializable {
}
