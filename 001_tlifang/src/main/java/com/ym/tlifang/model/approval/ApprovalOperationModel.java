/*
 * Carries the parameters of one action on an approval application: the new status code, an
 * optional reply and, for a transfer, the user the approval passes to. It is a plain request
 * holder with no persistence mapping and no checks.
 */
package com.ym.tlifang.model.approval;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 审批操作Model
 */
@ApiModel(value = "审批操作的参数Model", description = "approvalUserApply")
public class ApprovalOperationModel {

    @ApiModelProperty(value = "申请状态  2:撤回 3:驳回 4:转批 5:通过 ")
    private String status;
    @ApiModelProperty(value = "审批回复内容（选填）")
    private String replyContent;
    @ApiModelProperty(value = "转批者id 转批状态 必传")
    private Long turnAprovalId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Long getTurnAprovalId() {
        return turnAprovalId;
    }

    public void setTurnAprovalId(Long turnAprovalId) {
        this.turnAprovalId = turnAprovalId;
    }
}
