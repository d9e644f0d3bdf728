/*
 * Maps a single holiday date as one row, with no company or user column, so rows are not tied to
 * any company or user.
 */
package com.ym.tlifang.attendance;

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
 * 节假日实体
 */
@Entity
@Table(name = "tlf_attendance_holidays")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "节假日", description = "attendanceHolidays")
public class AttendanceHolidays extends BaseEntity implements Serializable {

    /**
     * Text, so lookups must match the exact yyyy-MM-dd form; nothing here stops duplicate dates.
     */
    private String date;

    @Basic
    @Column(name = "date")
    @ApiModelProperty("日期 yyyy-MM-dd")
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
