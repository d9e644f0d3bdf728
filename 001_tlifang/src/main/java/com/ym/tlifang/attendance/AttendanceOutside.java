package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 外勤打卡实体
 */
@Entity
@Table(name = "tlf_attendance_outside")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "外勤打卡", description = "attendanceOutside")
public class AttendanceOutside extends BaseEntity implements Serializable {
}
