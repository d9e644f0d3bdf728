/*
 * Assigns a user to a classes entry within a company as three plain ids, with no associations to
 * load.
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
 * 班次成员实体
 */
@Entity
@Table(name = "tlf_attendance_user")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "班次成员", description = "attendanceUser")
public class AttendanceUser extends BaseEntity implements Serializable {

    /**
     * A bare id of the classes entry the user is assigned to; nothing here stops the same user
     * from appearing under several.
     */
    private Long classesId;

    private Long userId;

    /**
     * Stored on each assignment and not read from the classes entry, and nothing here checks that
     * the two companies match.
     */
    private Long companyId;

    @Basic
    @Column(name = "classes_id")
    @ApiModelProperty("班次id")
    public Long getClassesId() {
        return classesId;
    }

    public void setClassesId(Long classesId) {
        this.classesId = classesId;
    }

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty("用户id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "company_id")
    @ApiModelProperty("公司id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
