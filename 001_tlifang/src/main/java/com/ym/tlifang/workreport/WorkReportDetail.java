/*
 * Holds the body of a work report or mail, mapped by JPA onto table tlf_work_report_detail.
 * WorkReport rows reference it through their detail_id column, so several of them can share one
 * body. Eight scalar columns are persisted, and the reporter association is read-only over
 * reporter_id. Five @Transient properties (company, the two member lists, appendix and
 * enclosureEntityList) carry extra data on the object but never reach the table. They are null
 * after loading until something sets them, and equality looks only at the persisted scalars.
 */
package com.ym.tlifang.workreport;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.system.EnclosureEntity;
import com.ym.tlifang.user.User;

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
 * 工作汇报详情
 */

@Entity
@Table(name = "tlf_work_report_detail")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "工作汇报详情表", description = "detail")
public class WorkReportDetail extends BaseEntity implements Serializable {

    /**
     * reporterId is the value written to reporter_id. departId may hold either a department or a
     * company id, and nothing here resolves it into the transient company.
     */
    private Long reporterId;
    private Long departId;
    private String type;
    private String theme;
    private String content;
    private String provide;
    private String problem;
    private String other;

    private User reporter;

    private Company company;
    private List<CompanyMemberInfo> companyMemberInfoList;
    private List<CompanyMemberInfo> reportList;
    /**
     * The attachment ids are held by reference: the getter hands back the same array, so a
     * caller's writes to its elements show up in this entity.
     */
    private Long[] appendix;
    private List<EnclosureEntity> enclosureEntityList;

    @Basic
    @Column(name = "reporter_id")
    @ApiModelProperty(value = "汇报者id")
    public Long getReporterId() {
        return reporterId;
    }

    public void setReporterId(Long reporterId) {
        this.reporterId = reporterId;
    }

    @Basic
    @Column(name = "depart_id")
    @ApiModelProperty(value = "部门或公司id")
    public Long getDepartId() {
        return departId;
    }

    public void setDepartId(Long departId) {
        this.departId = departId;
    }

    /**
     * Because type is kept as a String, its codes are compared by text content in equals, and a
     * null type equals only another null.
     */
    @Basic
    @Column(name = "type")
    @ApiModelProperty(value = "类型0汇报，1邮件")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Basic
    @Column(name = "theme")
    @ApiModelProperty(value = "主题")
    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    @Basic
    @Column(name = "content")
    @ApiModelProperty(value = "内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Transient
    @ApiModelProperty(value = "附件id组")
    public Long[] getAppendix() {
        return appendix;
    }

    public void setAppendix(Long[] appendix) {
        this.appendix = appendix;
    }

    @Basic
    @Column(name = "provide")
    @ApiModelProperty(value = "技术与支持")
    public String getProvide() {
        return provide;
    }

    public void setProvide(String provide) {
        this.provide = provide;
    }

    @Basic
    @Column(name = "problem")
    @ApiModelProperty(value = "问题与建议")
    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    @Basic
    @Column(name = "other")
    @ApiModelProperty(value = "其他")
    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * The join column is neither insertable nor updatable, so pointing a detail at another
     * reporter means setting reporterId; this object is only filled on reading.
     */
    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "reporter_id", nullable = false, insertable = false, updatable = false)
    @ApiModelProperty(value = "汇报者实体")
    public User getReporter() {
        return reporter;
    }

    public void setReporter(User reporter) {
        this.reporter = reporter;
    }

    /**
     * This property is never read from or written to the table, so departId remains the only
     * persisted link to a company or department.
     */
    @Transient
    @ApiModelProperty(value = "公司部门实体")
    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * The getter returns the list itself without copying. An empty list and null stay distinct,
     * and neither affects equality.
     */
    @Transient
    @ApiModelProperty(value = "抄送给人员组")
    public List<CompanyMemberInfo> getCompanyMemberInfoList() {
        return companyMemberInfoList;
    }

    public void setCompanyMemberInfoList(List<CompanyMemberInfo> companyMemberInfoList) {
        this.companyMemberInfoList = companyMemberInfoList;
    }

    @Transient
    @ApiModelProperty(value = "报告人员组")
    public List<CompanyMemberInfo> getReportList() {
        return reportList;
    }

    public void setReportList(List<CompanyMemberInfo> reportList) {
        this.reportList = reportList;
    }

    @Transient
    @ApiModelProperty(value = "附件组")
    public List<EnclosureEntity> getEnclosureEntityList() {
        return enclosureEntityList;
    }

    public void setEnclosureEntityList(List<EnclosureEntity> enclosureEntityList) {
        this.enclosureEntityList = enclosureEntityList;
    }

    /**
     * Compares only the eight persisted scalars and ignores the reporter, every transient property
     * and BaseEntity's state. So two details with the same theme, content and other columns but
     * different attachment arrays are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkReportDetail)) return false;
        WorkReportDetail that = (WorkReportDetail) o;
        return Objects.equals(getReporterId(), that.getReporterId()) &&
                Objects.equals(getDepartId(), that.getDepartId()) &&
                Objects.equals(getType(), that.getType()) &&
                Objects.equals(getTheme(), that.getTheme()) &&
                Objects.equals(getContent(), that.getContent()) &&
                Objects.equals(getProvide(), that.getProvide()) &&
                Objects.equals(getProblem(), that.getProblem()) &&
                Objects.equals(getOther(), that.getOther());
    }

    /**
     * Mirrors equals over the same eight values, including the long text fields, so any setter
     * call on one of them changes the hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getReporterId(), getDepartId(), getType(), getTheme(), getContent(), getProvide(), getProblem(), getOther());
    }
}
