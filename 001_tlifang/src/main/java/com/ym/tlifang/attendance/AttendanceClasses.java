/*
 * Maps one attendance shift to the tlf_attendance_classes table, with JPA annotations on the
 * getters rather than the fields. Scalar settings are stored columns. The member, workday, time,
 * wifi-id and wifi lists are transient and exist only on the in-memory object. The Company link
 * shares the company_id column but is read-only, so companyId is the value written to the
 * database. equals and hashCode work on values rather than identity, and they include some of the
 * transient lists.
 */
package com.ym.tlifang.attendance;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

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
 * DynamicInsert and DynamicUpdate make Hibernate build SQL with only the columns that are non-null
 * on insert or changed on update, so null fields here leave the database values in place.
 */
@Entity
@Table(name = "tlf_attendance_classes", schema = "")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "班次表", description = "classes")
public class AttendanceClasses extends BaseEntity implements Serializable {

    private Boolean status;
    private Long companyId;
    private String className;
    private String positionArray;
    private Boolean whetherMendSign;
    private Long remind;
    private Boolean legal;
    private Boolean phone;
    private Boolean computer;
    private Boolean downRemind;
    /**
     * The transient lists below are never loaded from or written to the table; they start null and
     * must be set on each instance that needs them.
     */
    private List<CompanyMemberInfo> companyMemberInfoList;
    private List<AttendanceWorkday> workdayList;
    /**
     * Nested list: each inner list is a separate group of AttendanceTime values.
     */
    private List<List<AttendanceTime>> timeList;
    private List<Integer> wifiIds;
    private String mongodbId;
    /**
     * Stored as one string column, separate from the transient wifiIds and wifiList; nothing in
     * this class keeps the three in step.
     */
    private String wifiArray;
    private List<AttendanceWifi> wifiList;
    private Company company;


    /**
     * Boxed Boolean, so the switch has three states: true, false, or null when unset.
     */
    @Basic
    @Column(name = "status")
    @ApiModelProperty("考勤开关")
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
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
    @Column(name = "class_name")
    @ApiModelProperty("班次名")
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Basic
    @Column(name = "position_array")
    @ApiModelProperty("位置组")
    public String getPositionArray() {
        return positionArray;
    }

    public void setPositionArray(String positionArray) {
        this.positionArray = positionArray;
    }

    @Basic
    @Column(name = "whether_mend_sign")
    @ApiModelProperty("是否补签")
    public Boolean getWhetherMendSign() {
        return whetherMendSign;
    }

    public void setWhetherMendSign(Boolean whetherMendSign) {
        this.whetherMendSign = whetherMendSign;
    }

    /**
     * Stored as a Long, while the companion downRemind flag is a Boolean.
     */
    @Basic
    @Column(name = "remind")
    @ApiModelProperty("上班提醒")
    public Long getRemind() {
        return remind;
    }

    public void setRemind(Long remind) {
        this.remind = remind;
    }

    @Basic
    @Column(name = "legal")
    @ApiModelProperty("同步法定节假日")
    public Boolean getLegal() {
        return legal;
    }

    public void setLegal(Boolean legal) {
        this.legal = legal;
    }

    @Basic
    @Column(name = "phone")
    @ApiModelProperty("手机打卡")
    public Boolean getPhone() {
        return phone;
    }

    public void setPhone(Boolean phone) {
        this.phone = phone;
    }

    @Basic
    @Column(name = "computer")
    @ApiModelProperty("电脑打卡")
    public Boolean getComputer() {
        return computer;
    }

    public void setComputer(Boolean computer) {
        this.computer = computer;
    }

    @Basic
    @Column(name = "down_remind")
    @ApiModelProperty("下班提醒")
    public Boolean getDownRemind() {
        return downRemind;
    }

    public void setDownRemind(Boolean downRemind) {
        this.downRemind = downRemind;
    }


    @Basic
    @Column(name = "wifi_array")
    @ApiModelProperty("wifi")
    public String getWifiArray() {
        return wifiArray;
    }

    public void setWifiArray(String wifiArray) {
        this.wifiArray = wifiArray;
    }

    @Transient
    public List<CompanyMemberInfo> getCompanyMemberInfoList() {
        return companyMemberInfoList;
    }

    public void setCompanyMemberInfoList(List<CompanyMemberInfo> companyMemberInfoList) {
        this.companyMemberInfoList = companyMemberInfoList;
    }

    @Transient
    public List<AttendanceWorkday> getWorkdayList() {
        return workdayList;
    }

    public void setWorkdayList(List<AttendanceWorkday> workdayList) {
        this.workdayList = workdayList;
    }

    @Transient
    public List<List<AttendanceTime>> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<List<AttendanceTime>> timeList) {
        this.timeList = timeList;
    }

    @Transient
    public List<Integer> getWifiIds() {
        return wifiIds;
    }

    public void setWifiIds(List<Integer> wifiIds) {
        this.wifiIds = wifiIds;
    }

    @Transient
    public List<AttendanceWifi> getWifiList() {
        return wifiList;
    }

    public void setWifiList(List<AttendanceWifi> wifiList) {
        this.wifiList = wifiList;
    }

    /**
     * Read-only mapping over company_id: insertable and updatable are false, so setCompany never
     * changes the stored foreign key; set companyId instead. JsonIgnore keeps the company out of
     * serialized JSON, and hidden drops it from the Swagger model.
     */
    @ManyToOne(targetEntity = Company.class)
    @JoinColumn(insertable = false, updatable = false, nullable = false, name = "company_id")
    @JsonIgnore
    @ApiModelProperty(value = "公司实体", hidden = true)
    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * Plain string column with no Swagger description; it is not part of equals or hashCode.
     */
    @Basic
    @Column(name = "mongodb_id")
    public String getMongodbId() {
        return mongodbId;
    }

    public void setMongodbId(String mongodbId) {
        this.mongodbId = mongodbId;
    }

    /**
     * Compares ten column values and three transient lists, but not wifiArray, mongodbId, wifiIds,
     * wifiList or company, and it does not call super.equals. Two objects with different inherited
     * state can therefore still be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AttendanceClasses)) return false;
        AttendanceClasses that = (AttendanceClasses) o;
        return
                Objects.equals(getStatus(), that.getStatus()) &&
                        Objects.equals(getCompanyId(), that.getCompanyId()) &&
                        Objects.equals(getClassName(), that.getClassName()) &&
                        Objects.equals(getPositionArray(), that.getPositionArray()) &&
                        Objects.equals(getWhetherMendSign(), that.getWhetherMendSign()) &&
                        Objects.equals(getRemind(), that.getRemind()) &&
                        Objects.equals(getLegal(), that.getLegal()) &&
                        Objects.equals(getPhone(), that.getPhone()) &&
                        Objects.equals(getComputer(), that.getComputer()) &&
                        Objects.equals(getDownRemind(), that.getDownRemind()) &&
                        Objects.equals(getCompanyMemberInfoList(), that.getCompanyMemberInfoList()) &&
                        Objects.equals(getWorkdayList(), that.getWorkdayList()) &&
                        Objects.equals(getTimeList(), that.getTimeList());
    }

    /**
     * Hashes exactly the thirteen values equals compares, which keeps the two consistent. All of
     * them are mutable, so changing one after adding the object to a HashSet or using it as a
     * HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                getStatus(),
                getCompanyId(),
                getClassName(),
                getPositionArray(),
                getWhetherMendSign(),
                getRemind(),
                getLegal(),
                getPhone(),
                getComputer(),
                getDownRemind(),
                getCompanyMemberInfoList(),
                getWorkdayList(),
                getTimeList());
    }
}
