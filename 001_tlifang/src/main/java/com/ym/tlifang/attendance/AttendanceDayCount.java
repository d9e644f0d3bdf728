package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 考勤日统计实体
 */
@Entity
@Table(name = "tlf_attendance_day_count")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "考勤日统计", description = "attendanceDayCount")
public class AttendanceDayCount extends BaseEntity implements Serializable {
}
