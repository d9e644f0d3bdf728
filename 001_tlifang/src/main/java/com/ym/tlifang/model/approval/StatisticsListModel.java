/*
 * Holds one row of the statistics list for users' application entries: who applied, their avatar,
 * the state code, the template name, the content and the time of application. Swagger annotations
 * sit on the fields here rather than on getters, and the class has no @ApiModel. It is a plain
 * serializable bean with no equals override, so two rows compare by identity.
 */
package com.ym.tlifang.model.approval;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 公司审批用户申请表填写数据统计
 */
public class StatisticsListModel implements Serializable {
    @ApiModelProperty("id")
    private Long id;
    @ApiModelProperty("用户id")
    private Long userId;
    @ApiModelProperty("用户")
    private String userName;
    @ApiModelProperty("头像")
    private String avatar;

    /**
     * State is a string code, so "5" (passed) must be matched as text; any value outside 1 to 6 is
     * stored without checks.
     */
    @ApiModelProperty("申请状态 1:审批中 2:撤回 3:驳回 4:转批 5:通过 6:中断")
    private String state;
    @ApiModelProperty("申请类型")
    private String approvalTemplateName;
    @ApiModelProperty("申请内容")
    private String content;
    /**
     * java.util.Date is mutable and is kept by reference, so changing the passed or returned Date
     * changes this row.
     */
    @ApiModelProperty("申请时间")
    private Date  applicationDate;


    public StatisticsListModel() {

    }

    /**
     * Several arguments in a row are Strings, so swapping userName, avatar, state,
     * approvalTemplateName or content still compiles; keep this exact order when calling.
     */
    public StatisticsListModel(Long id,Long userId, String userName,String avatar, String state, String approvalTemplateName, String content, Date applicationDate) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
        this.state = state;
        this.approvalTemplateName = approvalTemplateName;
        this.content = content;
        this.applicationDate = applicationDate;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getApprovalTemplateName() {
        return approvalTemplateName;
    }

    public void setApprovalTemplateName(String approvalTemplateName) {
        this.approvalTemplateName = approvalTemplateName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Date getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Date applicationDate) {
        this.applicationDate = applicationDate;
    }
}
