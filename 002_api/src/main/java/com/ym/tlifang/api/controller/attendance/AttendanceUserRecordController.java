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
import com.ym.tlifang.attendance.AttendanceHolidays;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUser;
import com.ym.tlifang.attendance.AttendanceUserRecord;
import com.ym.tlifang.attendance.AttendanceWeekday;
import com.ym.tlifang.attendance.AttendanceWorkday;
import com.ym.tlifang.model.attendance.AttendanceModel;
import com.ym.tlifang.model.attendance.AttendancePersonalDetailModel;
import com.ym.tlifang.service.attendance.AttendanceClassesService;
import com.ym.tlifang.service.attendance.AttendanceHolidaysService;
import com.ym.tlifang.service.attendance.AttendanceReportUserService;
import com.ym.tlifang.service.attendance.AttendanceTimeService;
import com.ym.tlifang.service.attendance.AttendanceUserRecordService;
import com.ym.tlifang.service.attendance.AttendanceUserService;
import com.ym.tlifang.service.attendance.AttendanceWeekdayService;
import com.ym.tlifang.service.attendance.AttendanceWifiService;
import com.ym.tlifang.service.attendance.AttendanceWorkdayService;
import com.ym.tlifang.service.company.CompanyMemberInfoService;
import com.ym.tlifang.service.company.CompanyService;
import com.ym.tlifang.service.company.CompanyUserRelationService;
import com.ym.tlifang.service.user.UserService;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("attendanceRecord")
@Api(value = "attendanceRecord", description = "考勤记录")
public class AttendanceUserRecordController extends BaseController {


    @Reference
    private AttendanceUserService attendanceUserService;
    @Reference
    private AttendanceWorkdayService attendanceWorkdayService;
    @Reference
    private AttendanceTimeService attendanceTimeService;
    /**
     * This service alone gets a 30000 ms timeout; the other references keep the defaults.
     */
    @Reference(timeout = 30000, retries = -1)
    private AttendanceUserRecordService attendanceUserRecordService;
    @Reference
    private UserService userService;
    @Reference
    private AttendanceClassesService attendanceClassesService;
    @Reference
    private AttendanceWeekdayService attendanceWeekdayService;
    @Reference
    private CompanyUserRelationService companyUserRelationService;
    @Reference
    private CompanyService companyService;
    @Reference
    private AttendanceWifiService attendanceWifiService;
    @Reference
    private AttendanceReportUserService attendanceReportUserService;
    @Reference
    private AttendanceHolidaysService attendanceHolidaysService;
    @Reference
    private CompanyMemberInfoService companyMemberInfoService;


