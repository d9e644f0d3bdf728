/*
 * Creates, updates and soft-deletes a user's agendas, and lists agendas, meetings and tasks for a
 * given date string. Every endpoint carries @Authorization, so the token has already been checked,
 * and the current user and language arrive through the @CurrentUser and @LanguageType parameters.
 * Each handler validates the body and, for stored records, ownership, then hands storage and
 * queries to the remote services. It wraps the outcome in a ResultModel built with languageType.
 */
package com.ym.tlifang.api.controller.agenda;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.agenda.Agenda;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.controller.BaseController;
import com.ym.tlifang.service.agenda.AgendaService;
import com.ym.tlifang.service.meeting.MeetingService;
import com.ym.tlifang.service.push.XgPushService;
import com.ym.tlifang.service.task.TaskService;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.DateUtils;
import com.ym.tlifang.util.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 目前支持
 *
 * 添加日程
 * 修改日程
 * 删除日程
 * 查看用户当前拥有的日程，会议，任务列表
 *
 */
@RestController
@RequestMapping("agenda")
@Api(value = "agenda", description = "日程")
public class AgendaController extends BaseController {

    @Reference
    private AgendaService agendaService;
    @Reference
    private MeetingService meetingService;
    @Reference
    private TaskService taskService;
    @Reference
    private UserService userService;
    @Reference
    private XgPushService xgPushService;


    /**
     * 添加日程
     */
    @PostMapping
    @ApiOperation("新增日程")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "agenda", value = "日程", required = true, dataType = "agenda", paramType = "body"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<Agenda> addAgenda(@LanguageType String languageType,
                                         @CurrentUser User currentUser,
                                         @RequestBody Agenda agenda) {
        // A missing body, title, start or end returns PARAM_ERROR before any field is parsed or
        // the owner is set.
        if (StringUtils.isEmpty(agenda) || StringUtils.isEmpty(agenda.getTitle()) || StringUtils.isEmpty(agenda.getStartTime()) || StringUtils.isEmpty(agenda.getEndTime())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        // The owner always comes from the logged-in user, so any userId sent in the body is
        // overwritten.
        agenda.setUserId(currentUser.getId());

        // Both times must match this minute-level pattern, and text it cannot parse gives
        // PARAM_ERROR below. A new SimpleDateFormat per request keeps its mutable parse state out
        // of other requests.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        double days = 0;
        Date startTime = null, endTime = null;
        try {
            startTime = sdf.parse(agenda.getStartTime());
            endTime = sdf.parse(agenda.getEndTime());
            // days comes from DateUtils.getDistanceOfTwoDate and is used only by the recurrence
            // limits below.
            days = DateUtils.getDistanceOfTwoDate(startTime, endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        //每日重复不能超过一天，每周重复不能超过7天，每月重复不能超过31天
        boolean isTrue = (Constants.LoopTaskType.everyday.getType().equals(agenda.getRecur()) && days > 0)
                || (Constants.LoopTaskType.weekly.getType().equals(agenda.getRecur()) && days > 7)
                || (Constants.LoopTaskType.manthly.getType().equals(agenda.getRecur()) && days > 31);
        // Example: with recur set to the weekly type and a distance of 9, the second clause is
        // true and SET_ERROR is returned. A daily agenda must have a distance of 0, and a recur
        // value matching none of the three types is not limited at all.
        if (isTrue) {
            return ResultModel.error(ResultStatus.SET_ERROR, languageType);
        }
        //时间不能小于当前时间
        Date date = new Date();
        // Rejects with TIME_ERROR_LESS when compareDate(now, start) returns 1. Argument order
        // decides which side is tested, so keep now first.
        if (DateUtils.compareDate(date, startTime) == 1) {
            return ResultModel.error(ResultStatus.TIME_ERROR_LESS, languageType);
        }
        // The same test between start and end reports TIME_ERROR_MORE, and only a request that
        // passed every check above reaches the save.
        if (DateUtils.compareDate(startTime, endTime) == 1) {
            return ResultModel.error(ResultStatus.TIME_ERROR_MORE, languageType);
        }

        // The entity returned by saveAgenda replaces the request body and is what the caller
        // receives.
        agenda = agendaService.saveAgenda(agenda);
        return ResultModel.suc(agenda,languageType);
    }

    /**
     * 删除
     */
    @DeleteMapping("/{id}")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "id", value = "日程id", required = true, dataType = "Long", paramType = "path"),
    })
    @ApiOperation("删除日程")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel deleteAgenda(@LanguageType String languageType,
                                    @CurrentUser User currentUser,
                                    @PathVariable Long id) {
        // The lookup comes before any check, so a missing agenda and another user's agenda both
        // give AGENDA_HAS__NO_EXIST and the caller cannot tell them apart.
        Agenda agenda = agendaService.findById(id);
        //只能删除自己的日程
        if (StringUtils.isEmpty(agenda) || !currentUser.getId().equals(agenda.getUserId())) {
            return ResultModel.error(ResultStatus.AGENDA_HAS__NO_EXIST, languageType);
        }
        // Deletion is soft: the record is saved with delFlag true rather than removed from
        // storage.
        agenda.setDelFlag(true);
        agendaService.saveAgenda(agenda);
        return ResultModel.ok(languageType);
    }

