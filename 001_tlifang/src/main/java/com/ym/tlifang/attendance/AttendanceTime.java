/*
 * JPA entity for one time slot: a begin and end pair stored as strings and linked by classesId and
 * workdayId. mongodbId is persisted alongside as a string reference. DynamicInsert and
 * DynamicUpdate leave null properties out of INSERTs and unchanged columns out of UPDATEs.
 * Equality covers only the two ids and the two time strings.
 */
package com.ym.tlifang.attendance;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@Entity
@Table(name = "tlf_attendance_time")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "时间段", description = "time")
public class AttendanceTime extends BaseEntity implements Serializable {

    private Long classesId;
    private Long workdayId;
    /**
     * Times are stored as text, so nothing here checks that begin precedes end; compared as
     * strings, "9:00" sorts after "10:00".
     */
    private String begin;
    private String end;
    private String mongodbId;

    @Basic
    @Column(name = "classes_id")
    @ApiModelProperty(value = "班次id")
    public Long getClassesId() {
        return classesId;
    }

    public void setClassesId(Long classesId) {
        this.classesId = classesId;
    }

    @Basic
    @Column(name = "workday_id")
    @ApiModelProperty(value = "工作日id")
    public Long getWorkdayId() {
        return workdayId;
    }

    public void setWorkdayId(Long workdayId) {
        this.workdayId = workdayId;
    }

    @Basic
    @Column(name = "begin")
    @ApiModelProperty(value = "开始时间")
    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    @Basic
    @Column(name = "end")
    @ApiModelProperty(value = "结束时间")
    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * Persisted but carries no API description, and is left out of equals and hashCode.
     */
    @Basic
    @Column(name = "mongodb_id")
    public String getMongodbId() {
        return mongodbId;
    }

    public void setMongodbId(String mongodbId) {
        this.mongodbId = mongodbId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttendanceTime)) return false;
        AttendanceTime that = (AttendanceTime) o;
        // Two slots with the same ids and times are equal even when their mongodbId or BaseEntity
        // state differ, so a Set keeps only one of them.
        return Objects.equals(getClassesId(), that.getClassesId()) &&
                Objects.equals(getWorkdayId(), that.getWorkdayId()) &&
                Objects.equals(getBegin(), that.getBegin()) &&
                Objects.equals(getEnd(), that.getEnd());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClassesId(), getWorkdayId(), getBegin(), getEnd());
    }

}
