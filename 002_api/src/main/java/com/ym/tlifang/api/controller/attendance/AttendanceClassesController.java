/*
 * Manages a company's attendance shifts over HTTP: saving a shift with its members, workdays and
 * time slots; listing a company's shifts; soft-deleting a shift; returning one shift with members
 * and Wi-Fi; and switching a shift on or off. The write endpoints share a gate order: caller must
 * pass the noPower admin check, then the shift must exist, then it must belong to the caller's
 * current company. A saved shift's children are rebuilt from the request on each save, with
 * workdayList[i] paired by index to timeList[i], the same parallel shape the read endpoints
 * return. When a shift is saved or switched with status true, the shift service is asked to
 * schedule its next reminder.
 */
package com.ym.tlifang.api.controller.attendance;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.controller.BaseController;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUser;
import com.ym.tlifang.attendance.AttendanceWifi;
import com.ym.tlifang.attendance.AttendanceWorkday;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.service.attendance.AttendanceClassesService;
import com.ym.tlifang.service.attendance.AttendanceHolidaysService;
import com.ym.tlifang.service.attendance.AttendanceTimeService;
import com.ym.tlifang.service.attendance.AttendanceUserService;
import com.ym.tlifang.service.attendance.AttendanceWeekdayService;
import com.ym.tlifang.service.attendance.AttendanceWifiService;
import com.ym.tlifang.service.attendance.AttendanceWorkdayService;
import com.ym.tlifang.service.company.CompanyMemberInfoService;
import com.ym.tlifang.service.company.CompanyService;
import com.ym.tlifang.service.push.XgPushService;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.JsonUtil;
import com.ym.tlifang.util.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 班次
 */
@RestController
@RequestMapping("attendanceClasses")
@Api(value = "attendanceClasses", description = "班次")
public class AttendanceClassesController extends BaseController {

    @Reference
    private CompanyService companyService;

    @Reference
    private AttendanceClassesService attendanceClassesService;

    @Reference
    private AttendanceUserService attendanceUserService;

    @Reference
    private AttendanceWorkdayService attendanceWorkdayService;

    @Reference
    private AttendanceTimeService attendanceTimeService;

    @Reference
    private AttendanceHolidaysService attendanceHolidaysService;

    @Reference
    private AttendanceWeekdayService attendanceWeekdayService;

    @Reference
    private CompanyMemberInfoService companyMemberInfoService;

    @Reference
    private UserService userService;

    @Reference
    private XgPushService xgPushService;

    @Reference
    private AttendanceWifiService attendanceWifiService;

