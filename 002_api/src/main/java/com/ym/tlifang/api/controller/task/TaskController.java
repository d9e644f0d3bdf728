/*
 * Exposes the REST endpoints under "tasks" for creating, reading, editing, deleting, listing,
 * completing or reopening tasks, and for setting a task's repeat rule and reminder. Each handler
 * loads what it needs through remote Dubbo service references and checks that the task or project
 * exists. The update, delete, status, loop and remind handlers also check project membership
 * through notMember. Changes are saved through the services, and most handlers then record a
 * project activity entry via dynamicService. Titles and descriptions that contain emoji are stored
 * Java-escaped, and createTask, getTaskDetail, updateTaskDetail and the panel listing unescape
 * them before responding. Creation and completion also produce follow records, in-app notices and
 * mobile pushes, while getLoopModel turns the stored loop JSON back into a LoopModel.
 */
package com.ym.tlifang.api.controller.task;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.controller.BaseController;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.model.approval.LoopModel;
import com.ym.tlifang.model.task.TaskModel;
import com.ym.tlifang.model.user.UserModel;
import com.ym.tlifang.project.Project;
import com.ym.tlifang.project.ProjectTaskLabel;
import com.ym.tlifang.service.company.CompanyService;
import com.ym.tlifang.service.project.ProjectService;
import com.ym.tlifang.service.project.ProjectUserService;
import com.ym.tlifang.service.push.XgPushService;
import com.ym.tlifang.service.system.DynamicService;
import com.ym.tlifang.service.system.EnclosureService;
import com.ym.tlifang.service.system.NoticeService;
import com.ym.tlifang.service.task.TaskConcernService;
import com.ym.tlifang.service.task.TaskLabelRelationService;
import com.ym.tlifang.service.task.TaskPanelRelationService;
import com.ym.tlifang.service.task.TaskPanelService;
import com.ym.tlifang.service.task.TaskService;
import com.ym.tlifang.service.task.subtask.SubtaskService;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.task.Task;
import com.ym.tlifang.task.TaskConcern;
import com.ym.tlifang.task.TaskLabelRelation;
import com.ym.tlifang.task.TaskPanel;
import com.ym.tlifang.task.TaskPanelRelation;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.DateUtils;
import com.ym.tlifang.util.JsonUtil;
import com.ym.tlifang.util.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("tasks")
@Api(value = "tasks", description = "任务相关")
public class TaskController extends BaseController {
    /**
     * Instance logger, used only to record notice-sending failures. Those failures are caught so
     * that task creation and completion still go ahead.
     */
    Logger logger = LoggerFactory.getLogger(TaskController.class);
    @Reference
    private TaskService taskService;

    @Reference
    private TaskConcernService taskConcernService;

    /**
     * This is the only reference with an explicit call timeout (6000 ms); the others take theirs
     * from the Dubbo configuration. It serves the panel lookups in createTask and the whole board
     * query in projectTaskList.
     */
    @Reference(timeout = 6000)
    private TaskPanelService taskPanelService;

    @Reference
    private TaskPanelRelationService taskPanelRelationService;

    @Reference
    private TaskLabelRelationService taskLabelRelationService;

    @Reference
    private ProjectService projectService;

    @Reference
    private CompanyService companyService;

    @Reference
    private NoticeService noticeService;

    @Reference
    private EnclosureService enclosureService;

    @Reference
    private DynamicService dynamicService;

    @Reference
    private UserService userService;

    @Reference
    private XgPushService xgPushService;
    
    @Reference
    private SubtaskService subtaskService;

    /**
     * Used only by notMember, to look up a non-deleted membership row for the caller in the task's
     * project.
     */
    @Reference
    private ProjectUserService projectUserService;
    
    
    
