/*
 * Carries the data for notifying users about an announcement: the sender id, the announcement
 * title and the ids of the users to notify.
 */
package com.ym.tlifang.model.proclamation;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ProclamationNotificationModel {

    /**
     * 发件人ID
     */
    @ApiModelProperty("发件人id")
    private Long sendId;

    /**
     * 公告标题
     */
    @ApiModelProperty("公告标题")
    private String proclamationName;

    /**
     * 通知用户ids
     */
    @ApiModelProperty("通知用户ids")
    private List<Long> userIds;

    public Long getSendId() {
        return sendId;
    }

    public void setSendId(Long sendId) {
        this.sendId = sendId;
    }

    public String getProclamationName() {
        return proclamationName;
    }

    public void setProclamationName(String proclamationName) {
        this.proclamationName = proclamationName;
    }

    /**
     * Returns the stored list itself, so edits made by a caller show up in this model, and the
     * result is null if no list was ever set.
     */
    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
