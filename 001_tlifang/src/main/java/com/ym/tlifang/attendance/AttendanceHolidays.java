package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 节假日实体
 */
@Entity
@Table(name = "tlf_attendance_holidays")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "节假日", description = "attendanceHolidays")
public class AttendanceHolidays extends BaseEntity implements Serializable {
}
