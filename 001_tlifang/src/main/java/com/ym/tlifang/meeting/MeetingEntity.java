/*
 * Maps one row of tlf_meeting: the owning company id, a subject, and start and end times held as
 * java.util.Date. Members are not a collection here; they live in separate rows that point back by
 * meeting id.
 */
package com.ym.tlifang.meeting;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 会议实体
 */
@Entity
@Table(name = "tlf_meeting")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "会议", description = "meetingEntity")
public class MeetingEntity extends BaseEntity implements Serializable {

    /**
     * A bare id with no association, so the company is not loaded with the meeting.
     */
    private Long companyId;

    private String title;

    /**
     * Nothing here checks that endTime follows startTime; either may be null, and with
     * DynamicInsert a null time is left out of the INSERT.
     */
    private Date startTime;

    private Date endTime;

    @Basic
    @Column(name = "company_id")
    @ApiModelProperty("公司id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Basic
    @Column(name = "title")
    @ApiModelProperty("会议主题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Basic
    @Column(name = "start_time")
    @ApiModelProperty("开始时间")
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Basic
    @Column(name = "end_time")
    @ApiModelProperty("结束时间")
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
