/*
 * JPA entity for one user's tomato counters, mapped to tlf_user_tomato through annotations on its
 * getters. Three counters are persisted: the overall total, today's count and the allotted count.
 * The in-progress record and the unallotted records are transient, so the caller fills them for
 * API responses. Dynamic insert and dynamic update make Hibernate write only the non-null columns
 * on insert and only the changed columns on update.
 */
package com.ym.tlifang.tomato;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 用户番茄
 */
@Entity
@Table(name = "tlf_user_tomato")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "用户番茄",description = "userTomato")
public class UserTomato extends BaseEntity implements Serializable {
    /**
     * Counters are Long wrappers on nullable columns, so any of them may be null on a fresh
     * entity.
     */
    private Long userId;			//用户id
    private Long total;			//总数
    private Long todayNum;			//今日番茄数
    private Long allotNum;  //已分配数

    private UserTomatoRecord doingTomato; //当前正在执行的用户番茄记录
    private List<UserTomatoRecord> unallotTomatos; //用户未分配的番茄记录

    public UserTomato() {
    }

    /**
     * Sets userId and the three persisted counters; both transient fields stay null.
     */
    public UserTomato(Long userId, Long total, Long todayNum,Long allotNum) {
        this.userId = userId;
        this.total = total;
        this.todayNum = todayNum;
        this.allotNum = allotNum;
    }

    @Basic
    @Column(name = "user_id",nullable = true)
    @ApiModelProperty(value = "用户id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "total",nullable = true)
    @ApiModelProperty(value = "番茄总数")
    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    @Basic
    @Column(name = "today_num",nullable = true)
    @ApiModelProperty(value = "今日番茄数")
    public Long getTodayNum() {
        return todayNum;
    }

    public void setTodayNum(Long todayNum) {
        this.todayNum = todayNum;
    }

    @Basic
    @Column(name = "allot_num",nullable = true)
    @ApiModelProperty(value = "已分配数")
    public Long getAllotNum() {
        return allotNum;
    }

    public void setAllotNum(Long allotNum) {
        this.allotNum = allotNum;
    }
    @Transient
    @ApiModelProperty(value = "当前正在执行的用户番茄记录")
    public UserTomatoRecord getDoingTomato() {
        return doingTomato;
    }

    public void setDoingTomato(UserTomatoRecord doingTomato) {
        this.doingTomato = doingTomato;
    }

    @Transient
    @ApiModelProperty(value = "用户未分配的番茄记录")
    public List<UserTomatoRecord> getUnallotTomatos() {
        return unallotTomatos;
    }

    public void setUnallotTomatos(List<UserTomatoRecord> unallotTomatos) {
        this.unallotTomatos = unallotTomatos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserTomato that = (UserTomato) o;

        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (total != null ? !total.equals(that.total) : that.total != null) return false;
        if (todayNum != null ? !todayNum.equals(that.todayNum) : that.todayNum != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (todayNum != null ? todayNum.hashCode() : 0);
        return result;
    }
}
