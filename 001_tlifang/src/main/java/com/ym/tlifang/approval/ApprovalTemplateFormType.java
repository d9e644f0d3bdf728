/*
 * Maps one selectable option of a template form field: a displayed label paired with a stored
 * value, plus an English name. Its owning field lists it eagerly and skips it once del_flag is
 * set, so soft deletion hides an option without removing the row.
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
 * 审批模板表单类型实体
 */
@Entity
@Table(name = "tlf_approval_template_form_type")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批模板表单类型", description = "approvalTemplateFormType")
public class ApprovalTemplateFormType extends BaseEntity implements Serializable {

    /**
     * Only this property writes the link to the field, because the field's option list is
     * read-only.
     */
    private Long templateFormId;

    private String label;

    /**
     * Label and value are separate columns, so the text shown and the value saved can differ.
     */
    private String value;

    private String enName;

    @Basic
    @Column(name = "template_form_id")
    @ApiModelProperty("审批模板表单id")
    public Long getTemplateFormId() {
        return templateFormId;
    }

    public void setTemplateFormId(Long templateFormId) {
        this.templateFormId = templateFormId;
    }

    @Basic
    @Column(name = "label")
    @ApiModelProperty("选项名称")
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Basic
    @Column(name = "value")
    @ApiModelProperty("选项值")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Basic
    @Column(name = "en_name")
    @ApiModelProperty("选项英文名称")
    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
