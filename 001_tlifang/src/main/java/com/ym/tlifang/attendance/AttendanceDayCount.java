/*
 * Maps one user's attendance summary for a date within a company: first sign-in, last sign-out,
 * and counts of late arrivals, early departures and field check-ins. The date and times are
 * strings and the counts are boxed integers, so any of them may be null. The user is a read-only
 * eager association over user_id, so setting it never changes the stored user.
 */
package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.user.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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

    private Long companyId;

    private Long userId;

    /**
     * Text in yyyy-MM-dd form; nothing here enforces the format or makes each user and date pair
     * unique.
     */
    private String recordDate;

    /**
     * Stored as text; this class does not fix the time format.
     */
    private String signIn;

    private String signOut;

    /**
     * A null count is left out of the dynamic insert and takes the table default, so code that
     * adds to a count must handle null before unboxing.
     */
    private Integer later;

    private Integer early;

    private Integer outside;

    private User user;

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
    @Column(name = "user_id")
    @ApiModelProperty("用户id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "record_date")
    @ApiModelProperty("统计日期 yyyy-MM-dd")
    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    @Basic
    @Column(name = "sign_in")
    @ApiModelProperty("首次签到时间")
    public String getSignIn() {
        return signIn;
    }

    public void setSignIn(String signIn) {
        this.signIn = signIn;
    }

    @Basic
    @Column(name = "sign_out")
    @ApiModelProperty("最后签退时间")
    public String getSignOut() {
        return signOut;
    }

    public void setSignOut(String signOut) {
        this.signOut = signOut;
    }

    @Basic
    @Column(name = "later")
    @ApiModelProperty("迟到次数")
    public Integer getLater() {
        return later;
    }

    public void setLater(Integer later) {
        this.later = later;
    }

    @Basic
    @Column(name = "early")
    @ApiModelProperty("早退次数")
    public Integer getEarly() {
        return early;
    }

    public void setEarly(Integer early) {
        this.early = early;
    }

    @Basic
    @Column(name = "outside")
    @ApiModelProperty("外勤次数")
    public Integer getOutside() {
        return outside;
    }

    public void setOutside(Integer outside) {
        this.outside = outside;
    }

    /**
     * A read-only join: use setUserId to change whose row this is.
     */
    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "user_id", insertable = false, updatable = false)
    @ApiModelProperty("用户实体")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
