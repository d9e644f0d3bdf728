package com.ym.tlifang.meeting;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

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
}
