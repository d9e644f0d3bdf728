package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 班次成员实体
 */
@Entity
@Table(name = "tlf_attendance_user")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "班次成员", description = "attendanceUser")
public class AttendanceUser extends BaseEntity implements Serializable {
}
