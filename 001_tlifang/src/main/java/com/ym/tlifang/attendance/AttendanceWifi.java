package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 考勤wifi实体
 */
@Entity
@Table(name = "tlf_attendance_wifi")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "考勤wifi", description = "attendanceWifi")
public class AttendanceWifi extends BaseEntity implements Serializable {
}
