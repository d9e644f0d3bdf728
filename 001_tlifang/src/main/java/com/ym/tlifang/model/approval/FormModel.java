/*
 * Holds one filled-in field of an approval application form: the template form id, the entered
 * value, the field's type and name, and an optional list of attachment entities. It is a mutable
 * bean with a no-argument constructor for frameworks and a four-argument one for code that builds
 * entries directly. Swagger annotations on the getters document each property. Equality and
 * hashing look only at formId and value, so sets and maps treat two entries as the same field even
 * when type, name or attachments differ.
 */
package com.ym.tlifang.model.approval;

import com.ym.tlifang.system.EnclosureEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 模板数据表单
 */
@ApiModel(value = "申请表单Model",description = "approvalUserApplyForm")
public class FormModel {
    private Long formId;
    private String value;
    private String fieldType;
    private String fieldName;

    private List<EnclosureEntity> enclosures;

    public FormModel() {
    }

    /**
     * Leaves enclosures null, so callers must null-check getEnclosures unless setEnclosures was
     * called.
     */
    public FormModel(Long formId, String value, String fieldType,String fieldName) {
        this.formId = formId;
        this.value = value;
        this.fieldType = fieldType;
        this.fieldName = fieldName;
    }

    @ApiModelProperty("申请单模板表单id")
    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }
    @ApiModelProperty("申请单模板表单值")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    @ApiModelProperty("申请单模板表单类型")
    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    @ApiModelProperty("申请单模板表单名称")
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @ApiModelProperty("审批附件列表")
    public List<EnclosureEntity> getEnclosures() {
        return enclosures;
    }

    public void setEnclosures(List<EnclosureEntity> enclosures) {
        this.enclosures = enclosures;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FormModel formModel = (FormModel) o;

        // Null-safe: two null ids count as equal, and a null id never equals a non-null one.
        if (formId != null ? !formId.equals(formModel.formId) : formModel.formId != null) return false;
        return value != null ? value.equals(formModel.value) : formModel.value == null;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, which keeps the hash contract; for example formId 5
        // and a null value give 31 * 5 + 0 = 155.
        int result = formId != null ? formId.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
