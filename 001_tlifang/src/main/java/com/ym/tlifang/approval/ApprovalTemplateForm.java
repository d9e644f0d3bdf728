/*
 * Maps one field of an approval template: the field's name and type, plus the choice options that
 * belong to it. The options load eagerly through their template_form_id column with soft-deleted
 * ones filtered out, and the field itself loads eagerly as part of its template's field list. The
 * init method supports editing by copying only the name and type from an incoming field onto this
 * one.
 */
package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.Where;

/**
 * 审批模板表单实体
 */
@Entity
@Table(name = "tlf_approval_template_form")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批模板表单", description = "approvalTemplateForm")
public class ApprovalTemplateForm extends BaseEntity implements Serializable {

    /**
     * Written directly through this property, because the template's field list does not set it.
     */
    private Long templateId;

    private String fieldName;

    private String enName;

    private String fieldType;

    private List<ApprovalTemplateFormType> approvalTemplateFormTypeSet;

    /**
     * 修改时取传入表单项的名称与类型
     */
    public void init(ApprovalTemplateForm form) {
        // Copies just these two values, so id, templateId, enName and the option list stay as they
        // were; a null argument throws NullPointerException.
        this.fieldName = form.getFieldName();
        this.fieldType = form.getFieldType();
    }

    @Basic
    @Column(name = "template_id")
    @ApiModelProperty("审批模板id")
    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    @Basic
    @Column(name = "field_name")
    @ApiModelProperty("表单项名称")
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Basic
    @Column(name = "en_name")
    @ApiModelProperty("表单项英文名称")
    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    @Basic
    @Column(name = "field_type")
    @ApiModelProperty("表单项类型（file：附件）")
    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    /**
     * Options are never linked from this side, because the join column is neither insertable nor
     * updatable; each option sets its own templateFormId.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "template_form_id", insertable = false, updatable = false)
    @Where(clause = "del_flag = '0'")
    @ApiModelProperty("表单项选项")
    public List<ApprovalTemplateFormType> getApprovalTemplateFormTypeSet() {
        return approvalTemplateFormTypeSet;
    }

    public void setApprovalTemplateFormTypeSet(List<ApprovalTemplateFormType> approvalTemplateFormTypeSet) {
        this.approvalTemplateFormTypeSet = approvalTemplateFormTypeSet;
    }
}
