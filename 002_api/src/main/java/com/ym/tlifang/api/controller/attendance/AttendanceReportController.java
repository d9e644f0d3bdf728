/*
 * Serves the company attendance statistics endpoints under "attendanceReport", and holds no logic
 * beyond request checks and default values. Most of the work goes to remote services. The export
 * endpoint is the one that builds anything itself. It reads the month's reports, writes a
 * spreadsheet row for every member, and streams an .xlsx file straight to the response instead of
 * returning JSON. The other endpoints return a caller's own monthly counters, every member's
 * counters, and month, day, day-detail and paged summaries. Five of the seven endpoints carry
 * @Authorization and read the caller from @CurrentUser. The export instead takes the user id from
 * its own token parameter.
 */
package com.ym.tlifang.api.controller.attendance;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.controller.BaseController;
import com.ym.tlifang.attendance.AttendanceReport;
import com.ym.tlifang.attendance.AttendanceReportUser;
import com.ym.tlifang.excel.ExportExcel;
import com.ym.tlifang.model.attendance.DayCountDetailModel;
import com.ym.tlifang.model.attendance.DayCountModel;
import com.ym.tlifang.model.attendance.GetNewMonthCountModel;
import com.ym.tlifang.model.attendance.MonthCountModel;
import com.ym.tlifang.service.attendance.AttendanceDayCountService;
import com.ym.tlifang.service.attendance.AttendanceDayTotalService;
import com.ym.tlifang.service.attendance.AttendanceOutsideService;
import com.ym.tlifang.service.attendance.AttendanceReportService;
import com.ym.tlifang.service.attendance.AttendanceReportUserService;
import com.ym.tlifang.service.attendance.AttendanceUserRecordService;
import com.ym.tlifang.service.company.CompanyMemberInfoService;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.DateUtils;
import com.ym.tlifang.util.JsonUtil;
import com.ym.tlifang.util.JwtUtil;
import com.ym.tlifang.util.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Row;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * A REST controller whose handlers each return a ResultModel built from the service results, or an
 * error status chosen from the request's language.
 */
@RestController
@RequestMapping("attendanceReport")
@Api(value = "attendanceReport", description = "考勤统计")
public class AttendanceReportController extends BaseController {

    /**
     * These are Dubbo remote references, and the class declares no other fields, so every request
     * reads its data fresh through these services.
     */
    @Reference
    private AttendanceReportService attendanceReportService;
    @Reference
    private AttendanceReportUserService attendanceReportUserService;
    @Reference
    private AttendanceOutsideService attendanceOutsideService;
    @Reference
    private CompanyMemberInfoService companyMemberInfoService;
    @Reference
    private AttendanceDayTotalService attendanceDayTotalService;
    @Reference
    private AttendanceDayCountService attendanceDayCountService;
    @Reference
    private AttendanceUserRecordService attendanceUserRecordService;

