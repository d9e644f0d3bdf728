/*
 * Carries one notification: the recipient user ids, the notice ids, the text and two type codes.
 * Ids travel as strings in arrays, and both the constructor and the setters keep the caller's
 * array itself, so later changes to that array show through this object.
 */
package com.ym.tlifang.model.notice;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 发往消息主题的通知
 */
@ApiModel(value = "通知消息", description = "noticeModel")
public class NoticeModel implements Serializable {

    @ApiModelProperty("接收用户ids")
    private String[] userIds;

    @ApiModelProperty("通知ids")
    private String[] noticeIds;

    @ApiModelProperty("消息内容")
    private String msg;

    /**
     * Primitive, so an instance built with the no-argument constructor has type 0, while
     * parentType stays null until set.
     */
    @ApiModelProperty("消息类型")
    private int type;

    @ApiModelProperty("通知父级类型")
    private Integer parentType;

    public NoticeModel() {
    }

    public NoticeModel(String[] userIds, String[] noticeIds, String msg, int type, Integer parentType) {
        this.userIds = userIds;
        this.noticeIds = noticeIds;
        this.msg = msg;
        this.type = type;
        this.parentType = parentType;
    }

    public String[] getUserIds() {
        return userIds;
    }

    public void setUserIds(String[] userIds) {
        this.userIds = userIds;
    }

    public String[] getNoticeIds() {
        return noticeIds;
    }

    public void setNoticeIds(String[] noticeIds) {
        this.noticeIds = noticeIds;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getParentType() {
        return parentType;
    }

    public void setParentType(Integer parentType) {
        this.parentType = parentType;
    }
}