    /**
     * Records one clock-in for the current user. Checks run in this order: class assignment,
     * active class, platform, today's schedule, used slots, time window. Only then is the record
     * saved.
     */
    @PostMapping
    @ApiOperation(value = "考勤打卡")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<AttendanceUserRecord> addRecord(@LanguageType String languageType, @CurrentUser User currentUser, HttpServletRequest request, Long companyId) throws ParseException {
        // companyId falls back to the user's current company. Every later lookup and the saved
        // record use this resolved value.
        if (companyId == null)
            companyId = currentUser.getCurrentCompany();
        AttendanceUserRecord attendanceUserRecord = new AttendanceUserRecord();
        attendanceUserRecord.setUserId(currentUser.getId());
        //判断班次是否存在
        AttendanceUser attendanceUser = attendanceUserService.findByUserIdAndDelFlagFalse(currentUser.getId(), companyId);
        // A missing assignment and an inactive class give the same error.
        if (attendanceUser == null) {
            return ResultModel.error(ResultStatus.ATTENDCLASSES_NO_EXIST, languageType);
        }
        AttendanceClasses attendanceClasses = attendanceClassesService.findByIdAndStatusTrue(attendanceUser.getClassesId());
        if (attendanceClasses == null)
            return ResultModel.error(ResultStatus.ATTENDCLASSES_NO_EXIST, languageType);

        // The platform header is required before any schedule lookup. "3" counts as the computer
        // and "1" or "2" as the app. Each is refused when the class disables that channel, and any
        // other value passes with pcRecord left unset.
        String platform = request.getHeader("platform");
        if (platform == null) {
            return ResultModel.error(ResultStatus.ATTENDENCE_RECORD, languageType);
        } else {
            if (!attendanceClasses.getComputer() && "3".equals(platform)) {
                return ResultModel.error(ResultStatus.ATTENDENCE_WEB, languageType);
            } else if (!attendanceClasses.getPhone() && ("1".equals(platform) || "2".equals(platform))) {
                return ResultModel.error(ResultStatus.ATTENDENCE_APP, languageType);
            } else if ("3".equals(platform)) {
                attendanceUserRecord.setPcRecord(true);
            }
        }
        // before and after stay 0 on the special-day path; only a regular workday supplies them.
        Integer before = 0;
        Integer after = 0;

        attendanceUserRecord.setCompanyId(companyId);
        Date date = new Date();
        // A special-day rule for this class on this date takes precedence over the holiday and
        // workday checks. Each row must carry "begin" and "end", and they are flattened into
        // begin/end pairs, so periods 08:00-12:00 and 13:00-17:00 become [08:00, 12:00, 13:00,
        // 17:00].
        List<Map<String, Object>> timeList = attendanceWeekdayService.findByTypeTwo(attendanceUser.getClassesId(), date);
        List<String> attendanceTimes = new ArrayList<>();
        if (!StringUtils.isEmpty(timeList) && timeList.size() != 0) {
            for (Map<String, Object> map : timeList) {
                attendanceTimes.add(map.get("begin").toString());
                attendanceTimes.add(map.get("end").toString());
            }

        } else {
            //如果是法定假日
            if (attendanceClasses.getLegal()) {
                AttendanceHolidays attendanceHolidays = attendanceHolidaysService.findByDate(DateUtils.getDate());
                if (attendanceHolidays != null) {
                    return ResultModel.error(ResultStatus.ATTENDWORKDAY_NO_EXIST, languageType);
                }
            }
            AttendanceWorkday attendanceWorkday = attendanceWorkdayService.findByClassesId(attendanceUser.getClassesId(), date);
            if (attendanceWorkday == null) {
                return ResultModel.error(ResultStatus.ATTENDWORKDAY_NO_EXIST, languageType);
            }
            // A missing before or after allowance counts as 0 minutes.
            before = attendanceWorkday.getBeforeTime() == null ? 0 : attendanceWorkday.getBeforeTime();
            after = attendanceWorkday.getAfterTime() == null ? 0 : attendanceWorkday.getAfterTime();
            List<AttendanceTime> attendanceTimeList = attendanceWorkday.getAttendanceTimeList();
            for (AttendanceTime attendanceTime : attendanceTimeList) {
                attendanceTimes.add(attendanceTime.getBegin());
                attendanceTimes.add(attendanceTime.getEnd());
            }
        }

        // Date and time are both formatted from the same instant, so a clock-in near midnight
        // cannot get a date from one day and a time from the next. The formatters are local to
        // this call.
        SimpleDateFormat dateFm = new SimpleDateFormat("yyyy-MM-dd");
        String attendanceDate = dateFm.format(date);
        attendanceUserRecord.setAttendanceDate(attendanceDate);
        dateFm = new SimpleDateFormat("HH:mm:ss");
        String time = dateFm.format(date);
        attendanceUserRecord.setTime(time);
        // degree is the number of clock-ins already stored for this user, company and day, and it
        // indexes the next slot in attendanceTimes. With two periods there are 4 slots: degree 2
        // gives signTime = the second period's begin, and degree 4 is rejected because every slot
        // is used.
        Integer degree = attendanceUserRecordService.findDegree(currentUser.getId(), companyId, attendanceDate);
        if (degree >= attendanceTimes.size()) {
            return ResultModel.error(ResultStatus.ATTENDRECORDNO_EXIST, languageType);
        }
        // null means the current time has not reached a window for this slot. Otherwise the list
        // is read by position: nextType, status, signResult, throughTime. A blank throughTime is
        // stored as null, and a non-numeric one makes Integer.valueOf throw.
        List<String> strings = attendanceUserRecordService.findStatusAndType(currentUser.getId(), attendanceTimes, date, degree, companyId, before, after);
        if (strings == null) {
            return ResultModel.error(ResultStatus.ATTENDANCE_TIME_NOT_REACH, languageType);
        }
        attendanceUserRecord.setNextType(strings.get(0));
        attendanceUserRecord.setStatus(strings.get(1));
        attendanceUserRecord.setSignResult(strings.get(2));
        attendanceUserRecord.setThroughTime(StringUtils.isEmpty(strings.get(3)) ? null : Integer.valueOf(strings.get(3)));
        attendanceUserRecord.setSignTime(attendanceTimes.get(degree));
        attendanceUserRecord = attendanceUserRecordService.save(attendanceUserRecord);
        // allTimes is set on the object returned by save, after saving, so this save call never
        // receives it. Example: degree 0 gives allTimes 2.
        attendanceUserRecord.setAllTimes(degree + 2);
        return ResultModel.suc(attendanceUserRecord, languageType);
    }

