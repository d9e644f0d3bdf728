/*
 * JPA entity for one special-day entry tied to a classesId, holding a date, a type, a display name
 * and a time group packed into one string. Hibernate maps each getter to the column named on it.
 * DynamicInsert and DynamicUpdate leave nulls out of INSERTs and unchanged columns out of UPDATEs.
 * Equality compares all five of its own properties.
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
@Table(name = "tlf_attendance_weekday")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "特殊工作日", description = "weekday")
public class AttendanceWeekday extends BaseEntity implements Serializable {

    private Long classesId;
    /**
     * date is a String, so lookups by date match text exactly: a day stored in one format will not
     * match the same day written in another.
     */
    private String date;
    private String type;
    private String apellation;
    /**
     * timeArray packs a group of times into one string that this class never parses or validates.
     */
    private String timeArray;

    /**
     * The column here is literally classesId, while AttendanceTime maps its classesId property to
     * classes_id, so SQL that joins the two tables must use each table's own column name.
     */
    @Basic
    @Column(name = "classesId")
    @ApiModelProperty(value = "班次id")
    public Long getClassesId() {
        return classesId;
    }

    public void setClassesId(Long classesId) {
        this.classesId = classesId;
    }

    @Basic
    @Column(name = "date")
    @ApiModelProperty(value = "时间")
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Basic
    @Column(name = "type")
    @ApiModelProperty(value = "类型")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Basic
    @Column(name = "apellation")
    @ApiModelProperty(value = "名称")
    public String getApellation() {
        return apellation;
    }

    public void setApellation(String apellation) {
        this.apellation = apellation;
    }

    @Basic
    @Column(name = "time_array")
    @ApiModelProperty(value = "时间组")
    public String getTimeArray() {
        return timeArray;
    }

    public void setTimeArray(String timeArray) {
        this.timeArray = timeArray;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttendanceWeekday)) return false;
        AttendanceWeekday that = (AttendanceWeekday) o;
        // BaseEntity state is not compared, so two rows with equal values but different ids are
        // equal, and a Set would keep only one of them.
        return Objects.equals(getClassesId(), that.getClassesId()) &&
                Objects.equals(getDate(), that.getDate()) &&
                Objects.equals(getType(), that.getType()) &&
                Objects.equals(getApellation(), that.getApellation()) &&
                Objects.equals(getTimeArray(), that.getTimeArray());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClassesId(), getDate(), getType(), getApellation(), getTimeArray());
    }
}
