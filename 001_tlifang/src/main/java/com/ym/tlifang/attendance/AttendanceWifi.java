/*
 * Maps a Wi-Fi network known for attendance by its name and MAC address; with no company column,
 * rows are not scoped to a company.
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
 * 考勤wifi实体
 */
@Entity
@Table(name = "tlf_attendance_wifi")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "考勤wifi", description = "attendanceWifi")
public class AttendanceWifi extends BaseEntity implements Serializable {

    private String name;

    /**
     * A plain string whose format and letter case are not normalised here, so any match must use
     * the same form as was stored.
     */
    private String mac;

    @Basic
    @Column(name = "name")
    @ApiModelProperty("wifi名称")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Basic
    @Column(name = "mac")
    @ApiModelProperty("wifi的MAC地址")
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
