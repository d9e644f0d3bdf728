/*
 * Stores one work-report row that ties a sender and a receiver to a report body, mapped by JPA
 * onto table tlf_work_report. The body lives in WorkReportDetail and is joined through detail_id.
 * Each foreign key appears twice. The raw Long column (detailId, sendId, receiveId) is what gets
 * written. A read-only many-to-one association (workReportDetail, sendUser, receiveUser) over the
 * same column is filled when the row is read. Hibernate's dynamic insert and update leave null
 * columns out of inserts and untouched columns out of updates.
 */
package com.ym.tlifang.workreport;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.user.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * @ClassName WorkReport
 * @Description 工作汇报主表
 */
@Entity
@Table(name = "tlf_work_report")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "工作汇报", description = "workReport")
public class WorkReport extends BaseEntity implements Serializable {

    private Long detailId;
    private Long sendId;
    private Long companyId;
    private Long receiveId;
    private Boolean receiveType;
    private Boolean looked;
    private Boolean sendOut;
    private String status;
    /**
     * These audit names are never set by the constructor and are ignored by equals and hashCode,
     * so they stay null until their setters run.
     */
    private String createBy;
    private String updateBy;
    /**
     * Like the audit names, this main-or-secondary receiver flag is left null by the constructor
     * and takes no part in equality.
     */
    private Boolean tab;

    private WorkReportDetail workReportDetail;

    private User sendUser;

    private User receiveUser;

    public WorkReport() {
    }

    /**
     * Sets exactly the eight values that equals compares. Because of dynamic insert, the columns
     * left null here (tab and the audit names) are omitted from the INSERT, so any column defaults
     * apply.
     */
    public WorkReport(Long detailId, Long sendId, Long companyId, Long receiveId, Boolean receiveType, Boolean looked, Boolean sendOut,String status) {
        this.detailId = detailId;
        this.sendId = sendId;
        this.companyId = companyId;
        this.receiveId = receiveId;
        this.receiveType = receiveType;
        this.looked = looked;
        this.sendOut = sendOut;
        this.status = status;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }



    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    @Basic
    @Column(name = "detail_id")
    @ApiModelProperty(value = "汇报详情id")
    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    @Basic
    @Column(name = "send_id")
    @ApiModelProperty(value = "发件人id")
    public Long getSendId() {
        return sendId;
    }

    public void setSendId(Long sendId) {
        this.sendId = sendId;
    }

    @Basic
    @Column(name = "company_id")
    @ApiModelProperty(value = "公司id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Basic
    @Column(name = "receive_id")
    @ApiModelProperty(value = "收件人id")
    public Long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    /**
     * This flag is a Boolean set against the 0/1 values in the description, so null means unset,
     * and equality treats two nulls as equal.
     */
    @Basic
    @Column(name = "receive_type")
    @ApiModelProperty(value = "收件人类型 0：抄送，1：收件")
    public Boolean getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(Boolean receiveType) {
        this.receiveType = receiveType;
    }

    @Basic
    @Column(name = "tab")
    @ApiModelProperty(value = "收件人类型 0：副收件人，1：主收件人")
    public Boolean getTab() {
        return tab;
    }

    public void setTab(Boolean tab) {
        this.tab = tab;
    }

    @Basic
    @Column(name = "looked")
    @ApiModelProperty(value = "0：未读，1：已读")
    public Boolean getLooked() {
        return looked;
    }

    public void setLooked(Boolean looked) {
        this.looked = looked;
    }

    @Basic
    @Column(name = "send_out")
    @ApiModelProperty(value = " 0：草稿，1：发出")
    public Boolean getSendOut() {
        return sendOut;
    }

    public void setSendOut(Boolean sendOut) {
        this.sendOut = sendOut;
    }

    @Basic
    @Column(name = "status")
    @ApiModelProperty(value = "状态，0：已阅 1：驳回 2：转发")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * With insertable and updatable false, this join is read-only and the stored detail_id comes
     * from detailId. Setting only the association object changes nothing in the table.
     */
    @ApiModelProperty(value = "报告详情实体")
    @ManyToOne(targetEntity = WorkReportDetail.class)
    @JoinColumn(name = "detail_id", nullable = false, insertable = false, updatable = false)
    public WorkReportDetail getWorkReportDetail() {
        return workReportDetail;
    }

    public void setWorkReportDetail(WorkReportDetail workReportDetail) {
        this.workReportDetail = workReportDetail;
    }

    @ApiModelProperty(value = "发送者实体")
    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "send_id", nullable = false, insertable = false, updatable = false)
    public User getSendUser() {
        return sendUser;
    }

    public void setSendUser(User sendUser) {
        this.sendUser = sendUser;
    }

    @ApiModelProperty(value = "接收者实体")
    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "receive_id", nullable = false, insertable = false, updatable = false)
    public User getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(User receiveUser) {
        this.receiveUser = receiveUser;
    }

    /**
     * Only the eight scalar columns are compared, with no super.equals, associations, tab or audit
     * names. Two rows with detailId 5, sendId 1, receiveId 2 and the same other compared values
     * are equal even if one has tab true and the other false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkReport)) return false;
        WorkReport that = (WorkReport) o;
        return Objects.equals(getDetailId(), that.getDetailId()) &&
                Objects.equals(getSendId(), that.getSendId()) &&
                Objects.equals(getCompanyId(), that.getCompanyId()) &&
                Objects.equals(getReceiveId(), that.getReceiveId()) &&
                Objects.equals(getReceiveType(), that.getReceiveType()) &&
                Objects.equals(getLooked(), that.getLooked()) &&
                Objects.equals(getSendOut(), that.getSendOut()) &&
                Objects.equals(getStatus(), that.getStatus());
    }

    /**
     * Hashes the same eight values that equals uses. Because each of them has a setter, changing
     * one after the object is placed in a hash-based set or used as a map key changes its hash.
     */
    @Override
    public int hashCode() {

        return Objects.hash(getDetailId(), getSendId(), getCompanyId(), getReceiveId(), getReceiveType(), getLooked(), getSendOut(), getStatus());
    }

}
