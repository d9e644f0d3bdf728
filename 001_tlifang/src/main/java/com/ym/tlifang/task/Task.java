/*
 * Maps a task row in tlf_task and also carries view-only data built around it. Stored columns
 * cover project, company, title, description, type, status, priority, dates, assignee, creator,
 * the repeat rule as JSON text and the remind time. Transient properties hold the panel id,
 * follower ids, followers, parsed repeat rule, assignee summary and subtask counts; they are never
 * persisted and stay null unless other code sets them. The project and label links are read-only
 * associations, written through projectId here and taskId on TaskLabelRelation. Only non-null
 * columns are inserted and only changed columns updated.
 */
package com.ym.tlifang.task;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.model.approval.LoopModel;
import com.ym.tlifang.model.user.UserModel;
import com.ym.tlifang.project.Project;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.Where;

/**
 * 任务实体
 */
@Entity
@Table(name = "tlf_task")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "任务", description = "task")
public class Task extends BaseEntity implements Serializable {

    private Long projectId;

    private Long companyId;

    private String title;

    private String description;

    private String type;

    private String status;

    private String priority;

    private Date dateStart;

    private Date dateDue;

    private Long assigneeId;

    private Long creatorId;

    private String loop;

    private Date remindTime;

    private Long panelId;

    private String[] followers;

    private Project project;

    private List<TaskLabelRelation> taskLabelRelationList;

    private List<TaskConcern> taskConcernList;

    private LoopModel loopModel;

    private UserModel assignee;

    private Integer subtaskNum;

    private Integer subtaskCompleteNum;

    @Basic
    @Column(name = "project_id")
    @ApiModelProperty("项目id")
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Null for personal tasks, per its description.
     */
    @Basic
    @Column(name = "company_id")
    @ApiModelProperty("公司id（个人任务为空）")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Basic
    @Column(name = "title")
    @ApiModelProperty("任务标题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Basic
    @Column(name = "description")
    @ApiModelProperty("任务描述")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Type and status are string codes: type "1" personal, "2" project; status "0" open, "1" done.
     * Subtask keeps an Integer status instead.
     */
    @Basic
    @Column(name = "type")
    @ApiModelProperty("任务类型 1个人任务 2项目任务")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Basic
    @Column(name = "status")
    @ApiModelProperty("任务状态 0未完成 1已完成")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Basic
    @Column(name = "priority")
    @ApiModelProperty("优先级")
    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    @Basic
    @Column(name = "date_start")
    @ApiModelProperty("开始时间")
    public Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(Date dateStart) {
        this.dateStart = dateStart;
    }

    @Basic
    @Column(name = "date_due")
    @ApiModelProperty("截止时间")
    public Date getDateDue() {
        return dateDue;
    }

    public void setDateDue(Date dateDue) {
        this.dateDue = dateDue;
    }

    @Basic
    @Column(name = "assignee_id")
    @ApiModelProperty("执行者id")
    public Long getAssigneeId() {
        return assigneeId;
    }

    public void setAssigneeId(Long assigneeId) {
        this.assigneeId = assigneeId;
    }

    @Basic
    @Column(name = "creator_id")
    @ApiModelProperty("创建者id")
    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    /**
     * Repeat rule kept as JSON text in column loop_rule; loopModel is a separate transient copy,
     * and setting one does not update the other.
     */
    @Basic
    @Column(name = "loop_rule")
    @ApiModelProperty("重复规则（JSON）")
    public String getLoop() {
        return loop;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    @Basic
    @Column(name = "remind_time")
    @ApiModelProperty("提醒时间")
    public Date getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Date remindTime) {
        this.remindTime = remindTime;
    }

    /**
     * Panel id is not a task column; the task-to-panel link is stored in TaskPanelRelation.
     */
    @Transient
    @ApiModelProperty("任务面板id")
    public Long getPanelId() {
        return panelId;
    }

    public void setPanelId(Long panelId) {
        this.panelId = panelId;
    }

    /**
     * Follower ids arrive as strings, while TaskConcern.userId is a Long; converting between them
     * is left to callers.
     */
    @Transient
    @ApiModelProperty("关注者id")
    public String[] getFollowers() {
        return followers;
    }

    public void setFollowers(String[] followers) {
        this.followers = followers;
    }

    /**
     * project_id is also mapped by projectId, so this join is read-only: change the project by
     * setting projectId, which does not update the Project object held here. ManyToOne loads
     * eagerly by JPA default.
     */
    @ManyToOne(targetEntity = Project.class)
    @JoinColumn(name = "project_id", insertable = false, updatable = false)
    @ApiModelProperty("项目实体")
    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    /**
     * Labels load eagerly with each task, filtered to relation rows whose del_flag is '0'; this
     * collection never writes task_id, so new links must be saved as TaskLabelRelation rows with
     * taskId set.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "task_id", insertable = false, updatable = false)
    @Where(clause = "del_flag = '0'")
    @ApiModelProperty("任务标签")
    public List<TaskLabelRelation> getTaskLabelRelationList() {
        return taskLabelRelationList;
    }

    public void setTaskLabelRelationList(List<TaskLabelRelation> taskLabelRelationList) {
        this.taskLabelRelationList = taskLabelRelationList;
    }

    /**
     * Followers are transient; the stored rows live in tlf_task_concern and must be put into this
     * list by other code.
     */
    @Transient
    @ApiModelProperty("关注者")
    public List<TaskConcern> getTaskConcernList() {
        return taskConcernList;
    }

    public void setTaskConcernList(List<TaskConcern> taskConcernList) {
        this.taskConcernList = taskConcernList;
    }

    @Transient
    @ApiModelProperty("重复规则")
    public LoopModel getLoopModel() {
        return loopModel;
    }

    public void setLoopModel(LoopModel loopModel) {
        this.loopModel = loopModel;
    }

    /**
     * Assignee is a transient id-and-name summary; it is not filled from assigneeId automatically.
     */
    @Transient
    @ApiModelProperty("执行者")
    public UserModel getAssignee() {
        return assignee;
    }

    public void setAssignee(UserModel assignee) {
        this.assignee = assignee;
    }

    /**
     * Subtask counts are transient; e.g. 5 subtasks with 3 at status 1 would be set as subtaskNum
     * 5 and subtaskCompleteNum 3.
     */
    @Transient
    @ApiModelProperty("子任务数")
    public Integer getSubtaskNum() {
        return subtaskNum;
    }

    public void setSubtaskNum(Integer subtaskNum) {
        this.subtaskNum = subtaskNum;
    }

    @Transient
    @ApiModelProperty("已完成子任务数")
    public Integer getSubtaskCompleteNum() {
        return subtaskCompleteNum;
    }

    public void setSubtaskCompleteNum(Integer subtaskCompleteNum) {
        this.subtaskCompleteNum = subtaskCompleteNum;
    }
}
