/*
 * Gathers a task's details for the API in one object. init copies the task's own fields from a
 * Task entity: the ids, title, description, type, status, priority, the three dates and the
 * concern list. createDate, enclosures, labels, repeat rule, assignee and creator are never
 * touched by init, so they stay null unless a caller sets them through their setters. Calling init
 * a second time overwrites only the copied fields and leaves the others as they were.
 */
package com.ym.tlifang.model.task;

import com.ym.tlifang.model.approval.LoopModel;
import com.ym.tlifang.model.user.UserModel;
import com.ym.tlifang.project.ProjectTaskLabel;
import com.ym.tlifang.task.Task;
import com.ym.tlifang.task.TaskConcern;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

@ApiModel(value = "任务详情", description = "taskModel")
public class TaskModel implements Serializable {

    @ApiModelProperty("任务id")
    private Long id;

    /**
     * projectId and companyId are bare ids; the project and company themselves are not part of
     * this model.
     */
    @ApiModelProperty("项目id")
    private Long projectId;

    @ApiModelProperty("公司id")
    private Long companyId;

    @ApiModelProperty("任务标题")
    private String title;

    @ApiModelProperty("任务描述")
    private String description;

    /**
     * type and priority are strings copied as they are; their codes are not listed here.
     */
    @ApiModelProperty("任务类型")
    private String type;

    @ApiModelProperty("任务状态 0未完成 1已完成")
    private String status;

    @ApiModelProperty("优先级")
    private String priority;

    /**
     * dateStart, dateDue and remindTime hold the Date objects the task's getters return.
     */
    @ApiModelProperty("开始时间")
    private Date dateStart;

    @ApiModelProperty("截止时间")
    private Date dateDue;

    @ApiModelProperty("提醒时间")
    private Date remindTime;

    /**
     * Not filled by init; stays null unless setCreateDate is called.
     */
    @ApiModelProperty("创建时间")
    private Date createDate;

    /**
     * TaskConcern entities; unlike the other lists, init fills this one from the task.
     */
    @ApiModelProperty("关注者")
    private List<TaskConcern> taskConcernList;

    /**
     * Each attachment is a loose key/value map; its keys are whatever the code that fills this
     * list puts in.
     */
    @ApiModelProperty("附件")
    private List<Map<String, Object>> enclosures;

    /**
     * Holds ProjectTaskLabel entities themselves, so serializing this model serializes them too.
     */
    @ApiModelProperty("标签")
    private List<ProjectTaskLabel> projectTaskLabelList;

    /**
     * The repeat rule reuses LoopModel from the approval package.
     */
    @ApiModelProperty("重复规则")
    private LoopModel loopModel;

    /**
     * assignee and creator are UserModel summaries rather than ids, and only their setters fill
     * them.
     */
    @ApiModelProperty("执行者")
    private UserModel assignee;

    @ApiModelProperty("创建者")
    private UserModel creator;

    /**
     * 由任务实体取详情
     */
    public void init(Task task) {
        // A null task throws NullPointerException here, before any field is assigned.
        this.id = task.getId();
        this.projectId = task.getProjectId();
        this.companyId = task.getCompanyId();
        this.title = task.getTitle();
        this.description = task.getDescription();
        this.type = task.getType();
        this.status = task.getStatus();
        this.priority = task.getPriority();
        this.dateStart = task.getDateStart();
        this.dateDue = task.getDateDue();
        this.remindTime = task.getRemindTime();
        // Takes whatever list getTaskConcernList returns, without building a new one.
        this.taskConcernList = task.getTaskConcernList();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(Date dateStart) {
        this.dateStart = dateStart;
    }

    public Date getDateDue() {
        return dateDue;
    }

    public void setDateDue(Date dateDue) {
        this.dateDue = dateDue;
    }

    public Date getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Date remindTime) {
        this.remindTime = remindTime;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public List<TaskConcern> getTaskConcernList() {
        return taskConcernList;
    }

    public void setTaskConcernList(List<TaskConcern> taskConcernList) {
        this.taskConcernList = taskConcernList;
    }

    public List<Map<String, Object>> getEnclosures() {
        return enclosures;
    }

    public void setEnclosures(List<Map<String, Object>> enclosures) {
        this.enclosures = enclosures;
    }

    public List<ProjectTaskLabel> getProjectTaskLabelList() {
        return projectTaskLabelList;
    }

    public void setProjectTaskLabelList(List<ProjectTaskLabel> projectTaskLabelList) {
        this.projectTaskLabelList = projectTaskLabelList;
    }

    public LoopModel getLoopModel() {
        return loopModel;
    }

    public void setLoopModel(LoopModel loopModel) {
        this.loopModel = loopModel;
    }

    public UserModel getAssignee() {
        return assignee;
    }

    public void setAssignee(UserModel assignee) {
        this.assignee = assignee;
    }

    public UserModel getCreator() {
        return creator;
    }

    public void setCreator(UserModel creator) {
        this.creator = creator;
    }
}