    /**
     * 更新
     */
    @PutMapping("/{id}")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "id", value = "日程id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "agenda", value = "日程", required = true, dataType = "agenda", paramType = "body"),
    })
    @ApiOperation("修改日程")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<Agenda> updateAgenda(@LanguageType String languageType,
                                            @CurrentUser User currentUser,
                                            @PathVariable Long id,
                                            @RequestBody Agenda agenda) {
        // Only the presence of title, start and end is checked here. The times are not parsed, so
        // their text is stored as sent.
        if (StringUtils.isEmpty(agenda) || StringUtils.isEmpty(agenda.getTitle()) || StringUtils.isEmpty(agenda.getStartTime()) || StringUtils.isEmpty(agenda.getEndTime())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        // The path id, not any id in the body, selects the record to change, and ownership is
        // checked on the stored copy.
        Agenda oldAgenda = agendaService.findById(id);
        //只能修改自己的日程
        if (StringUtils.isEmpty(oldAgenda) || !currentUser.getId().equals(oldAgenda.getUserId())) {
            return ResultModel.error(ResultStatus.AGENDA_HAS__NO_EXIST, languageType);
        }
        if (!StringUtils.isEmpty(agenda)) {
            // Only these six fields are copied onto the stored record, so owner, delete flag and
            // any other body fields keep their stored values.
            oldAgenda.setTitle(agenda.getTitle());
            oldAgenda.setStartTime(agenda.getStartTime());
            oldAgenda.setEndTime(agenda.getEndTime());
            oldAgenda.setImportance(agenda.getImportance());
            oldAgenda.setRemind(agenda.getRemind());
            oldAgenda.setRecur(agenda.getRecur());
            agendaService.saveAgenda(oldAgenda);
        }
        // The response is the merged record as it was passed to saveAgenda, not a value returned
        // by it.
        return ResultModel.suc(oldAgenda,languageType);
    }


    /**
     * 查看用户当前拥有的日程，会议，任务列表
     */
    @GetMapping("/queryLists")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = false, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户(可不传)", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "dateString", value = "日期 2018-02-03", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "类型 0全部 1日程 2会议 3任务", required = true, dataType = "string", paramType = "query"),
    })
    @ApiOperation("获取会议，任务，日程集合")
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel countUserCurrentMonthMeeting(@LanguageType String languageType,
                                                    Long companyId,
                                                    @CurrentUser User currentUser,
                                                    String dateString,
                                                    String type) {
        // The meeting map starts empty, so without a companyId an empty map is still returned
        // under meetingMap.
        Map<String, Object> meetingMap = new HashMap<>();
        Map<String, List> agendaMap = new HashMap<>();
        Map<String, Object> taskMap = new HashMap<>();
        Map resultMap = new HashMap<>();

        //按类型进行查询
        if (StringUtils.isNotBlank(type) && Constants.AgendaMeetingTask.agenda.getType().equals(type)) {
            agendaMap = agendaService.findUserMonthAgendaList(companyId, currentUser.getId(), dateString);
            resultMap.put("agendaMap", agendaMap);
            return ResultModel.suc(resultMap, languageType);
        } else if (StringUtils.isNotBlank(type) && Constants.AgendaMeetingTask.meeting.getType().equals(type)) {
            // Meetings are looked up only when a companyId is given; otherwise the reply holds the
            // empty map.
            if (!StringUtils.isEmpty(companyId)) {
                meetingMap = meetingService.findUserMonthMeetingList(companyId, currentUser.getId(), dateString);
            }
            resultMap.put("meetingMap", meetingMap);
            return ResultModel.suc(resultMap, languageType);
        } else if (StringUtils.isNotBlank(type) && Constants.AgendaMeetingTask.task.getType().equals(type)) {
            // Unlike meetings, tasks and agendas are queried even when companyId is null, which is
            // passed straight to the service.
            taskMap = taskService.findByCompanyIdAndCreatorIdAndDate(companyId, currentUser.getId(), dateString);
            resultMap.put("taskMap", taskMap);
            return ResultModel.suc(resultMap, languageType);
        }

        // Combined case for any type that matched no branch above: the three queries run in turn
        // and all three keys are returned. dateString goes unchanged to every service, and no
        // format check happens here.
        if (!StringUtils.isEmpty(companyId)) {
            meetingMap = meetingService.findUserMonthMeetingList(companyId, currentUser.getId(), dateString);
        }
        agendaMap = agendaService.findUserMonthAgendaList(companyId, currentUser.getId(), dateString);
        taskMap = taskService.findByCompanyIdAndCreatorIdAndDate(companyId, currentUser.getId(), dateString);

        resultMap.put("agendaMap", agendaMap);
        resultMap.put("meetingMap", meetingMap);
        resultMap.put("taskMap", taskMap);
        return ResultModel.suc(resultMap, languageType);
    }


}