    @RequestMapping(method = RequestMethod.GET, value = "/{companyId}")
    @ApiOperation(value = "考勤列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<List<AttendanceUserRecord>> getOne(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long companyId) {
        // userId is the viewer here, so only approved membership in the path company is required.
        if (mayNotSee(companyId, currentUser, currentUser.getId())) {
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Lists every record in the company for today's date, formatted yyyy-MM-dd.
        List<AttendanceUserRecord> attendanceUserRecordList = attendanceUserRecordService.findByCompanyIdDate(companyId, sdf.format(new Date()));
        for (AttendanceUserRecord attendanceUserRecord : attendanceUserRecordList) {
            // Each record costs one user lookup to fill in the display name.
            User user = userService.findOne(attendanceUserRecord.getUserId());
            attendanceUserRecord.setName(user.getName());
        }
        return ResultModel.suc(attendanceUserRecordList, languageType);
    }

    /**
     * Reports today's schedule for the user in their current company. Every outcome is a success
     * carrying a type: noClass, noStatus, noWork or work.
     */
    @RequestMapping(method = RequestMethod.GET)
    @ApiOperation(value = "当日考勤时间")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<AttendanceModel> getList(@LanguageType String languageType, @CurrentUser User currentUser) throws Exception {
        Date date = new Date();
        AttendanceUser attendanceUser = attendanceUserService.findByUserIdAndDelFlagFalse(currentUser.getId(), currentUser.getCurrentCompany());
        if (attendanceUser == null) {
            return ResultModel.suc(new AttendanceModel(Constants.AttendanceType.noClass.getType(), Constants.AttendanceType.noClass.getName(), null), languageType);
        }
        AttendanceClasses attendanceClasses = attendanceClassesService.findByIdAndStatusTrue(attendanceUser.getClassesId());
        if (attendanceClasses == null)
            return ResultModel.suc(new AttendanceModel(Constants.AttendanceType.noStatus.getType(), Constants.AttendanceType.noStatus.getName(), null), languageType);
        List<Map<String, Object>> list = null;
        List<String> address = new ArrayList<>();
        // positionArray is a JSON list of objects with latitude, longitude and attendanceRange,
        // flattened three entries per position. Only the first position (entries 0 to 2) is
        // returned. With no positions, all three fields are empty strings.
        if (!StringUtils.isEmpty(attendanceClasses.getPositionArray())) {
            list = JsonUtil.jackson.readValue(attendanceClasses.getPositionArray(), List.class);
            for (Map<String, Object> map : list) {
                address.add(map.get("latitude").toString());
                address.add(map.get("longitude").toString());
                address.add(map.get("attendanceRange").toString());
            }
        }

        // A weekday match for today ends the call as a rest day, before special times, holidays or
        // workday rules are consulted.
        AttendanceWeekday attendanceWeekday = attendanceWeekdayService.findByType(attendanceUser.getClassesId(), date);
        if (attendanceWeekday != null) {
            return ResultModel.suc(new AttendanceModel(Constants.AttendanceType.noWork.getType(), Constants.AttendanceType.noWork.getName(), null), languageType);
        }

        List<AttendanceTime> attendanceTimeList = attendanceWeekdayService.findByTypeTwo(attendanceUser.getClassesId(), date);
        // Special-day times for today take precedence over the holiday and workday rules, as in
        // addRecord.
        if (!StringUtils.isEmpty(attendanceTimeList) && attendanceTimeList.size() != 0) {
            return ResultModel.suc(new AttendanceModel(Constants.AttendanceType.work.getType(), Constants.AttendanceType.work.getName(), attendanceTimeList,
                    address.size() == 0 ? "" : address.get(0), address.size() == 0 ? "" : address.get(1), address.size() == 0 ? "" : address.get(2),
                    attendanceClasses.getWifiArray() == null ? null : attendanceWifiService.findSomeWifi(JsonUtil.jackson.readValue(attendanceClasses.getWifiArray(), List.class))), languageType);
        } else {
            if (attendanceClasses.getLegal()) {
                AttendanceHolidays attendanceHolidays = attendanceHolidaysService.findByDate(DateUtils.getDate());
                if (attendanceHolidays != null) {
                    return ResultModel.suc(new AttendanceModel(Constants.AttendanceType.noWork.getType(), Constants.AttendanceType.noWork.getName(), null), languageType);
                }
            }
            AttendanceWorkday attendanceWorkday = attendanceWorkdayService.findByClassesId(attendanceUser.getClassesId(), date);
            if (attendanceWorkday == null) {
                return ResultModel.suc(new AttendanceModel(Constants.AttendanceType.noWork.getType(), Constants.AttendanceType.noWork.getName(), null), languageType);
            }
            attendanceTimeList = attendanceWorkday.getAttendanceTimeList();
            // The wifi list is null when the class has no wifiArray. Otherwise the JSON list is
            // resolved through the wifi service.
            return ResultModel.suc(new AttendanceModel(Constants.AttendanceType.work.getType(), Constants.AttendanceType.work.getName(), attendanceTimeList,
                    address.size() == 0 ? "" : address.get(0), address.size() == 0 ? "" : address.get(1), address.size() == 0 ? "" : address.get(2),
                    attendanceClasses.getWifiArray() == null ? null : attendanceWifiService.findSomeWifi(JsonUtil.jackson.readValue(attendanceClasses.getWifiArray(), List.class))), languageType);
        }

    }


    @RequestMapping(method = RequestMethod.GET, value = "/record")
    @ApiOperation(value = "考勤状态")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<AttendanceUserRecord> getRecordList(@LanguageType String languageType, @CurrentUser User currentUser) {
        // Returns the record the service finds for this user in the current company. A null result
        // is still wrapped as success.
        AttendanceUserRecord attendanceUserRecord = attendanceUserRecordService.findByUserId(currentUser.getId(), currentUser.getCurrentCompany());
        return ResultModel.suc(attendanceUserRecord, languageType);
    }

    @RequestMapping(method = RequestMethod.GET, value = "web/record/date/id")
    @ApiOperation(value = "Web端-个人某月考勤记录明细")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "id", value = "用户id", required = false, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "date", value = "年月", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<Map<String, Object>> getWebPersonRecord(@LanguageType String languageType, @CurrentUser User currentUser, Long id, String date) {
        // date defaults to the current month as yyyy-MM, and id defaults to the viewer. Viewing
        // another id requires power in the current company.
        if (StringUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            date = sdf.format(new Date());
        }
        if (StringUtils.isEmpty(id))
            id = currentUser.getId();
        if (mayNotSee(currentUser.getCurrentCompany(), currentUser, id))
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        return ResultModel.suc(attendanceUserRecordService.findWebPersonRecord(id, currentUser.getCurrentCompany(), date), languageType);
    }

    @RequestMapping(method = RequestMethod.GET, value = "app/record/date/id")
    @ApiOperation(value = "app端-个人某月考勤记录明细")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "id", value = "用户id", required = false, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "date", value = "年月", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = false, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<List<AttendanceUserRecord>> getAppPersonRecord(@LanguageType String languageType, @CurrentUser User currentUser, Long id, String date, Long companyId) {
        if (StringUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            date = sdf.format(new Date());
        }
        if (StringUtils.isEmpty(id))
            id = currentUser.getId();
        // A current company is required even when companyId is given. The permission check and the
        // query then use the same resolved company.
        if (currentUser.getCurrentCompany() == null)
            return ResultModel.error(ResultStatus.COMPANY_NO_EXIST, languageType);
        // The resolved company is used for both the check and the query so they cannot disagree.
        if (mayNotSee(companyId == null ? currentUser.getCurrentCompany() : companyId, currentUser, id))
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        return ResultModel.suc(attendanceUserRecordService.findAppPersonRecord(id, companyId == null ? currentUser.getCurrentCompany() : companyId, date), languageType);
    }


    @RequestMapping(method = RequestMethod.GET, value = "/getNotFormalDetail")
    @ApiOperation(value = "APP查看个人某月考勤迟到早退缺勤异常详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "date", value = "年月", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "类型，4：迟到，3早退，2缺勤", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<List<AttendancePersonalDetailModel>> getNotFormalDetail(@LanguageType String languageType, @CurrentUser User currentUser, String date, String type) throws Exception {
        //缺勤
        if (type.equals("2")) {
            return attendanceReportUserService.findPersonalDetail(currentUser.getId(), currentUser.getCurrentCompany(), date, languageType);
        } else {
            return attendanceUserRecordService.findPersonalDetail(currentUser.getId(), currentUser.getCurrentCompany(), date, type, languageType);
        }
    }

    @RequestMapping(method = RequestMethod.GET, value = "/getRecord")
    @Authorization
    public ResultModel getRecord(@LanguageType String languageType, @CurrentUser User currentUser, String date, Long companyId) throws Exception {
        if (mayNotSee(companyId, currentUser, currentUser.getId())) {
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        }
        // A trailing % is appended to date so that a LIKE pattern matches every day under that
        // prefix, for example a yyyy-MM month.
        return ResultModel.suc(attendanceUserRecordService.findMonthRecord(companyId, date + "%", languageType), languageType);
    }

    /**
     * 用户不是该公司成员，或要看别人的考勤而不是该公司管理员
     */
    private boolean mayNotSee(Long companyId, User currentUser, Long userId) {
        // True when the viewer is not an approved member of the company, or when viewing another
        // user without power in it. Membership is checked first, and noPower is called only when
        // userId differs from the viewer, so a member always passes for their own data.
        return companyMemberInfoService.findByCompanyIdAndUserIdAndStatus(companyId, currentUser.getId(), Constants.AuditStatus.adopt.getType()) == null
                || (!currentUser.getId().equals(userId) && companyMemberInfoService.noPower(companyId, currentUser.getId()));
    }
}
