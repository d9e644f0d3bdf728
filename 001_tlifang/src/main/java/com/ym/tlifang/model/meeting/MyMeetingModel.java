/*
 * Plain serializable holder for one row of a user's meeting list. It carries the meeting's own
 * fields alongside display data: the creator's name and avatar, the room name, and discussion and
 * attachment counts. Swagger annotations sit on the getters, so the API docs describe the
 * properties rather than the private fields. The class has no logic: each getter returns whatever
 * its setter stored. Nothing checks for nulls or that beginTime comes before endTime.
 */
package com.ym.tlifang.model.meeting;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 我的会议model
 *
 */
@ApiModel(value = "我的会议",description = "myMeeting")
public class MyMeetingModel implements Serializable {

    private Long id;
    /**
     * The property name follows this spelling exactly, so getCompayId and setCompayId are the
     * accessor names that any mapping or serialization code has to match.
     */
    private Long compayId;
    private String title;

    private Long initiatorId;
    /**
     * Date is mutable and the setters keep the caller's reference, so changing that Date object
     * afterwards also changes the time held by this model.
     */
    private Date beginTime;
    private Date endTime;
    private String content;
    private String roomName;
    private String userName;
    private String userAvatar;
    /**
     * discussCount and enclosureCount are Strings rather than numbers, so callers must parse them
     * before any arithmetic, and nothing here ensures they contain digits.
     */
    private String discussCount;
    private String enclosureCount;
    /**
     * status is free text; no set of allowed values is enforced in this class.
     */
    private String status;
    private Date createTime;

    /**
     * Annotating the getters instead of the fields is what puts these descriptions on the
     * documented properties.
     */
    @ApiModelProperty("会议id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @ApiModelProperty("公司id")
    public Long getCompayId() {
        return compayId;
    }

    public void setCompayId(Long compayId) {
        this.compayId = compayId;
    }

    @ApiModelProperty("会议标题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @ApiModelProperty("创建人id")
    public Long getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(Long initiatorId) {
        this.initiatorId = initiatorId;
    }

    @ApiModelProperty("会议开始时间")
    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    @ApiModelProperty("会议结束时间")
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    @ApiModelProperty("会议内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @ApiModelProperty("会议室名称")
    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @ApiModelProperty("创建人名称")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @ApiModelProperty("创建人头像")
    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    @ApiModelProperty("讨论数量")
    public String getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(String discussCount) {
        this.discussCount = discussCount;
    }

    @ApiModelProperty("附件数量")
    public String getEnclosureCount() {
        return enclosureCount;
    }

    public void setEnclosureCount(String enclosureCount) {
        this.enclosureCount = enclosureCount;
    }

    @ApiModelProperty("状态")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @ApiModelProperty("会议创建时间")
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
