/*
 * Maps one approval application a user makes against a template, with its content, its state code
 * and its current process id. The template and the applicant are read-only many-to-one
 * associations over template_id and user_id, so changes go through the id setters. Loading an
 * application eagerly loads its template, with that template's fields and options, and the
 * applicant user.
 */
package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.user.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 审批申请实体
 */
@Entity
@Table(name = "tlf_approval_user_apply")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批申请", description = "approvalUserApply")
public class ApprovalUserApply extends BaseEntity implements Serializable {

    private Long templateId;

    private Long userId;

    /**
     * Free text; the filled-in field values are kept separately as ApprovalUserApplyForm rows that
     * share this application's id.
     */
    private String content;

    /**
     * The same digit can mean different things here and in ApprovalTemplateFlow's flowType, for
     * example 6, so the two codes must not be mixed.
     */
    private String state;

    /**
     * Stored as a bare id with no association, so nothing here checks it against any table.
     */
    private Long currentProcessId;

    private ApprovalTemplate approvalTemplate;

    private User user;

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
    @Column(name = "user_id")
    @ApiModelProperty("申请人id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "content")
    @ApiModelProperty("申请内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Basic
    @Column(name = "state")
    @ApiModelProperty("申请状态 1:审批中 2:撤回 3:驳回 4:转批 5:通过 6:中断")
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Basic
    @Column(name = "current_process_id")
    @ApiModelProperty("当前流程id")
    public Long getCurrentProcessId() {
        return currentProcessId;
    }

    public void setCurrentProcessId(Long currentProcessId) {
        this.currentProcessId = currentProcessId;
    }

    /**
     * Setting this object leaves template_id unchanged; the stored link follows setTemplateId
     * only.
     */
    @ApiModelProperty("审批模板实体")
    @ManyToOne(targetEntity = ApprovalTemplate.class)
    @JoinColumn(name = "template_id", insertable = false, updatable = false)
    public ApprovalTemplate getApprovalTemplate() {
        return approvalTemplate;
    }

    public void setApprovalTemplate(ApprovalTemplate approvalTemplate) {
        this.approvalTemplate = approvalTemplate;
    }

    @ApiModelProperty("申请人实体")
    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "user_id", insertable = false, updatable = false)
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
