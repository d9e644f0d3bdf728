/*
 * Maps one calendar entry owned by a user, with its times, importance, reminder and recurrence all
 * held as plain strings. With dynamic insert and update, Hibernate writes only the non-null
 * columns on insert and only the changed columns on update, so a null value is left out of the
 * insert rather than written as null.
 */
package com.ym.tlifang.agenda;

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
 * 日程实体
 */
@Entity
@Table(name = "tlf_agenda")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "日程", description = "agenda")
public class Agenda extends BaseEntity implements Serializable {

    /**
     * A bare id with no association, so loading an entry never loads the user, and nothing here
     * checks that the user exists.
     */
    private Long userId;

    private String title;

    /**
     * Stored as text, not as a date type, so the format in its description is not enforced; in
     * that fixed-width pattern, string order matches time order.
     */
    private String startTime;

    private String endTime;

    private String importance;

    private String remind;

    /**
     * The recurrence code is a string, so comparisons must use the string codes, not numbers.
     */
    private String recur;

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
    @Column(name = "title")
    @ApiModelProperty("日程标题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Basic
    @Column(name = "start_time")
    @ApiModelProperty("开始时间 yyyy-MM-dd HH:mm")
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Basic
    @Column(name = "end_time")
    @ApiModelProperty("结束时间 yyyy-MM-dd HH:mm")
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Basic
    @Column(name = "importance")
    @ApiModelProperty("重要程度")
    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    @Basic
    @Column(name = "remind")
    @ApiModelProperty("提醒")
    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    @Basic
    @Column(name = "recur")
    @ApiModelProperty("重复类型 0不重复 1每天 2每周 3每月 4自定义")
    public String getRecur() {
        return recur;
    }

    public void setRecur(String recur) {
        this.recur = recur;
    }
}