    /**
     * Creates a shift when the body has no id and updates it when it does; child rows are wiped
     * and recreated rather than merged.
     */
    @PostMapping
    @ApiOperation(value = "保存班次")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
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
    public ResultModel<AttendanceClasses> addAttendanceClasses(@LanguageType String languageType, @CurrentUser User currentUser, @RequestBody AttendanceClasses attendanceClasses) throws Exception {
        // 校验
        if (StringUtils.isEmpty(attendanceClasses) || StringUtils.isEmpty(currentUser.getCurrentCompany()) || StringUtils.isEmpty(attendanceClasses.getClassName())
                || StringUtils.isEmpty(attendanceClasses.getWhetherMendSign())
                || StringUtils.isEmpty(attendanceClasses.getRemind()) || StringUtils.isEmpty(attendanceClasses.getCompanyMemberInfoList()) || StringUtils.isEmpty(attendanceClasses.getWorkdayList())
                || StringUtils.isEmpty(attendanceClasses.getTimeList()) || StringUtils.isEmpty(attendanceClasses.getStatus()) || StringUtils.isEmpty(attendanceClasses.getLegal())
                || attendanceClasses.getWorkdayList().size() != attendanceClasses.getTimeList().size()) {
            // Any missing required field, or a workday list and time list of different lengths,
            // ends here; the lengths must match because the loop below takes timeLists.get(i) for
            // each saved workday, e.g. 2 workdays with 3 time lists is rejected.
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        //查看用户 该操作是否有此操作权限？
        //判断当前用户是否是管理员
        Boolean noPower = companyMemberInfoService.noPower(currentUser.getCurrentCompany(), currentUser.getId());
        // A caller without admin rights gets the same ATTENDENCE_NO_EXIST code used below for
        // another company's shift.
        if (noPower) {
            return ResultModel.error(ResultStatus.ATTENDENCE_NO_EXIST, languageType);
        }
        // 判断班次是否存在且属于当前公司
        if (attendanceClasses.getId() != null) {
            // An id in the body means update, so the stored shift must exist and belong to the
            // caller's current company before anything is overwritten.
            AttendanceClasses attendanceClassesTwo = attendanceClassesService.findById(attendanceClasses.getId());
            if (attendanceClassesTwo == null) {
                return ResultModel.error(ResultStatus.ATTENDCLASSES_NO_EXIST, languageType);
            }
            // Compares stored companyId with the caller's company; a stored shift with a null
            // companyId would throw here.
            if (!attendanceClassesTwo.getCompanyId().equals(currentUser.getCurrentCompany())) {
                return ResultModel.error(ResultStatus.ATTENDENCE_NO_EXIST, languageType);
            }
        }
        //班次关联无线
        if (attendanceClasses.getWifiIds() != null) {
            // Wi-Fi ids are stored as a JSON text in wifiArray; getClasses parses it back. With no
            // wifiIds, wifiArray keeps whatever the body sent.
            attendanceClasses.setWifiArray(JsonUtil.jackson.writeValueAsString(attendanceClasses.getWifiIds()));
        }

        // 组装班次
        attendanceClasses.setCompanyId(currentUser.getCurrentCompany());
        // The three child lists are taken from the request object before it is replaced by the
        // save result, so the loops below use what the client sent whatever save returns.
        List<CompanyMemberInfo> userArray = attendanceClasses.getCompanyMemberInfoList();
        List<AttendanceWorkday> workdayList = attendanceClasses.getWorkdayList();
        List<List<AttendanceTime>> timeLists = attendanceClasses.getTimeList();

        // The saved shift supplies the id that every child row below is stamped with, including a
        // freshly generated id on create.
        attendanceClasses = attendanceClassesService.save(attendanceClasses);
        //先删除所有备选班次时间
        attendanceTimeService.deleteAllClassTime(attendanceClasses.getId());
        //先删除所有备选班次日期
        attendanceWorkdayService.deleteAllWorkDay(attendanceClasses.getId());
        //删除所有备选班次用户
        attendanceUserService.deleteAllUser(attendanceClasses.getId());

        // 组装备选班次关联用户
        for (CompanyMemberInfo companyMemberInfo : userArray) {
            // Before assigning the member, any active assignment of that user in this company is
            // flagged deleted, so moving a user to this shift retires their previous active one.
            AttendanceUser attendanceUser = attendanceUserService.findByUserIdAndDelFlagFalse(companyMemberInfo.getUserId(), currentUser.getCurrentCompany());
            if (attendanceUser != null) {
                //改变备选班次状态
                attendanceUser.setDelFlag(true);
                attendanceUserService.save(attendanceUser);
            }
            // A new object is built so the save inserts a fresh row instead of overwriting the row
            // just retired.
            attendanceUser = new AttendanceUser();

            attendanceUser.setClassesId(attendanceClasses.getId());
            attendanceUser.setUserId(companyMemberInfo.getUserId());
            attendanceUser.setCompanyId(currentUser.getCurrentCompany());
            attendanceUserService.save(attendanceUser);
        }

        // 组装备选班次时间
        for (AttendanceWorkday attendanceWorkday : workdayList) {
            // Workdays are stamped with the shift id before the bulk save, whose result provides
            // the workday ids needed for the time slots.
            attendanceWorkday.setClassesId(attendanceClasses.getId());
        }
        workdayList = attendanceWorkdayService.saveAll(workdayList);

        // Index i pairs each saved workday with the time list at the same position, relying on
        // saveAll returning workdays in input order; e.g. workdays [A, B] and times [[t1, t2],
        // [t3]] give t1 and t2 workday A's id and t3 B's.
        for (int i = 0; i < workdayList.size(); i++) {
            List<AttendanceTime> timeList = timeLists.get(i);
            for (AttendanceTime attendanceTime : timeList) {
                attendanceTime.setClassesId(attendanceClasses.getId());
                attendanceTime.setWorkdayId(workdayList.get(i).getId());
            }
            attendanceTimeService.saveAll(timeList);
        }

        //开启自动提醒功能
        if (attendanceClasses.getStatus()) {
            // Only a true status schedules the next reminder; a false status leaves scheduling
            // untouched here.
            attendanceClassesService.setNextNoticeTimeScheduleTask(currentUser.getCurrentCompany(), attendanceClasses.getId());
        }
        // Returns the saved shift as returned by the service, without the request's member,
        // workday and time lists re-attached.
        return ResultModel.suc(attendanceClasses, languageType);
    }

    /**
     * Lists shifts of the company named in the path, which can differ from the caller's current
     * company.
     */
    @RequestMapping(method = RequestMethod.GET, value = "/{companyId}")
    @ApiOperation(value = "班次列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Long", paramType = "path"),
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
    public ResultModel<List<AttendanceClasses>> getOne(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long companyId) {
        //只能查看所在公司的班次
        if (companyMemberInfoService.findByCompanyIdAndUserIdAndStatus(companyId, currentUser.getId(), Constants.AuditStatus.adopt.getType()) == null) {
            // The caller must be an approved (adopt) member of the path company, checked against
            // that company rather than the current one.
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        }
        // Only shifts not flagged deleted are returned.
        List<AttendanceClasses> attendanceClassesList = attendanceClassesService.findByCompanyIdAndDelFlagFalse(companyId);

        for (AttendanceClasses attendanceClasses : attendanceClassesList) {
            List<List<AttendanceTime>> attendanceTimes = new ArrayList<>();
            // For each shift, its active workdays are loaded and each workday's own time list is
            // appended in the same order, rebuilding the parallel workdayList/timeList shape that
            // the save endpoint accepts.
            List<AttendanceWorkday> attendanceWorkdayList = attendanceWorkdayService.findByClassesIdAndDelFlagFalse(attendanceClasses.getId());

            for (AttendanceWorkday attendanceWorkday : attendanceWorkdayList) {
                attendanceTimes.add(attendanceWorkday.getAttendanceTimeList());
            }
            attendanceClasses.setWorkdayList(attendanceWorkdayList);
            attendanceClasses.setTimeList(attendanceTimes);
        }
        // Member lists and Wi-Fi data are not filled in for the list view; getClasses does that
        // for a single shift.
        return ResultModel.suc(attendanceClassesList, languageType);
    }

    /**
     * Soft-deletes a shift and its members, workdays and times by setting delFlag; no rows are
     * removed.
     */
    @RequestMapping(method = RequestMethod.DELETE, value = "/class/{classId}")
    @ApiOperation(value = "删除班次")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "classId", value = "班次id", required = true, dataType = "Long", paramType = "path"),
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
    public ResultModel deleteClasses(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long classId) {
        //查看用户 该操作是否有此操作权限？
        //判断当前用户是否是管理员
        Boolean noPower = companyMemberInfoService.noPower(currentUser.getCurrentCompany(), currentUser.getId());
        // Same admin gate as the save endpoint; non-admins get ATTENDENCE_NO_EXIST.
        if (noPower) {
            return ResultModel.error(ResultStatus.ATTENDENCE_NO_EXIST, languageType);
        }

        // 判断班次存在不存在
        AttendanceClasses attendanceClasses = attendanceClassesService.findById(classId);
        // A missing id and an unknown id both end here with ATTENDCLASSES_NO_EXIST.
        if (attendanceClasses == null) {
            return ResultModel.error(ResultStatus.ATTENDCLASSES_NO_EXIST, languageType);
        }
        // 判断班次是否属于当前公司
        if (!currentUser.getCurrentCompany().equals(attendanceClasses.getCompanyId())) {
            // A shift owned by another company is refused with the same code as a missing
            // permission.
            return ResultModel.error(ResultStatus.ATTENDENCE_NO_EXIST, languageType);
        }
        //删除班次
        attendanceClasses.setDelFlag(true);
        // The shift is flagged first; its child rows are then flagged one save at a time, so a
        // failure midway leaves some children still active.
        attendanceClasses = attendanceClassesService.save(attendanceClasses);
        //删除班次关联用户
        List<AttendanceUser> attendanceUserList = attendanceUserService.findByClassesId(classId);
        // findByClassesId is not filtered by delFlag in its name, so rows already flagged deleted
        // are saved again with the same flag.
        for (AttendanceUser attendanceUser : attendanceUserList) {
            attendanceUser.setDelFlag(true);
            attendanceUser = attendanceUserService.save(attendanceUser);
        }

        //删除班次关联日期
        List<AttendanceWorkday> attendanceWorkdayList = attendanceWorkdayService.findByClassesIdAndDelFlagFalse(classId);
        // Only active workdays are flagged; ones already deleted are skipped.
        for (AttendanceWorkday attendanceWorkday : attendanceWorkdayList) {
            attendanceWorkday.setDelFlag(true);
            attendanceWorkday = attendanceWorkdayService.save(attendanceWorkday);
        }

        //删除班次关联时间
        List<AttendanceTime> attendanceTimeList = attendanceTimeService.findByClassesIdAndDelFlagFalse(classId);
        // Time slots are found by shift id, not through the workdays, so slots of every active
        // workday are covered.
        for (AttendanceTime attendanceTime : attendanceTimeList) {
            attendanceTime.setDelFlag(true);
            attendanceTime = attendanceTimeService.save(attendanceTime);
        }
        // Success returns no payload.
        return ResultModel.ok(languageType);
    }

