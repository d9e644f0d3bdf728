/*
 * Maps an activity record in tlf_dynamic: who acted, on which company or project, on what object,
 * with what action and text. The owner is a type plus id pair and the target object another type
 * plus id pair, so no foreign-key association is mapped and readers resolve each id by its type.
 * Text is kept in two columns, default and English. Only non-null columns are inserted and only
 * changed columns updated.
 */
package com.ym.tlifang.system;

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
 * 动态实体
 */
@Entity
@Table(name = "tlf_dynamic")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "动态", description = "dynamicEntity")
public class DynamicEntity extends BaseEntity implements Serializable {

    private Long userId;

    private String parentType;

    private Long parentTypeId;

    private String originatorType;

    private Long originatorId;

    private String content;

    private String contentEnglish;

    private String actionType;

    private String description;

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty("操作者id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Parent type is "company" or "project", per its description, and tells what parentTypeId is
     * the id of.
     */
    @Basic
    @Column(name = "parent_type")
    @ApiModelProperty("所属类型 company/project")
    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    @Basic
    @Column(name = "parent_type_id")
    @ApiModelProperty("所属id")
    public Long getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(Long parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    /**
     * Originator type and originatorId name the object acted on, in the same type-plus-id way as
     * the parent pair.
     */
    @Basic
    @Column(name = "originator_type")
    @ApiModelProperty("对象类型")
    public String getOriginatorType() {
        return originatorType;
    }

    public void setOriginatorType(String originatorType) {
        this.originatorType = originatorType;
    }

    @Basic
    @Column(name = "originator_id")
    @ApiModelProperty("对象id")
    public Long getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(Long originatorId) {
        this.originatorId = originatorId;
    }

    @Basic
    @Column(name = "content")
    @ApiModelProperty("动态内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * If the English text is left null, dynamic insert omits the column so any database default
     * applies.
     */
    @Basic
    @Column(name = "content_english")
    @ApiModelProperty("动态内容（英文）")
    public String getContentEnglish() {
        return contentEnglish;
    }

    public void setContentEnglish(String contentEnglish) {
        this.contentEnglish = contentEnglish;
    }

    /**
     * Action type is a free string; its values are not fixed in this class.
     */
    @Basic
    @Column(name = "action_type")
    @ApiModelProperty("动作")
    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Description describes the object acted on, not the action, per its annotation.
     */
    @Basic
    @Column(name = "description")
    @ApiModelProperty("对象描述")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
