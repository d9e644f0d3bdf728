/*
 * Maps one row of tlf_meeting_member, linking a meeting id to a member id, one member per row.
 * Both are plain Long columns with no association mapping, so finding a meeting's members means
 * querying by meetingId. Nothing in the class stops the same pair from being stored twice.
 */
package com.ym.tlifang.meeting;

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
 * 会议成员实体
 */
@Entity
@Table(name = "tlf_meeting_member")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "会议成员", description = "meetingMemberEntity")
public class MeetingMemberEntity extends BaseEntity implements Serializable {

    private Long meetingId;

    private Long memberId;

    @Basic
    @Column(name = "meeting_id")
    @ApiModelProperty("会议id")
    public Long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(Long meetingId) {
        this.meetingId = meetingId;
    }

    @Basic
    @Column(name = "member_id")
    @ApiModelProperty("成员id")
    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }
}
