/*
 * Stores one value an applicant entered for one template field, keyed by the application id and
 * the template field id. Attachment fields keep their attachment ids together in this one text
 * column.
 */
package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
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

    private Long applyId;

    /**
     * Points at an ApprovalTemplateForm id, not an option; no association is mapped, so the field
     * is not loaded with this row.
     */
    private Long fieldId;

    private String fieldValue;

    public ApprovalUserApplyForm() {
    }

    /**
     * Builds a value row ready to save; the id and the create date are filled in at insert.
     */
    public ApprovalUserApplyForm(Long applyId, Long fieldId, String fieldValue) {
        this.applyId = applyId;
        this.fieldId = fieldId;
        this.fieldValue = fieldValue;
    }

    @Basic
    @Column(name = "apply_id")
    @ApiModelProperty("审批申请id")
    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    @Basic
    @Column(name = "field_id")
    @ApiModelProperty("审批模板表单id")
    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    @Basic
    @Column(name = "field_value")
    @ApiModelProperty("填写的值（附件为附件ids，逗号分隔）")
    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
