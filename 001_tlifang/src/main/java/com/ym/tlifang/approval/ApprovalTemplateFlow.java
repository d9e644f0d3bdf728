/*
 * Maps one approver's step on an approval application: who must act, whether they have handled it,
 * the step's state code and their reply. The ids are written through applyId and userId, while the
 * application and the user are read-only associations over those same columns, so the stored link
 * changes only through the ids. Both associations use the JPA default eager fetch for many-to-one,
 * so loading a step also loads its application and, through that, the template and its form tree.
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
 * 审批流程实体
 */
@Entity
@Table(name = "tlf_approval_template_flow")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批流程", description = "approvalTemplateFlow")
public class ApprovalTemplateFlow extends BaseEntity implements Serializable {

    private Long applyId;

    private Long userId;

    /**
     * Boxed, so it can be null as well as true or false; it is kept apart from the finer state
     * code in flowType.
     */
    private Boolean status;

    private String flowType;

    private String replyContent;

    private ApprovalUserApply approvalUserApply;

    private User user;

    public ApprovalTemplateFlow() {
    }

    /**
     * Leaves flowType and replyContent null, so dynamic insert leaves those columns out and they
     * take whatever default the table defines.
     */
    public ApprovalTemplateFlow(Long applyId, Long userId, Boolean status) {
        this.applyId = applyId;
        this.userId = userId;
        this.status = status;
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
    @Column(name = "user_id")
    @ApiModelProperty("审批人id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "status")
    @ApiModelProperty("是否已处理")
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    @Basic
    @Column(name = "flow_type")
    @ApiModelProperty("节点状态 0未审批 1审批中 3驳回 4已转批 5转批中 6通过")
    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    @Basic
    @Column(name = "reply_content")
    @ApiModelProperty("审批回复内容")
    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * Setting this object does not change apply_id; the stored link follows setApplyId only.
     */
    @ManyToOne(targetEntity = ApprovalUserApply.class)
    @JoinColumn(name = "apply_id", insertable = false, updatable = false)
    @ApiModelProperty("审批申请实体")
    public ApprovalUserApply getApprovalUserApply() {
        return approvalUserApply;
    }

    public void setApprovalUserApply(ApprovalUserApply approvalUserApply) {
        this.approvalUserApply = approvalUserApply;
    }

    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "user_id", insertable = false, updatable = false)
    @ApiModelProperty("审批人实体")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
