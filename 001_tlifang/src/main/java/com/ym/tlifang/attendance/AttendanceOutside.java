/*
 * Maps one field check-in by a user: where it happened, a remark, the time and the user's
 * department path. The location and the departments are stored as text, as JSON and as a
 * slash-separated path. The photo ids and photo addresses are transient lists that are neither
 * saved nor loaded with the row. The user is a read-only eager association over user_id.
 */
package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.user.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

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

    private Long userId;

    private Long companyId;

    /**
     * JSON kept as a plain string; this class neither parses nor checks it.
     */
    private String position;

    private String remark;

    private String date;

    /**
     * A copy of the department path saved on the check-in, not a link to department rows, so it
     * does not change when departments change later.
     */
    private String departArray;

    /**
     * Transient, so photo ids set here are not written with the row and are null after a load.
     */
    private List<Long> photoId;

    private List<String> photos;

    private User user;

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty("打卡用户id")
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

    @Basic
    @Column(name = "position")
    @ApiModelProperty("打卡位置（JSON：地址、经纬度）")
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Basic
    @Column(name = "remark")
    @ApiModelProperty("备注")
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Text at minute precision, kept apart from the inherited create date that Hibernate sets at
     * insert.
     */
    @Basic
    @Column(name = "date")
    @ApiModelProperty("打卡时间 yyyy-MM-dd HH:mm")
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Basic
    @Column(name = "depart_array")
    @ApiModelProperty("所属部门（部门名以/分隔）")
    public String getDepartArray() {
        return departArray;
    }

    public void setDepartArray(String departArray) {
        this.departArray = departArray;
    }

    @Transient
    @ApiModelProperty("照片附件id")
    public List<Long> getPhotoId() {
        return photoId;
    }

    public void setPhotoId(List<Long> photoId) {
        this.photoId = photoId;
    }

    /**
     * Also transient, so it is null after a load until code sets it.
     */
    @Transient
    @ApiModelProperty("照片地址")
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "user_id", insertable = false, updatable = false)
    @ApiModelProperty("打卡用户")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