    @GetMapping("/export")
    @ApiOperation(value = "考勤统计表-导出")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "date", value = "日期", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "long", paramType = "query"),
            @ApiImplicitParam(name = "token", value = "token串", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")

    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    public ResultModel exportRecord(String languageType, String token, HttpServletResponse response,String date, Long companyId) throws Exception {
        // The user id comes from the token query parameter rather than from @CurrentUser, because
        // this handler carries no @Authorization.
        Long userId = Long.valueOf(JwtUtil.checkTokenRtnUserId(token));
        // When noPower reports true for this company and user, the request stops with PARAM_ERROR
        // and no workbook is created.
        Boolean noPower = companyMemberInfoService.noPower(companyId, userId);
        if(noPower){
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        // More than one report may come back for the month, and each one is written below the
        // previous one in the same sheet.
        List<AttendanceReport> attendanceReportList = attendanceReportService.findReportList(companyId, date);
        // An empty report list returns ATTENDENCE_COUNT before any workbook exists, so the null
        // exportExcel below is never used on that path.
        if(attendanceReportList.size()==0){
            return ResultModel.error(ResultStatus.ATTENDENCE_COUNT, languageType);
        }
        // exportExcel and row stay null until the first report builds the header, so the layout of
        // the whole sheet comes from that first report's date and dayTimes.
        Boolean firstTime = true;
        ExportExcel exportExcel = null;
        Row row = null;
        for (AttendanceReport attendanceReport:attendanceReportList){
            if(firstTime){
                List<String> strings = new ArrayList<>();
                // The department header is padded with spaces on both sides.
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"          Department          ":"          所属部门          ");
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"Name":"姓名");
                    // Runs i from 1 to getDayTimes() inclusive, adding one header column per day
                    // of the month.
                    for (Integer i=1; i<attendanceReport.getDayTimes()+1; ){
                        String attendanceReportDate = attendanceReport.getDate();
                        // getDate() must be in yyyy-MM form for the parse below to succeed. For
                        // day 5 the string ends "-05 00:00:00". Any other shape makes
                        // LocalDateTime.parse throw DateTimeParseException.
                        String dates = attendanceReportDate + "-"+ (i<10? "0"+i.toString():i.toString()) + " 00:00:00";
                        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                        LocalDateTime localDateTime = LocalDateTime.parse(dates, df);
                        // getValue() follows ISO numbering from 1 for Monday to 7 for Sunday.
                        // Saturday and Sunday headers show their Chinese labels in both languages,
                        // while other days show the zero-padded day number.
                        int value = localDateTime.getDayOfWeek().getValue();
                        if(value==6){
                            strings.add("六");
                        }else if(value==7){
                            strings.add("日");
                        }else {
                            if(i<10){
                                strings.add("0"+i.toString());
                            }else {
                                strings.add(i.toString());
                            }
                        }
                        i++;
                    }
                // Eight summary headers follow the day columns. For a 30-day month the header
                // covers columns 0 to 39: department, name, days 1 to 30 in columns 2 to 31, and
                // the summaries in columns 32 to 39.
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"Day of attendance":"应出勤天数");
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"Actual attendance days":"实际出勤天数");
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"Number of hours off":"请假时数");
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"Lateness":"迟到次数");
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"The late time":"迟到时长(分钟)");
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"Early retirement times":"早退次数");
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"The early time":"早退时长(分钟)");
                strings.add(Constants.LanguageType.US.getName().equals(languageType)?"Overtime hours":"加班时长");
                // The sheet title is the report month followed by the localized title text.
                // dayTimes is passed so the workbook knows how many day columns there are.
                exportExcel = new ExportExcel(attendanceReport.getDate()+(Constants.LanguageType.US.getName().equals(languageType)?"Attendance statistics":"考勤统计"), strings, "0", attendanceReport.getDayTimes());
                // After the header, one empty row is always open. Each member fills the current
                // row and then opens the next, and every row is 100 points high to fit several
                // clock times in one cell.
                row = exportExcel.addRow();
                row.setHeightInPoints(100);
                firstTime=false;
            }

            //考勤打卡部分
            Map<String,  Map<String, List<String>>> mapList = attendanceUserRecordService.findMonthRecord(companyId, date + "%", languageType);
            // Late and early minute totals are maps keyed by user id, selected by the SignResult
            // type. They and the month records above use the same company and month pattern on
            // every pass of the report loop.
            Map<Long, Integer> lateMinutes = attendanceUserRecordService.findTotalAbnormalTime(companyId, date + "%", Constants.SignResult.late.getType());
            Map<Long, Integer> earlyMinutes = attendanceUserRecordService.findTotalAbnormalTime(companyId, date + "%", Constants.SignResult.early.getType());
            for (AttendanceReportUser attendanceReportUser : attendanceReport.getAttendanceReportUserList()){
                // Each JSON array holds day-of-month numbers. Parsing into a raw List gives
                // Integer elements for such small numbers.
                List<Integer> restList = JsonUtil.jackson.readValue(attendanceReportUser.getRestArray(), List.class);
                List<Integer> earlyArray = JsonUtil.jackson.readValue(attendanceReportUser.getEarlyArray(), List.class);
                List<Integer> laterArray = JsonUtil.jackson.readValue(attendanceReportUser.getLaterArray(), List.class);
                List<Integer> failAttendance = JsonUtil.jackson.readValue(attendanceReportUser.getFailAttendanceArray(), List.class);
                exportExcel.addCellColor(row, 0, null, attendanceReportUser.getDepartName());
                exportExcel.addCellColor(row, 1, null, attendanceReportUser.getUserName());
                // Day d goes to column 1+d, which lines up with the header, where column 2 is day
                // 1. Rest days are marked "/".
                for(Integer integer : restList){
                    exportExcel.addCellColor(row, 1+integer, null, "/");
                }
                // Missed days go into the same day columns, written after the rest days.
                for(Integer integer : failAttendance){
                    exportExcel.addCellColor(row, 1+integer, null, Constants.LanguageType.US.getName().equals(languageType)?"Not clock in":"未打卡");
                }

                // The month records are keyed by the user id as a string. A member with no entry
                // keeps only the rest and missed markers written above.
                Map<String, List<String>> stringListMap = mapList.get(attendanceReportUser.getUserId().toString());
                if(stringListMap!=null){
                    // Each inner key is a day number in string form. It is turned back into a
                    // column with Integer.valueOf, which throws NumberFormatException on a key
                    // that is not numeric.
                    for(String str : stringListMap.keySet()){
                        List<String> stringList = stringListMap.get(str);
                        // Every clock entry ends with a newline, so ["08:59","18:02"] becomes
                        // "08:59\n18:02\n" in one cell.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (String str1 : stringList){
                            stringBuffer.append(str1+"\n");
                        }
                        exportExcel.addCellColor(row, 1+Integer.valueOf(str), null, stringBuffer.toString());
                    }
                }

                //count部分
                exportExcel.addCellColor(row, attendanceReport.getDayTimes()+2, null, attendanceReportUser.getAttendanceTimes().toString());
                // Summary cells start at dayTimes+2, straight after the last day column. For 30
                // days, expected days are in 32, actual days in 33, leave hours in 34 and late
                // count in 35.
                exportExcel.addCellColor(row, attendanceReport.getDayTimes()+3, null, attendanceReportUser.getAttendanceSuccess().toString());
                exportExcel.addCellColor(row, attendanceReport.getDayTimes()+4, null, attendanceReportUser.getLeaveNum().toString());
                exportExcel.addCellColor(row, attendanceReport.getDayTimes()+5, null, attendanceReportUser.getLaterNum().toString());
                // A member missing from the late-minutes map shows "0" rather than an empty cell.
                Integer userLateMinutes = lateMinutes.get(attendanceReportUser.getUserId());
                if(userLateMinutes != null){
                    exportExcel.addCellColor(row, attendanceReport.getDayTimes()+6, null, userLateMinutes.toString());
                }else {
                    exportExcel.addCellColor(row, attendanceReport.getDayTimes()+6, null, "0");
                }
                exportExcel.addCellColor(row, attendanceReport.getDayTimes()+7, null, attendanceReportUser.getEarlyNum().toString());
                // Early minutes use the same fallback as late minutes, in column dayTimes+8.
                Integer userEarlyMinutes = earlyMinutes.get(attendanceReportUser.getUserId());
                if(userEarlyMinutes != null){
                    exportExcel.addCellColor(row, attendanceReport.getDayTimes()+8, null, userEarlyMinutes.toString());
                }else {
                    exportExcel.addCellColor(row, attendanceReport.getDayTimes()+8, null, "0");
                }
                // Overtime fills the last column, dayTimes+9. This column matches the eighth
                // summary header.
                exportExcel.addCellColor(row, attendanceReport.getDayTimes()+9, null, attendanceReportUser.getAddWork().toString());
                // Opens the next member's row. The row left open after the last member stays
                // empty.
                row = exportExcel.addRow();
                row.setHeightInPoints(100);
            }
        }
        // The legend row goes after the data. It pairs the holiday label with the "/" marker used
        // for rest days, and both cells use style "7".
        row = exportExcel.addRow();
        row.setHeightInPoints(100);
        exportExcel.addCellColor(row, 0, "7", Constants.LanguageType.US.getName().equals(languageType)?"Holiday:":"假日:");
        exportExcel.addCellColor(row, 1,"7","/");
        // Runs once, after every data and legend cell has been added.
        exportExcel.addListCellColor();
        // The download name is the requested month followed by the localized title and the .xlsx
        // extension.
        String fileName = date + (Constants.LanguageType.US.getName().equals(languageType)?"Attendance statistics":"考勤统计") + ".xlsx";
        // write sends the workbook to the servlet response, and dispose is chained on its result
        // once the write returns.
        exportExcel.write(response, fileName).dispose();
        return null;//工作簿已写出，不再写 JSON
    }

    @GetMapping("/count")
    @ApiOperation(value = "考勤打卡部分-统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "monthDate", value = "年月", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<AttendanceReportUser> getCount(@LanguageType String languageType, @CurrentUser User currentUser, String monthDate) throws Exception {
        // Without monthDate the current month in yyyy-MM form is used, the same form the report
        // lookup expects.
        String date = DateUtils.formatDate(new Date(), "yyyy-MM");
        if(!StringUtils.isEmpty(monthDate)){
            date = monthDate;
        }
        // Looks up the caller's row for their current company and the chosen month.
        AttendanceReportUser attendanceReportUser =attendanceReportUserService.findByReportIdAndUserId(currentUser.getCurrentCompany(), currentUser.getId(), date);
        // With no row, a new object goes back with six counters set to 0, so the client still gets
        // numbers rather than null.
        if(attendanceReportUser ==null){
            attendanceReportUser = new AttendanceReportUser();
            attendanceReportUser.setLaterNum(0);
            attendanceReportUser.setEarlyNum(0);
            attendanceReportUser.setAttendanceTimes(0);
            attendanceReportUser.setOutsideTimes(0);
            attendanceReportUser.setAttendanceSuccess(0);
            attendanceReportUser.setFailAttendanceTimes(0);
        }else {
            // The outside count comes from a separate service rather than the report row. Missed
            // check-ins are the length of the stored JSON array, so "[3,17]" gives 2.
            attendanceReportUser.setOutsideTimes(attendanceOutsideService.personMonth(currentUser.getCurrentCompany(), currentUser.getId(), date));
            List<Integer> failAttendanceList = JsonUtil.jackson.readValue(attendanceReportUser.getFailAttendanceArray(), List.class);
            attendanceReportUser.setFailAttendanceTimes(failAttendanceList.size());
        }

        return ResultModel.suc(attendanceReportUser, languageType);
    }

    @RequestMapping(method = RequestMethod.GET,value = "/record/count")
    @ApiOperation(value = "考勤统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<List<AttendanceReportUser>> getRecordAll(@LanguageType String languageType, @CurrentUser User currentUser) throws Exception {
        // Report months are handled in yyyy-MM form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        List<AttendanceReport> attendanceReportList = attendanceReportService.findReportList(currentUser.getCurrentCompany(), sdf.format(new Date()));
        if(attendanceReportList.size()==0){
            // When the current month has no report, the lookup runs once more with the date
            // shifted by -1 through DateUtils.addDateNum and formatted as yyyy-MM again. If that
            // is also empty, an empty list is returned.
            attendanceReportList  = attendanceReportService.findReportList(currentUser.getCurrentCompany(), sdf.format(DateUtils.addDateNum(new Date(), -1)));
        }
        List<AttendanceReportUser> attendanceReportUsers =new ArrayList<>();
        // Members of every returned report go into one flat list, in report order and then in the
        // order the service returns them.
        for (AttendanceReport attendanceReport : attendanceReportList){
            List<AttendanceReportUser> attendanceReportUserList = attendanceReportUserService.findByReportUser(attendanceReport.getId());
            for (AttendanceReportUser attendanceReportUser : attendanceReportUserList){
                // As in getCount, the missed check-in count is the size of the failAttendanceArray
                // JSON array.
                List<Integer> failAttendanceList = JsonUtil.jackson.readValue(attendanceReportUser.getFailAttendanceArray(), List.class);
                attendanceReportUser.setFailAttendanceTimes(failAttendanceList.size());
                // Sex and avatar are copied from the linked User onto the row, so the client gets
                // them at top level.
                attendanceReportUser.setSex(attendanceReportUser.getUser().getSex());
                attendanceReportUser.setAvatar(attendanceReportUser.getUser().getAvatar());
                attendanceReportUsers.add(attendanceReportUser);
            }
        }

        return ResultModel.suc(attendanceReportUsers, languageType);
    }

    @RequestMapping(method = RequestMethod.GET,value = "/record/count/month")
    @ApiOperation(value = "考勤月统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "monthDate", value = "年月", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<MonthCountModel> getMonthCount(@LanguageType String languageType, @CurrentUser User currentUser, String monthDate) throws Exception {
        // A caller with no current company, or an empty month, gets PARAM_ERROR without reaching
        // the service.
        if(currentUser.getCurrentCompany()==null || StringUtils.isEmpty(monthDate)){
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        // The service builds the whole ResultModel, including its localized status, and it goes
        // back unchanged.
        return attendanceDayTotalService.findMonthCount(currentUser.getCurrentCompany(), monthDate, languageType);
    }

    @RequestMapping(method = RequestMethod.GET,value = "/record/count/day")
    @ApiOperation(value = "考勤日统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "dayDate", value = "年月日", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<DayCountModel> getDayCount(@LanguageType String languageType, @CurrentUser User currentUser, String dayDate) throws Exception {
        // This check matches getMonthCount, on the day string instead of the month.
        if(currentUser.getCurrentCompany()==null || StringUtils.isEmpty(dayDate)){
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        // As for the month count, the service returns the finished ResultModel.
        return attendanceDayTotalService.findDayCount(currentUser.getCurrentCompany(), dayDate, languageType);
    }

    @RequestMapping(method = RequestMethod.GET,value = "/record/count/dayDetail")
    @ApiOperation(value = "考勤日统计详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "dayDate", value = "年月日", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<List<DayCountDetailModel>> getDayCountDetail(@LanguageType String languageType, @CurrentUser User currentUser, String dayDate) throws Exception {
        // This uses the same company and date check as getDayCount.
        if(currentUser.getCurrentCompany()==null || StringUtils.isEmpty(dayDate)){
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        // The detail list for the company and day comes back from the service already wrapped.
        return attendanceDayCountService.findByCompanyIdAndRecordDate(currentUser.getCurrentCompany(), dayDate, languageType);
    }

    @RequestMapping(method = RequestMethod.GET,value = "/record/countTwo")
    @ApiOperation(value = "考勤统计(2019/7/18新需求版)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "date", value = "年月", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "userName", value = "人名", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "departName", value = "部门名", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNo", value = "页码", required = false, dataType = "int", paramType = "query"),

    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    public ResultModel<PageInfo<GetNewMonthCountModel>> getRecord(@LanguageType String languageType, @CurrentUser User currentUser, String date, String userName, String departName, Integer pageNo) throws Exception {
        // An empty date falls back to the current month in yyyy-MM form.
        if(StringUtils.isEmpty(date)){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
            date = sdf.format(new Date());
        }
        // A missing page number means the first page.
        if(StringUtils.isEmpty(pageNo)){
            pageNo=1;
        }

        // This handler calls ResultModel.suc without languageType, unlike the other success paths
        // here. The service pages the results and filters them by the optional user and department
        // names.
        return ResultModel.suc(attendanceReportUserService.findNewAttendanceCount(date, currentUser.getCurrentCompany(), userName, departName, pageNo));
    }


}