    /**
     * 创建任务
     *
     * @param task
     * @return
     */
    @PostMapping
    @ApiOperation("创建任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel<Task> createTask(@LanguageType String languageType, @CurrentUser User currentUser, @RequestBody() Task task) {
    	
        // Both projectId and title are required. If either is empty, nothing is read or written
        // and the method falls through to PARAM_ERROR at the end.
        if (!StringUtils.isEmpty(task.getProjectId()) && !StringUtils.isEmpty(task.getTitle())) {
        	if (StringUtils.containsEmoji(task.getTitle())) {
        		task.setTitle(StringEscapeUtils.escapeJava(task.getTitle()));
        	}
            //1 判断项目是否存在
            Project project = projectService.findByProjectId(task.getProjectId());
            // A missing project stops creation before anything is written.
            if (project == null) {
                return ResultModel.error(ResultStatus.PROJECTINFO_NO_EXIST, languageType);
            }
            // A project without companyId yields a personal task. Otherwise the task becomes a
            // company task, the company must exist, and its id is copied onto the task. The later
            // notice and push blocks test task.getCompanyId(), so they run only for company tasks.
            if(StringUtils.isEmpty(project.getCompanyId())){
            	task.setType(Constants.TaskType.personarTask.getType());
            }else{
            	task.setType(Constants.TaskType.companyTask.getType());
            	Company  company = companyService.findById(project.getCompanyId());
                if (company == null) {
                    return ResultModel.error(ResultStatus.COMPANY_NO_EXIST, languageType);
                }
            	task.setCompanyId(project.getCompanyId());
            }
            //2.1判断有无板块
            Long panelId = task.getPanelId();
            // For projects of type "1" a panel must be resolved: the requested panel when panelId
            // was sent, otherwise the project's type "1" panel. A missing panel returns
            // TASKPANEL_NO_EXIST, and the found panel's id replaces panelId.
            if (!StringUtils.isEmpty(project.getType()) && "1".equals(project.getType())) {
                //2.2判断板块是否存在
            	TaskPanel taskPanel = null;
            	if(!StringUtils.isEmpty(panelId)){
            		taskPanel = taskPanelService.findByPanelId(panelId);
            	}else{
            		taskPanel = taskPanelService.findByProjectIdAndType(project.getId(), "1");
            	}
                if (taskPanel == null) {
                    return ResultModel.error(ResultStatus.TASKPANEL_NO_EXIST, languageType);
                } else {
                    panelId = taskPanel.getId();
                }
                // projectId is reset from the loaded project in each branch, so the saved task
                // carries the project's own id rather than the raw value from the body.
                task.setProjectId(project.getId());
            } else {
              //默认选择第一个板块
                if(StringUtils.isEmpty(task.getPanelId())){
                	// For other project types a supplied panelId is used as given. Only when it is
                	// empty is the project's type "1" panel looked up, and that panel must then
                	// exist.
                	TaskPanel taskPanel = taskPanelService.findByProjectIdAndType(project.getId(), "1");
                	if (taskPanel == null) {
                        return ResultModel.error(ResultStatus.TASKPANEL_NO_EXIST, languageType);
                    } else {
                        panelId = taskPanel.getId();
                    }
                	task.setProjectId(project.getId());
                }
                task.setProjectId(project.getId());
            }
            // Project, creator, status "0" and start date are set by the server before saving. A
            // start date sent by the client is kept; otherwise the current time is used.
            task.setProject(project);
            task.setCreatorId(currentUser.getId());
            task.setStatus("0");
            task.setDateStart(StringUtils.isEmpty(task.getDateStart()) ? (new Date()) : task.getDateStart());
            // save returns the stored task, which replaces the local reference so its id is
            // available for the panel link, follow rows and notices. The title is unescaped right
            // after, so notices, the activity entry and the response all show the original emoji.
            task = taskService.save(task);
            task.setTitle(StringEscapeUtils.unescapeJava(task.getTitle()));
            // The task-to-panel link is a separate row and takes the panelId resolved above, which
            // can differ from task.getPanelId() when a default panel was chosen.
            TaskPanelRelation taskPanelRelation = new TaskPanelRelation();
            taskPanelRelation.setTaskId(task.getId());
            taskPanelRelation.setPanelId(panelId);
            taskPanelRelationService.save(taskPanelRelation);

            //插入关注信息
            if (!StringUtils.isEmpty(task.getAssigneeId())) {
                // With an assignee, the followers array drives the follow rows. When the client
                // sends none, it defaults to the creator plus the assignee, or just the creator
                // when both are the same user: creator 7 and assignee 9 give ["7","9"]. A supplied
                // list is used as is, without adding the creator.
                String[] followersIds = task.getFollowers();
                if(task.getFollowers() == null || task.getFollowers().length == 0){
                	if(task.getAssigneeId().equals(currentUser.getId())){
                		followersIds = new String[]{currentUser.getId().toString()};
                	}else{
                		followersIds = new String[]{currentUser.getId().toString(),task.getAssigneeId().toString()};
                	}	
                }
                for (int i = 0; i < followersIds.length; i++) {
                    // Each id is parsed with Long.valueOf, so a non-numeric entry throws
                    // NumberFormatException after the task and any earlier follow rows are already
                    // saved. New follow rows start with status "1", 0L and the to-do task status.
                    TaskConcern taskConcern = new TaskConcern(task.getId(), Long.valueOf(followersIds[i]), "1", 0l);
                    taskConcern.setTaskStatus(Constants.TaskStatus.taskToDo.getType());
                    taskConcernService.save(taskConcern);

                    // Follow notices are sent only for company tasks, one per follower, including
                    // the creator when the creator is in the list.
                    if (task.getCompanyId() != null) {
                        Map map = new HashMap();
                        map.put("projectId", task.getProjectId());
                        map.put("taskId", task.getId());
                        map.put("action", "添加关注");
                        map.put("msg", currentUser.getName() + Constants.NoticeContent.addYou.getName() + task.getTitle() + Constants.NoticeContent.taskConcern.getName());
                        map.put("msgEn", currentUser.getName() + Constants.NoticeContent.addYou.getNameEnglish() + Constants.NoticeContent.taskConcern.getNameEnglish() + task.getTitle());

                        // A failing notice is logged and swallowed, so it does not abort the rest
                        // of task creation.
                        try {
                            noticeService.saveSendNotice(Long.valueOf(followersIds[i]), Constants.NoticeParentType.task,
                                    Constants.NoticeType.taskConcern, Constants.Originator.member,
                                    task.getCreatorId(), map, "2");
                        } catch (Exception e) {
                            logger.error(e.getMessage(), e);
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                //创建者加入任务关注
                TaskConcern taskConcern = new TaskConcern(task.getId(), currentUser.getId(), "1", 0l);
                // Without an assignee, the followers array is ignored and only the creator gets a
                // follow row.
                taskConcern.setTaskStatus(Constants.TaskStatus.taskToDo.getType());
                taskConcernService.save(taskConcern);
            }

            // For company tasks with an assignee, the assignee gets a receive-task notice. A
            // mobile push naming the creator and the title follows when the assignee's user record
            // has a push token.
            if (task.getCompanyId() != null) {
            	if(task.getAssigneeId() != null){
                    Map map = new HashMap();
                    map.put("projectId", task.getProjectId());
                    map.put("taskId", task.getId());
                    map.put("action", "接到任务");
                    map.put("msg", currentUser.getName() + Constants.NoticeContent.giveYouCreateTask.getName() + task.getTitle());
                    map.put("msgEn", currentUser.getName() + Constants.NoticeContent.giveYouCreateTask.getNameEnglish() + task.getTitle());
                    try {
                        noticeService.saveSendNotice(task.getAssigneeId(), Constants.NoticeParentType.task,
                                Constants.NoticeType.receiveTask, Constants.Originator.member,
                                task.getCreatorId(), map, "2");
            	    } catch (Exception e) {
            		    logger.error(e.getMessage(), e);
            		    e.printStackTrace();
            	    }
                    // The assignee's user record is loaded only for its push token. The push is
                    // skipped when the user is not found or the token is blank.
                    User user = userService.findById(task.getAssigneeId());
                	if("0".equals("0")){
                		 //推送消息
                		if(!StringUtils.isEmpty(user) && ( StringUtils.isNotBlank(user.getPushToken()) )) {
            		         xgPushService.pushTokenIosOrAndroidBelievers(user.getPushToken(), Constants.TitleNotify.task.getName(), currentUser.getName() + Constants.ContentNotify.task.getName() + task.getTitle(), null,Constants.IntentType.systemNotice.getType());
            	        }	
                	}else{
                		//推送消息
                		if(!StringUtils.isEmpty(user) && ( StringUtils.isNotBlank(user.getPushToken()) )) {
    		                xgPushService.pushTokenForeign(user.getPushToken(), Constants.TitleNotify.task.getEnglishName(), currentUser.getName() + Constants.ContentNotify.task.getEnglishName() + "for you", Constants.SHOWFLAG);
    	                }
                    }	
            	}
            }
            // Each successful creation ends with a createTask activity entry on the project,
            // carrying the unescaped title and the activity name in both languages.
            dynamicService.saveTaskDynamic(currentUser.getId(), Constants.DynamicParentType.project,
                    task.getProjectId(), Constants.DynamicOriginatorType.task, task.getId(),
                    Constants.DynamicType.createTask.getName(), Constants.DynamicActionType.taskAdd,task.getTitle(),Constants.DynamicType.createTask.getNameEnglish());

            return ResultModel.suc(task, languageType);
        }
        return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
    }

    /**
     * 查看任务详情
     *
     * @param taskId
     * @return
     */
    @GetMapping("/{taskId}")
    @ApiOperation("查看任务详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "taskId", value = "任务id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel<TaskModel> getTaskDetail(@LanguageType String languageType, @PathVariable Long taskId) {
        // A missing task returns TASK_NO_EXIST. Otherwise the task is enriched and wrapped in a
        // TaskModel for the response.
        Task task = taskService.findByTaskId(taskId);
        if (StringUtils.isEmpty(task)) {
            return ResultModel.error(ResultStatus.TASK_NO_EXIST, languageType);
        }
        // Follow rows are attached and the text unescaped before taskModel.init(task) is called,
        // so whatever init reads from the task already includes them.
        List<TaskConcern> taskConcernList = taskConcernService.findListByTaskId(taskId);
        task.setTaskConcernList(taskConcernList);
        task.setTitle(StringEscapeUtils.unescapeJava(task.getTitle()));
        task.setDescription(StringEscapeUtils.unescapeJava(task.getDescription()));

        // Attachments are looked up by task id with the task enclosure type and set directly on
        // the model, not on the task.
        List<Map<String, Object>> taskEnclosures = enclosureService.findByKeyIdAndType(taskId, Constants.EnclosureType.task.getType());
        TaskModel taskModel = new TaskModel();
        taskModel.init(task);
        taskModel.setEnclosures(taskEnclosures);

        // Label relations come with the loaded task, and each contributes its ProjectTaskLabel in
        // order. A task linked to labels 3 and 5 yields a two-element label list [3, 5].
        List<TaskLabelRelation> taskLabelRelationList = task.getTaskLabelRelationList();
        List<ProjectTaskLabel> projectTaskLabelList = new ArrayList<>();
        for (TaskLabelRelation taskLabelRelation : taskLabelRelationList) {
            projectTaskLabelList.add(taskLabelRelation.getProjectTaskLabel());
        }
        taskModel.setProjectTaskLabelList(projectTaskLabelList);
        // The repeat rule is rebuilt from the stored JSON by getLoopModel. Assignee and creator
        // are loaded separately and reduced to UserModel.
        taskModel.setLoopModel(getLoopModel(task));
        taskModel.setAssignee(UserModel.getUserModel(userService.findById(task.getAssigneeId())));
        taskModel.setCreator(UserModel.getUserModel(userService.findById(task.getCreatorId())));
        taskModel.setCreateDate(task.getCreateDate());
        return ResultModel.suc(taskModel, languageType);
    }

    /**
     * 修改任务详情
     *
     * @param taskId
     * @param task
     * @return
     */
    @PutMapping("/{taskId}")
    @ApiOperation("修改任务详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "taskId", value = "任务id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "user", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel updateTaskDetail(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long taskId, @RequestBody Task task) {
        // The checks run in order: the task exists, the caller is its project owner or a member,
        // and the task is not complete. Each failure returns its own status before anything
        // changes.
        Task oldTask = taskService.findByTaskId(taskId);
        if (StringUtils.isEmpty(oldTask)) {
            return ResultModel.error(ResultStatus.TASK_NO_EXIST, languageType);
        }
        if (notMember(oldTask, currentUser, languageType)) {
            return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
        }
        // A completed task cannot be edited here; it has to be reopened through
        // operationTaskStatus first.
        if (Constants.TaskType.taskComplete.getType().equals(oldTask.getStatus())) {
            return ResultModel.error(ResultStatus.TASK_NOT_MODIFY, languageType);
        }
        // Only fields present in the body are merged into the loaded task, so omitted fields keep
        // their stored values. Start and due dates can be changed this way but not cleared.
        if (task != null) {
            // A title with emoji is stored escaped. Any other non-empty title replaces the old one
            // as sent, and an empty or missing title leaves the old one unchanged.
            if (StringUtils.containsEmoji(task.getTitle())) {
        		oldTask.setTitle(StringEscapeUtils.escapeJava(task.getTitle()));
        	} else if (!StringUtils.isEmpty(task.getTitle())) {
        		oldTask.setTitle(task.getTitle());
        	}
            // The description has three cases: an empty string clears it to null, any other
            // non-null value replaces it, and null keeps the old one. The emoji check that follows
            // can overwrite the value just set with its escaped form.
            if("".equals(task.getDescription())){
            	oldTask.setDescription(null);
            }else if(task.getDescription() != null){
            	oldTask.setDescription(task.getDescription());
            }
            if (StringUtils.containsEmoji(task.getDescription())) {
        		oldTask.setDescription(StringEscapeUtils.escapeJava(task.getDescription()));
        	}
            if (!StringUtils.isEmpty(task.getPriority())) {
                oldTask.setPriority(task.getPriority());
            }
            if (!StringUtils.isEmpty(task.getDateStart())) {
                oldTask.setDateStart(task.getDateStart());
            }
            if (!StringUtils.isEmpty(task.getDateDue())) {
                oldTask.setDateDue(task.getDateDue());
            }
            // Assignee "-1" removes the assignee. Any other id becomes the assignee and is made to
            // follow the task, either by reusing an existing follow row with its status set back
            // to "1" or by creating a new one. No notice or push is sent on reassignment.
            if (!StringUtils.isEmpty(task.getAssigneeId())) {
                if(!"-1".equals(task.getAssigneeId().toString())){
                	oldTask.setAssigneeId(task.getAssigneeId());
                	TaskConcern taskConcern = taskConcernService.findByTaskIdAndUserId(taskId, task.getAssigneeId());
                	if (taskConcern == null) {
                		taskConcern = new TaskConcern();
                		taskConcern.setTaskId(taskId);
                		taskConcern.setUserId(task.getAssigneeId());
                	}
                	taskConcern.setStatus("1");
                	taskConcernService.save(taskConcern);
                }else{
                	oldTask.setAssigneeId(null);
                }
            }
            // After saving, the response object gets the assignee's UserModel and the unescaped
            // title and description. These changes are not saved again.
            oldTask = taskService.save(oldTask);
            oldTask.setAssignee(UserModel.getUserModel(userService.findById(oldTask.getAssigneeId())));
            oldTask.setTitle(StringEscapeUtils.unescapeJava(oldTask.getTitle()));
            oldTask.setDescription(StringEscapeUtils.unescapeJava(oldTask.getDescription()));
        }
        // The update activity entry is written even when the body is null and nothing was merged.
        dynamicService.saveTaskDynamic(currentUser.getId(), Constants.DynamicParentType.project, oldTask.getProjectId(), Constants.DynamicOriginatorType.task, oldTask.getId(), Constants.DynamicType.updateTask.getName(), Constants.DynamicActionType.taskUpdate,oldTask.getTitle(),Constants.DynamicType.updateTask.getNameEnglish());
        return ResultModel.suc(oldTask, languageType);
    }


    /**
     * 删除任务
     *
     * @param taskId
     * @return
     */
    @DeleteMapping("/{taskId}")
    @ApiOperation("删除任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "taskId", value = "任务id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "user", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel deleteTask(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long taskId) {
        // Deletion is logical: the task is flagged delFlag=true and saved, not removed.
        Task task = taskService.findByTaskId(taskId);
        if (StringUtils.isEmpty(task)) {
            return ResultModel.error(ResultStatus.TASK_NO_EXIST, languageType);
        }
        if (notMember(task, currentUser, languageType)) {
            return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
        }
        task.setDelFlag(true);
        //逻辑删除
        taskService.save(task);
        //删除 任务 与 板块 的关联关系
        TaskPanelRelation taskPanelRelation = taskPanelRelationService.findByTaskId(taskId, false);
        // The task's panel link, looked up with the false argument, is flagged deleted as well
        // before the delete activity entry is written.
        taskPanelRelation.setDelFlag(true);
        taskPanelRelationService.save(taskPanelRelation);
        dynamicService.saveTaskDynamic(currentUser.getId(), Constants.DynamicParentType.project, task.getProjectId(), Constants.DynamicOriginatorType.task, task.getId(), Constants.DynamicType.delTask.getName(), Constants.DynamicActionType.taskDelete,task.getTitle(),Constants.DynamicType.delTask.getNameEnglish());
        return ResultModel.ok(languageType);
    }


    /**
     * 我的工作台任务列表
     *
     * @param currentUser
     * @return
     */
    @GetMapping
    @ApiOperation("我的工作台任务列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id(个人不传)", required = false, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "sortType", value = "排序类型 不传 默认自定义  1 按权重", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNo", value = "第几页", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页数量", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel workbenchTaskList(@LanguageType String languageType, @CurrentUser User currentUser,
                                         Long companyId, String sortType, Integer pageNo, Integer pageSize) {
        // There are three separate queries, one per status (to do, ongoing, complete), all with
        // the same companyId, pageNo and pageSize, so pageNo 2 means page 2 of each list. Per the
        // parameter doc, companyId is left out for personal tasks and then passes through as null.
        PageInfo<Task> todoTaskPage = taskService.findByWorkPage(companyId, Constants.TaskStatus.taskToDo.getType(), currentUser.getId(), pageNo, pageSize);
        PageInfo<Task> ongoingTaskPage = taskService.findByWorkPage(companyId, Constants.TaskStatus.taskOngoing.getType(), currentUser.getId(), pageNo, pageSize);
        PageInfo<Task> completeTaskPage = taskService.findByWorkPage(companyId, Constants.TaskStatus.taskComplete.getType(), currentUser.getId(), pageNo, pageSize);
        Map<String, Object> data = new HashMap<>();
        data.put("todoTaskList", todoTaskPage);
        data.put("ongoingTaskList", ongoingTaskPage);
        data.put("completeTaskList", completeTaskPage);
        return ResultModel.suc(data, languageType);
    }


    /**
     * 项目任务列表
     *
     * @param languageType
     * @param projectId
     * @return
     */
    @GetMapping("/project/{projectId}")
    @ApiOperation("项目任务列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "projectId", value = "项目id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "sortType", value = "排序类型 不传 默认自定义  1 按权重", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "status", value = "状态筛选（不传为全部）0 进行中 1 已完成", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "assigneeId", value = "执行者id", required = false, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "tagsId", value = "项目标签id", required = false, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "page", value = "页码", required = false, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "显示数量", required = false, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "taskName", value = "项目名(有则传)", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "新旧版本交替使用/默认不传，新版本传1", required = false, dataType = "String", paramType = "query")})
    @Authorization
    public ResultModel projectTaskList(@LanguageType String languageType, @PathVariable Long projectId,
                                       String status, Long assigneeId, Long tagsId, String taskName,Integer page,Integer pageSize,String type) {
        // Only project existence is checked here. Filtering by status, assignee, label and name,
        // paging, and building the ResultModel are all done by
        // taskPanelService.findByAllPaneAndTask.
        if (projectService.findByProjectId(projectId) == null) {
            return ResultModel.error(ResultStatus.PROJECT_NO_EXIST, languageType);
        }
        return taskPanelService.findByAllPaneAndTask(projectId, status, assigneeId, tagsId, taskName,page,pageSize,type,languageType);
    }
    
    /**
     * app任务搜索
     *
     * @param languageType
     * @param projectId 项目id
     * @param page 页码
     * @param pageSize 显示条数
     * @param taskName 任务名称
     * @return
     */
    @RequestMapping(method =  RequestMethod.GET,value = "/search/{projectId}")
    @ApiOperation("App任务搜索列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "projectId", value = "项目id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "page", value = "页码", required = false, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "显示数量", required = false, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "taskName", value = "项目名(有则传)", required = true, dataType = "String", paramType = "query") })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
    )
    @Authorization
    public ResultModel<PageInfo<Task>> projectTaskList(@LanguageType String languageType, @PathVariable Long projectId,Integer page, Integer pageSize, String taskName) {
    	
        // This overload serves /search/{projectId}, separate from the board listing above that
        // shares its method name. Both projectId and taskName are required.
        if (StringUtils.isEmpty(projectId) || StringUtils.isEmpty(taskName)) {
			return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
		}
    	// A missing project returns PROJECT_NO_EXIST before the search runs.
    	Project project = projectService.findByProjectId(projectId);
        if (project == null) {
            return ResultModel.error(ResultStatus.PROJECT_NO_EXIST, languageType);
        }
        // The search text is wrapped in percent wildcards for the name-like lookup, so "report"
        // becomes "%report%" and matches anywhere in a task name.
        taskName = "%"+taskName+"%";
        return taskService.findByAppProjectIdAndTaskNameLike(page, pageSize,projectId, taskName, languageType);
    }
    
    /**
     * 项目任务面板列表
     *
     * @param languageType
     * @param panelId 任务面板id
     * @param page 页码
     * @param pageSize 显示条数
     * @return
     */
    @GetMapping("/project/panel/{panelId}")
    @ApiOperation("项目任务面板列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "panelId", value = "面板id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "page", value = "页码", required = false, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "显示数量", required = false, dataType = "int", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel<TaskPanel> projectTaskPanelList(@LanguageType String languageType, @PathVariable Long panelId,
                                                       Integer page, Integer pageSize) {
        // One page of panel-to-task links is loaded for the panel, with every other filter passed
        // as null. taskTotal is this PageInfo's total, while taskList holds only the rows of the
        // current page.
        PageInfo<TaskPanelRelation> pageInfo = taskPanelRelationService.findListByPanelId(panelId, null, null, null, null,page,pageSize,null);
        List<Task> taskList = new ArrayList<>();
        List<TaskPanelRelation> taskPanelRelationList = pageInfo.getRows();
        for (TaskPanelRelation taskPanelRelation : taskPanelRelationList) {
            // Each task on the page costs three remote calls: the assignee lookup and two subtask
            // counts. A page of 20 tasks therefore makes 60 extra calls.
            Task task = taskPanelRelation.getTask();
        	task.setAssignee(UserModel.getUserModel(userService.findById(task.getAssigneeId())));
            task.setTitle(StringEscapeUtils.unescapeJava(task.getTitle()));
            task.setDescription(StringEscapeUtils.unescapeJava(task.getDescription()));
            task.setSubtaskNum(subtaskService.countByTaskId(task.getId()));
            // Only subtasks with the complete status are counted here. Five subtasks with two
            // complete give subtaskNum 5 and subtaskCompleteNum 2.
            task.setSubtaskCompleteNum(subtaskService.countByTaskIdAndStatus(task.getId(), Constants.Subtask.complete.getType()));
            taskList.add(task);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("taskTotal", pageInfo.getTotal());
        data.put("taskList", taskList);
        data.put("panelId", panelId);
        return ResultModel.suc(data, languageType);
    }


    /**
     * 开启/完成任务
     *
     * @param languageType
     * @param currentUser
     * @param taskId
     * @return
     */
    @PutMapping("/operation/{taskId}")
    @ApiOperation("开启/完成任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "taskId", value = "任务id", required = true, dataType = "Long", paramType = "path")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel operationTaskStatus(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long taskId) {
    	// The status is toggled: "0" becomes "1", and any other value, blank included, goes back
    	// to "0".
    	Task oldTask = taskService.findByTaskId(taskId);
        if (StringUtils.isEmpty(oldTask)) {
            return ResultModel.error(ResultStatus.TASK_NO_EXIST, languageType);
        }
        if (notMember(oldTask, currentUser, languageType)) {
            return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
        }
    	// Any unfinished subtask refuses the call in both directions, so a task cannot be reopened
    	// while it has open subtasks either.
    	if (!subtaskService.countByTaskIdAndStatus(taskId, Constants.Subtask.unfinished.getType()).equals(0)) {
    		return ResultModel.error(ResultStatus.SUBTASK_UNDONE, languageType);
		}
        //是否完成
    	String content = Constants.DynamicType.commitTask.getName();
    	// The activity text defaults to commit-task and is switched to restart-task only in the
    	// reopen branch.
    	String contentEnglish =Constants.DynamicType.commitTask.getNameEnglish(); 
        // Completion saves status "1" before any notice, push or loop handling runs.
        if (StringUtils.isNotBlank(oldTask.getStatus()) && ( oldTask.getStatus().equals("0"))) {//未完成
        	oldTask.setStatus("1");
            oldTask = taskService.save(oldTask);
            oldTask.setTitle(StringEscapeUtils.unescapeJava(oldTask.getTitle()));
            // Completion side effects run only for company tasks with an assignee. The creator
            // gets a notice and the project owner a push, and both messages name the assignee, not
            // the caller, as the one who finished.
            if (oldTask.getCompanyId() != null && oldTask.getAssigneeId() != null) {
                User user = userService.findById(oldTask.getAssigneeId());
                Map map = new HashMap();
                map.put("projectId", oldTask.getProjectId());
                map.put("taskId", oldTask.getId());
                map.put("action", "完成任务");
                // user is the assignee loaded just above; its name opens both language versions of
                // the notice text.
                map.put("msg", user.getName() + Constants.NoticeContent.finishTast.getName() + oldTask.getTitle());
                map.put("msgEn", user.getName() + Constants.NoticeContent.finishTast.getNameEnglish() + oldTask.getTitle());

                try {
                    noticeService.saveSendNotice(oldTask.getCreatorId(), Constants.NoticeParentType.task,
                            Constants.NoticeType.competeTask, Constants.Originator.member,
                            oldTask.getCreatorId(), map, "2");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    e.printStackTrace();
                }
                // The push goes to the project owner, found through the project attached to the
                // loaded task.
                User owner = userService.findById(oldTask.getProject().getOwnerId());
            	if("0".equals("0")){
            		//推送消息
                    if(!StringUtils.isEmpty(owner) && ( StringUtils.isNotBlank(owner.getPushToken()) )) {
                            xgPushService.pushTokenIosOrAndroidBelievers(owner.getPushToken(), Constants.TitleNotify.task.getName(), user.getName() + Constants.ContentNotify.taskOver.getName() + oldTask.getTitle(), null,Constants.IntentType.systemNotice.getType());
                    }
            	}else{
            		//推送消息
                     if(!StringUtils.isEmpty(owner) && ( StringUtils.isNotBlank(owner.getPushToken()) )) {
                            xgPushService.pushTokenForeign(owner.getPushToken(), Constants.TitleNotify.task.getEnglishName(), user.getName() + Constants.ContentNotify.taskOver.getEnglishName() + oldTask.getTitle(), Constants.SHOWFLAG);
                     }	
                } 
            }
			// When the task has a non-blank loop rule, a copy of it is passed to
			// taskService.updateTaskStatus together with the original task, its id and the rule.
			// What repeating produces is decided in that service.
			String loop = oldTask.getLoop();
			if(StringUtils.isNotBlank(loop)){
				Task newTask = new Task();
				// copyProperties runs after the save, so the copy carries the completed state,
				// status "1" included. Clearing its id keeps it from carrying the existing task's
				// id.
				BeanUtils.copyProperties(oldTask, newTask);
				newTask.setId(null);
				taskService.updateTaskStatus(taskId,oldTask,newTask,loop);
			}
			oldTask.setStatus("1");
        }else{
        	//重新开启
        	oldTask.setStatus("0");
            // Reopening saves status "0" without sending notices or pushes and without running the
            // loop handling.
            oldTask = taskService.save(oldTask);
            content = Constants.DynamicType.restartTask.getName();
        	contentEnglish= Constants.DynamicType.restartTask.getNameEnglish();
        }
        
        // Both branches attach the assignee's UserModel and write an activity entry with the
        // taskComplete action type; only the content text differs.
        oldTask.setAssignee(UserModel.getUserModel(userService.findById(oldTask.getAssigneeId())));
        
        
        dynamicService.saveTaskDynamic(currentUser.getId(), Constants.DynamicParentType.project, oldTask.getProjectId(),
        		Constants.DynamicOriginatorType.task, oldTask.getId(), content, Constants.DynamicActionType.taskComplete,oldTask.getTitle(),contentEnglish);
        return ResultModel.suc(oldTask, languageType);
    }


    /**
     * 任务循环
     *
     * @param languageType
     * @param taskId
     * @param loopModel
     * @return
     */
    @PutMapping("/loop/{taskId}")
    @ApiOperation("设置循环任务")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "taskId", value = "任务id", required = true, dataType = "Long", paramType = "path")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel<LoopModel> setTaskLoop(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long taskId,
                                              @RequestBody() LoopModel loopModel) {
        // A body with a type is required. Without one, the result is PARAM_ERROR and the task is
        // never loaded.
        if (!StringUtils.isEmpty(loopModel) && !StringUtils.isEmpty(loopModel.getType())) {
            Task oldTask = taskService.findByTaskId(taskId);
            if (StringUtils.isEmpty(oldTask)) {
                return ResultModel.error(ResultStatus.TASK_NO_EXIST, languageType);
            }
            if (notMember(oldTask, currentUser, languageType)) {
                return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
            }
            // A custom rule needs a customType and a non-empty info array, otherwise PARAM_ERROR.
            if (loopModel.getType().equals(Constants.LoopTaskType.custom.getType())) {
                if (StringUtils.isEmpty(loopModel.getCustomType()) ||
                        StringUtils.isEmpty(loopModel.getInfo()) ||
                        loopModel.getInfo().length <= 0) {
                    return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
                }
            }
            // Choosing no-repeat clears customType, info and interval, so the stored JSON keeps
            // only a meaningful type.
            if (loopModel.getType().equals(Constants.LoopTaskType.noRepeat.getType())) {
                loopModel.setCustomType(null);
                loopModel.setInfo(null);
                loopModel.setInterval(null);
            }
            // The rule is stored as a JSON object with the keys type, customType, interval and
            // info, with info written as a JSON array. getLoopModel later parses it back.
            Map<String, Object> map = new HashMap<>();
            try {
                map.put("type", loopModel.getType());
                map.put("customType", loopModel.getCustomType());
                map.put("interval", loopModel.getInterval());
                map.put("info", loopModel.getInfo());
                // The JSON is first set on the in-memory task, so that getLoopModel, run
                // afterwards, reflects the new rule. It is persisted through updateLoop, which
                // takes only the id and the string, not the whole task.
                oldTask.setLoop(JsonUtil.jackson.writeValueAsString(map));
                taskService.updateLoop(taskId,JsonUtil.jackson.writeValueAsString(map));
                oldTask.setLoopModel(getLoopModel(oldTask));
            } catch (Exception e) {
                e.printStackTrace();
                return ResultModel.error(ResultStatus.SYS_ERROR, languageType);
            }
            return ResultModel.suc(oldTask, languageType);
        }
        return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
    }


    /**
     * 设置任务提醒
     *
     * @param languageType
     * @param taskId
     * @param date
     * @return
     * @throws ParseException
     */
    @PutMapping("/remind/{taskId}")
    @ApiOperation("设置任务提醒")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "taskId", value = "任务id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "date", value = "提醒时间戳(不提醒传空)", required = true, dataType = "string", paramType = "query"),
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
    )
    @Authorization
    public ResultModel<Task> setTaskRemind(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long taskId, String date) throws ParseException {
        // Membership is checked only when the task exists. A missing task still reaches
        // taskService.updateRemind, which receives the raw date string (blank for no reminder, per
        // the parameter doc) and builds the result itself.
        Task task = taskService.findByTaskId(taskId);
        if (task != null && notMember(task, currentUser, languageType)) {
            return ResultModel.error(ResultStatus.PROJECTMEMBER_NO_EXIST, languageType);
        }
         return taskService.updateRemind(taskId,date,languageType);
    }


    /**
     * Rebuilds a LoopModel from the task's loop JSON. With no rule it returns type "0" and null
     * fields, and for a non-custom type only the type is filled in.
     */
    private LoopModel getLoopModel(Task task) {
        LoopModel loopModel = new LoopModel("0", null, null, null);
        if (StringUtils.isNotBlank(task.getLoop())) {
            // org.json's get throws JSONException for a missing key: "type" always, and for a
            // custom rule also interval, customType and info.
            JSONObject jsonObject = new JSONObject(task.getLoop());
            String type = jsonObject.get("type").toString();
            loopModel.setType(type);
            if (StringUtils.isNotBlank(type) && type.equals(Constants.LoopTaskType.custom.getType())) {
                loopModel.setInterval(jsonObject.get("interval").toString());
                loopModel.setCustomType(jsonObject.get("customType").toString());
                // info is read back from its JSON text and split by hand. ["1","3"] loses its
                // quotes to become [1,3], the brackets are cut off, and split(",") gives
                // {"1","3"}. An empty array "[]" yields one empty string, because "".split(",")
                // returns [""].
                String infoStr = jsonObject.get("info").toString();
                String[] info = new String[0];
                if (StringUtils.isNotBlank(infoStr) && infoStr.length() > 1) {
                    infoStr = infoStr.replace("\"", "");
                    info = infoStr.substring(1, infoStr.length() - 1).split(",");
                }
                loopModel.setInfo(info);
            }
        }
        return loopModel;
    }

    //分页显示
    @ApiOperation("我的工作台分页显示")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id(个人不传)", required = false, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "pageNo", value = "第几页", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页数量", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "status", value = "状态 （0：待办,1：进行,2：完成）", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @GetMapping("/taskPage")
    @Authorization
    public ResultModel<PageInfo<Task>> workbenchTaskPage(@LanguageType String languageType, @CurrentUser User currentUser,
                                                         Long companyId, Integer pageNo, Integer pageSize, String status) {
        // Single-list variant: status goes straight to findByWorkPage, so one call returns one
        // page of one status list. A null status is not rejected here.
        return ResultModel.suc(taskService.findByWorkPage(companyId, status, currentUser.getId(), pageNo, pageSize), languageType);
    }

    @GetMapping("/taskCount")
    @ApiOperation("任务统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "language_type", value = "language_type", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "projectId", value = "公司id", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "pageNo", value = "分页页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "pages", value = "分页条数", required = true, dataType = "Integer", paramType = "query")})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")}
            )
    @Authorization
    public ResultModel taskCount(@LanguageType String languageType, Long projectId,
            					   Integer pageNo, Integer pages) {
        // The current date-time string from DateUtils goes to taskService.taskCount together with
        // the project and paging values. A null projectId returns PARAM_ERROR, and per the
        // parameter doc, pages is the page size.
        String nowDateTime = DateUtils.getDateTime();
        if (projectId == null || " ".equals(nowDateTime)) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        return ResultModel.suc(taskService.taskCount(nowDateTime, projectId, pageNo, pages), languageType);
    }

    /**
     * 当前用户既不是任务所在项目的所有者，也不是项目成员
     */
    private boolean notMember(Task task, User currentUser, String languageType) {
        // && short-circuits, so the project owner passes without a membership lookup. Anyone else
        // counts as a member only when a non-deleted project-user row exists for them, and
        // languageType is used only by that lookup.
        return !currentUser.getId().equals(task.getProject().getOwnerId())
                && projectUserService.findByUserIdAndProjectIdAndDelFlagFalse(currentUser.getId(), task.getProjectId(), languageType) == null;
    }
}
