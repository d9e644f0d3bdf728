/*
 * Carries the user, the template, and the approver and copy recipient ids for an application
 * notification. It defines no equals or hashCode, so two instances are equal only when they are
 * the same object.
 */
package com.ym.tlifang.model.approval;

import io.swagger.annotations.ApiModelProperty;

public class ApprovalUserApplyNotificationModel {

    @ApiModelProperty(value = "用户id")
    private Long userId;
    @ApiModelProperty(value = "模板id")
    private Long templateId;

    @ApiModelProperty(value = "审批人ids")
    private Long[] approverUserIds;

    @ApiModelProperty(value = "抄送人ids")
    private Long[] copyUserIds;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long[] getApproverUserIds() {
        return approverUserIds;
    }

    /**
     * Stores the caller's array reference, so later changes to that array also show through the
     * getter.
     */
    public void setApproverUserIds(Long[] approverUserIds) {
        this.approverUserIds = approverUserIds;
    }

    public Long[] getCopyUserIds() {
        return copyUserIds;
    }

    public void setCopyUserIds(Long[] copyUserIds) {
        this.copyUserIds = copyUserIds;
    }
}