    /**
     * Returns one shift with its workdays, time slots, approved members and Wi-Fi records.
     */
    @RequestMapping(method = RequestMethod.GET, value = "/class/{classId}")
    @ApiOperation(value = "查看单个班次")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "classId", value = "班次id", required = true, dataType = "Long", paramType = "path"),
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
    public ResultModel<AttendanceClasses> getClasses(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long classId) throws Exception {
        // No admin check here: any caller whose current company owns the shift may read it.
        AttendanceClasses attendanceClasses = attendanceClassesService.findById(classId);
        if (attendanceClasses == null) {
            return ResultModel.error(ResultStatus.ATTENDCLASSES_NO_EXIST, languageType);
        }
        // 判断班次是否属于当前公司
        if (!attendanceClasses.getCompanyId().equals(currentUser.getCurrentCompany())) {
            // Ownership is checked against the current company, matching the member lookup below.
            return ResultModel.error(ResultStatus.ATTENDENCE_NO_EXIST, languageType);
        }
        // 组装返回信息
        // 班次日期
        List<List<AttendanceTime>> attendanceTimes = new ArrayList<>();
        // Builds the same parallel workday/time-list shape as the list endpoint.
        List<AttendanceWorkday> attendanceWorkdayList = attendanceWorkdayService.findByClassesIdAndDelFlagFalse(attendanceClasses.getId());

        for (AttendanceWorkday attendanceWorkday : attendanceWorkdayList) {
            attendanceTimes.add(attendanceWorkday.getAttendanceTimeList());
        }

        // 班次成员
        List<AttendanceUser> attendanceUserList = attendanceUserService.findByClassesId(attendanceClasses.getId());
        // Members are rebuilt from the shift's user rows, not from stored member info.
        List<CompanyMemberInfo> companyMemberInfoList = new ArrayList<>();
        for (AttendanceUser attendanceUser : attendanceUserList) {
            // A user is included only if still an approved member of the current company; others
            // are dropped silently.
            CompanyMemberInfo companyMemberInfo = companyMemberInfoService.findByCompanyIdAndUserIdAndStatus(currentUser.getCurrentCompany(), attendanceUser.getUserId(), Constants.AuditStatus.adopt.getType());
            if (companyMemberInfo != null) {
                // Avatar and name are copied from the linked User onto the member info for the
                // response.
                User user = companyMemberInfo.getUser();
                companyMemberInfo.setAvatar(user.getAvatar());
                companyMemberInfo.setName(user.getName());
                companyMemberInfoList.add(companyMemberInfo);
            }
        }
        attendanceClasses.setCompanyMemberInfoList(companyMemberInfoList);
        attendanceClasses.setWorkdayList(attendanceWorkdayList);
        attendanceClasses.setTimeList(attendanceTimes);

        //关联wifi
        if (attendanceClasses.getWifiArray() != null) {
            // wifiArray is parsed as a JSON list and passed to findSomeWifi; wifiIds are then
            // rebuilt from the records found, so stored ids with no matching Wi-Fi record drop out
            // of both lists.
            attendanceClasses.setWifiList(attendanceWifiService.findSomeWifi(JsonUtil.jackson.readValue(attendanceClasses.getWifiArray(), List.class)));
            List<Integer> wifiIds = new ArrayList<>();
            for (AttendanceWifi attendanceWifi : attendanceClasses.getWifiList()) {
                // Each Wi-Fi id is narrowed from Long to int to fill the integer id list.
                wifiIds.add(attendanceWifi.getId().intValue());
            }
            attendanceClasses.setWifiIds(wifiIds);
        }

        // Returns the enriched shift; fields set above exist only in this response object.
        return ResultModel.suc(attendanceClasses, languageType);
    }

    /**
     * Switches a shift on or off through GET with id and status as query parameters.
     */
    @RequestMapping(method = RequestMethod.GET, value = "/id/status")
    @ApiOperation(value = "修改考勤状态")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "id", value = "班次id", required = false, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "status", value = "开启状态", required = false, dataType = "Boolean", paramType = "query"),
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
    public ResultModel updateStatus(@LanguageType String languageType, @CurrentUser User currentUser, Long id, Boolean status) {
        // Only status is checked for null; a null id reaches findById.
        if (status == null) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        //判断当前用户是否是管理员
        Boolean noPower = companyMemberInfoService.noPower(currentUser.getCurrentCompany(), currentUser.getId());
        if (noPower) {
            return ResultModel.error(ResultStatus.ATTENDENCE_NO_EXIST, languageType);
        }
        // Same existence and ownership checks as the delete endpoint, after the admin gate.
        AttendanceClasses attendanceClasses = attendanceClassesService.findById(id);
        if (attendanceClasses == null) {
            return ResultModel.error(ResultStatus.ATTENDCLASSES_NO_EXIST, languageType);
        }
        // 判断班次是否属于当前公司
        if (!attendanceClasses.getCompanyId().equals(currentUser.getCurrentCompany())) {
            return ResultModel.error(ResultStatus.ATTENDENCE_NO_EXIST, languageType);
        }
        attendanceClasses.setStatus(status);
        // The new status is stored before any reminder is scheduled; switching off only stores the
        // flag.
        attendanceClasses = attendanceClassesService.save(attendanceClasses);

        //开启
        if (status) {
            //启动自动提醒任务
            attendanceClassesService.setNextNoticeTimeScheduleTask(attendanceClasses.getCompanyId(), attendanceClasses.getId());
        }

        // Success returns no payload.
        return ResultModel.ok(languageType);
    }

}
