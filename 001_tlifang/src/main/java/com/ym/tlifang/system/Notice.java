/*
 * Maps one system notice to a row of table tlf_notice: the recipient, a parent and child type
 * code, who raised it, a text body, a read flag and an importance level. Hibernate takes the
 * mapping from the getters, so column annotations sit on getter methods. Getters marked Transient
 * describe values kept only in memory, such as the company, project, approval, report, agenda,
 * meeting, task and user objects a caller attaches. Because the class uses dynamic insert and
 * update, Hibernate's SQL names only non-null columns on insert and only changed columns on
 * update. Equality and hashing use the stored notice values and the content map, never the
 * attached objects.
 */
package com.ym.tlifang.system;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.agenda.Agenda;
import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.meeting.MeetingEntity;
import com.ym.tlifang.proclamation.Proclamation;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.task.Task;
import com.ym.tlifang.user.User;
import com.ym.tlifang.workreport.WorkReport;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 功能描述:系统通知
 */
@Entity
@Table(name = "tlf_notice")
@DynamicInsert
@DynamicUpdate
public class Notice extends BaseEntity implements Serializable{

    private Long userId;			//目标接收用户id
    private Integer parentTypeId;			//父级类型id
    private Integer typeId;			//小类型id
    private String originatorType;			//发起人类型
    private Long originatorId;			//发起人id
    private String content;			//消息内容
    /**
     * Not mapped to a column, because its getter is Transient, so it lives only in memory, yet
     * equals and hashCode still compare it.
     */
    private Map contentMap;
    private Boolean looked;			//是否查看
    private String important;			//重要程度 1：紧急重要.2:紧急.3：重要
    /**
     * Fields from here down are Transient as well: Hibernate neither loads nor saves them, and
     * they stay null unless a caller sets them.
     */
    private Company company;  //公司
    private Project project; //项目
    private ApprovalUserApply approvalUserApply;  //审批申请
    private Proclamation proclamation;//布告
    private WorkReport workReport; //工作报告
    private User user; //接收人
    private Agenda agenda;//议程
    private MeetingEntity meetingEntity;//会议
    private Task task;//任务
    private Company companyTwo; //公司v2

    public Notice() {
    }

    /**
     * Fills the seven stored values needed to raise a notice. The looked field stays null, so with
     * dynamic insert the looked column is left out of the INSERT and the database decides its
     * value.
     */
    public Notice(Long userId, Integer parentTypeId, Integer typeId, String originatorType, Long originatorId, String content, String important){
        this.userId = userId;
        this.parentTypeId = parentTypeId;
        this.typeId = typeId;
        this.originatorType = originatorType;
        this.originatorId = originatorId;
        this.content = content;
        this.important = important;
    }

    @Basic
    @Column(name = "user_id",nullable = true)
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "parent_type_id",nullable = true)
    public Integer getParentTypeId() {
        return parentTypeId;
    }

    public void setParentTypeId(Integer parentTypeId) {
        this.parentTypeId = parentTypeId;
    }

    @Basic
    @Column(name = "type_id",nullable = true)
    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    /**
     * The column is declared one character long, so the originator type is expected to be a
     * single-character code.
     */
    @Basic
    @Column(name = "originator_type",nullable = true, length = 1)
    public String getOriginatorType() {
        return originatorType;
    }

    public void setOriginatorType(String originatorType) {
        this.originatorType = originatorType;
    }

    @Basic
    @Column(name = "originator_id",nullable = true)
    public Long getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(Long originatorId) {
        this.originatorId = originatorId;
    }

    /**
     * Left out of JSON output but still stored, in a column of up to 1000 characters.
     */
    @Basic
    @Column(name = "content",nullable = true, length = 1000)
    @JsonIgnore
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Null means the read state was never set, and equals treats null and false as different
     * values.
     */
    @Basic
    @Column(name = "looked",nullable = true, length = 1)
    public Boolean getLooked() {
        return looked;
    }

    public void setLooked(Boolean looked) {
        this.looked = looked;
    }

    @Basic
    @Column(name = "important",nullable = true, length = 1)
    @ApiModelProperty(value = "重要程度 1：紧急重要.2:紧急.3：重要")
    public String getImportant() {
        return important;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    @Transient
    public Map getContentMap() {
        return contentMap;
    }

    public void setContentMap(Map contentMap) {
        this.contentMap = contentMap;
    }

    @Transient
    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    @Transient
    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    @Transient
    public ApprovalUserApply getApprovalUserApply() {
        return approvalUserApply;
    }

    public void setApprovalUserApply(ApprovalUserApply approvalUserApply) {
        this.approvalUserApply = approvalUserApply;
    }

    @Transient
    public Proclamation getProclamation() {
        return proclamation;
    }

    public void setProclamation(Proclamation proclamation) {
        this.proclamation = proclamation;
    }

    @Transient
    public WorkReport getWorkReport() {
        return workReport;
    }

    public void setWorkReport(WorkReport workReport) {
        this.workReport = workReport;
    }

    @Transient
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Transient
    public Agenda getAgenda() {
        return agenda;
    }

    public void setAgenda(Agenda agenda) {
        this.agenda = agenda;
    }

    @Transient
    public MeetingEntity getMeetingEntity() {
        return meetingEntity;
    }

    public void setMeetingEntity(MeetingEntity meetingEntity) {
        this.meetingEntity = meetingEntity;
    }

    @Transient
    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    @Transient
    public Company getCompanyTwo() {
        return companyTwo;
    }

    public void setCompanyTwo(Company companyTwo) {
        this.companyTwo = companyTwo;
    }

    /**
     * Two notices are equal when all nine compared values match pair by pair, with Objects.equals
     * counting two nulls as equal. The attached Transient objects are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof Notice)) {
            return false;
        } else {
            Notice notice = (Notice)o;
            // Example: two notices with the same recipient, types, originator, content and
            // importance are not equal if one has looked true and the other has looked null.
            return Objects.equals(this.getUserId(), notice.getUserId()) && Objects.equals(this.getParentTypeId(), notice.getParentTypeId()) && Objects.equals(this.getTypeId(), notice.getTypeId()) && Objects.equals(this.getOriginatorType(), notice.getOriginatorType()) && Objects.equals(this.getOriginatorId(), notice.getOriginatorId()) && Objects.equals(this.getContent(), notice.getContent()) && Objects.equals(this.getContentMap(), notice.getContentMap()) && Objects.equals(this.getLooked(), notice.getLooked()) && Objects.equals(this.getImportant(), notice.getImportant());
        }
    }

    /**
     * Hashes the same nine values that equals compares, so equal notices share a hash. Because
     * looked and content are included, changing either after a notice is placed in a hash set or
     * used as a map key changes its hash, and lookups no longer find that entry.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getUserId(), this.getParentTypeId(), this.getTypeId(), this.getOriginatorType(), this.getOriginatorId(), this.getContent(), this.getContentMap(), this.getLooked(), this.getImportant());
    }
}
