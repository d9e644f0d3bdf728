/*
 * Records and reads field attendance check-ins for company members and exports one company's
 * records for a date as an Excel workbook. Each endpoint takes the user from the token, picks a
 * company (an explicit companyId or the user's current company), and hands the work to remote
 * services. When a record is created it is stamped with the server time and the user's department
 * path, then its uploaded photos are linked as enclosures of type "6" under the saved record id.
 * The web list reads those photos back with the same key. The list and export endpoints first call
 * notMember, which requires an approved membership in that company.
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
import com.ym.tlifang.attendance.AttendanceOutside;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyUserRelation;
import com.ym.tlifang.excel.ExportExcel;
import com.ym.tlifang.service.attendance.AttendanceOutsideService;
import com.ym.tlifang.service.company.CompanyMemberInfoService;
import com.ym.tlifang.service.company.CompanyService;
import com.ym.tlifang.service.company.CompanyUserRelationService;
import com.ym.tlifang.service.system.DynamicService;
import com.ym.tlifang.service.system.EnclosureService;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.system.EnclosureEntity;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Row;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 外勤记录
 */
@RestController
@RequestMapping(value = "attendanceOutside")
@Api(value = "attendanceOutside", description = "外勤记录")
public class AttendanceOutsideController {

    @Reference
    private CompanyUserRelationService companyUserRelationService;

    @Reference
    private CompanyService companyService;

    /**
     * Stores and queries the attendance records themselves; every endpoint except creation reads
     * through it.
     */
    @Reference
    private AttendanceOutsideService attendanceOutsideService;

    @Reference
    private UserService userService;

    /**
     * Holds the photo attachments, which are linked to a record by type "6" and the record id as
     * keyId.
     */
    @Reference
    private EnclosureService enclosureService;

    @Reference
    private CompanyMemberInfoService companyMemberInfoService;

    /**
     * Receives one activity entry per created record.
     */
    @Reference
    private DynamicService dynamicService;


    @PostMapping
    @ApiOperation(value = "外勤记录")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "header", name = "Authorization", value = "Bearer token",
                    required = true, dataType = "string"),
            @ApiImplicitParam(paramType = "body", name = "currentUser", value = "当前用户（可不传）",
                    required = false, dataType = "user")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<AttendanceOutside> addAttendanceOutside(@LanguageType String languageType,
                                                               @CurrentUser User currentUser,
                                                               @RequestBody AttendanceOutside attendanceOutside) {
        // The body and its position must both be non-empty; if either is empty, no other branch
        // runs and the method ends with PARAM_ERROR.
        if (!StringUtils.isEmpty(attendanceOutside) && !StringUtils.isEmpty(attendanceOutside.getPosition())) {
            // Without a current company the request stops here, before anything is written.
            if (currentUser.getCurrentCompany() == null)
                return ResultModel.error(ResultStatus.COMPANY_NO_EXIST, languageType);
            //外勤记在当前公司（部门与动态也取当前公司）
            attendanceOutside.setCompanyId(currentUser.getCurrentCompany());
            // The company and user ids come from the token user and overwrite any values the
            // client sent in the body.
            attendanceOutside.setUserId(currentUser.getId());
            // The record time is set on the server to minute precision in the JVM default time
            // zone, as year-month-day hour:minute; any client-sent date is replaced.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            attendanceOutside.setDate(sdf.format(new Date()));
            // Each non-deleted relation of this user in the current company carries one
            // departmentId, so a user in two departments returns two rows.
            List<CompanyUserRelation> companyUserRelationList = companyUserRelationService.findByUserIdAndCompanyIdAndDelFlagFalse(currentUser.getId(), currentUser.getCurrentCompany());
            // A user with no relation in the company gets DEPARTMENT_OWNER_NO_EXIST, and the
            // record is never saved.
            if (companyUserRelationList == null || companyUserRelationList.isEmpty()) {
                return ResultModel.error(ResultStatus.DEPARTMENT_OWNER_NO_EXIST, languageType);
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (CompanyUserRelation companyUserRelation : companyUserRelationList) {
                // A relation whose departmentId equals the companyId is skipped, unless it is the
                // only relation. For example, relations (5,5) and (5,9) give only department 9's
                // name, while a single relation (5,5) gives company 5's own name.
                if (!companyUserRelation.getCompanyId().equals(companyUserRelation.getDepartmentId()) || companyUserRelationList.size() == 1) {
                    Company company = companyService.findById(companyUserRelation.getDepartmentId());
                    // Each name is followed by a slash, so departments 9 and 12 build "A/B/"
                    // before the trim below.
                    stringBuffer.append(company.getName() + "/");
                }
            }
            // Drops the trailing slash, so "A/B/" becomes "A/B". If the loop appended nothing, the
            // index is -1 and deleteCharAt throws StringIndexOutOfBoundsException.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
            attendanceOutside.setDepartArray(stringBuffer.toString());
            // The photo ids are taken before saving because the local variable is replaced by the
            // object that save returns.
            List<Long> photoIdList = attendanceOutside.getPhotoId();
            // The returned record carries the id used below for the photo links and the activity
            // entry.
            attendanceOutside = attendanceOutsideService.save(attendanceOutside);
            // Each uploaded enclosure is reloaded, tagged type "6" and keyed to the new record,
            // which is the key that getOne's findAppendix lookup matches.
            for (Long photoId : photoIdList) {
                EnclosureEntity enclosureEntity = enclosureService.findById(photoId);
                enclosureEntity.setType("6");
                enclosureEntity.setKeyId(attendanceOutside.getId());
                enclosureService.saveEnclosure(enclosureEntity);
            }
            // Posts an activity entry in the current company's feed, passing both the Chinese and
            // English names of the attendance type.
            dynamicService.saveDynamic(currentUser.getId(), Constants.DynamicParentType.company,
                    currentUser.getCurrentCompany(), Constants.DynamicOriginatorType.attendanceOutside, attendanceOutside.getId(), Constants.DynamicType.attendanceOutside.getName(), Constants.DynamicActionType.attendanceOutside, Constants.DynamicType.attendanceOutside.getNameEnglish());
            return ResultModel.suc(attendanceOutside, languageType);
        }
        // Reached when the body or its position is empty.
        return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
    }

    @RequestMapping(method = RequestMethod.GET, value = "/date")
    @ApiOperation(value = "外勤列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "header", name = "Authorization", value = "Bearer token",
                    required = true, dataType = "string"),
            @ApiImplicitParam(paramType = "query", name = "date", value = "日期",
                    required = false, dataType = "string"),
            @ApiImplicitParam(paramType = "query", name = "name", value = "部门名字",
                    required = false, dataType = "string"),
            @ApiImplicitParam(paramType = "query", name = "pageNo", value = "页码",
                    required = false, dataType = "Integer"),
            @ApiImplicitParam(paramType = "query", name = "companyId", value = "公司id",
                    required = false, dataType = "Long"),
            @ApiImplicitParam(paramType = "query", name = "pageSize", value = "每页显示数量",
                    required = false, dataType = "Integer"),
            @ApiImplicitParam(paramType = "body", name = "currentUser", value = "当前用户（可不传）",
                    required = false, dataType = "user")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<PageInfo<AttendanceOutside>> getOne(@LanguageType String languageType,
                                                             @CurrentUser User currentUser,
                                                             String date, String name, Integer pageNo, Integer pageSize, Long companyId) {
        // A null companyId falls back to the current company. The same expression is repeated in
        // the query, so the checked company and the queried company are always the same one.
        if (notMember(companyId == null ? currentUser.getCurrentCompany() : companyId, currentUser.getId())) {
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        }
        // The date and department-name filters and the paging values go to the service as given;
        // the result page holds the rows.
        PageInfo<AttendanceOutside> attendanceOutsidePage = attendanceOutsideService.findByCompanyId(companyId == null ? currentUser.getCurrentCompany() : companyId, date, name, pageNo, pageSize);
        List<AttendanceOutside> attendanceOutsideList = attendanceOutsidePage.getRows();
        // Makes one enclosure lookup per row on the page, so a page of 20 records makes 20 extra
        // remote calls.
        for (AttendanceOutside attendanceOutside : attendanceOutsideList) {
            List<EnclosureEntity> enclosureEntityList = enclosureService.findAppendix(attendanceOutside.getId(), "6");
            List<String> photos = new ArrayList<>();
            for (EnclosureEntity enclosureEntity : enclosureEntityList) {
                photos.add(enclosureEntity.getUrl());
            }
            // Only the URLs of the type "6" enclosures are kept, in the order findAppendix returns
            // them.
            attendanceOutside.setPhotos(photos);
        }
        // Puts the same list back after changing its elements in place.
        attendanceOutsidePage.setRows(attendanceOutsideList);
        return ResultModel.suc(attendanceOutsidePage, languageType);
    }

    @RequestMapping(method = RequestMethod.GET, value = "/date/all")
    @ApiOperation(value = "外勤移动端列表")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "header", name = "Authorization", value = "Bearer token",
                    required = true, dataType = "string"),
            @ApiImplicitParam(paramType = "query", name = "type", value = "类型 0：个人记录",
                    required = false, dataType = "string"),
            @ApiImplicitParam(paramType = "query", name = "monthDate", value = "年月",
                    required = false, dataType = "string"),
            @ApiImplicitParam(paramType = "query", name = "companyId", value = "公司id",
                    required = false, dataType = "Long"),
            @ApiImplicitParam(paramType = "query", name = "pageNo", value = "页码",
                    required = false, dataType = "Integer"),
            @ApiImplicitParam(paramType = "query", name = "pageSize", value = "每页显示数量",
                    required = false, dataType = "Integer"),
            @ApiImplicitParam(paramType = "body", name = "currentUser", value = "当前用户（可不传）",
                    required = false, dataType = "user")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<PageInfo<AttendanceOutside>> getAll(@LanguageType String languageType,
                                                             @CurrentUser User currentUser,
                                                             String type, String monthDate, Integer pageNo, Integer pageSize, Long companyId) throws Exception {
        // Uses the same membership rule as the web list, with the same fallback to the current
        // company.
        if (notMember(companyId == null ? currentUser.getCurrentCompany() : companyId, currentUser.getId())) {
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        }
        // The user id is passed so that the service can narrow results to the caller's own
        // records; the API doc gives type "0" as the personal records.
        return ResultModel.suc(attendanceOutsideService.getOutsize(type, monthDate, companyId == null ? currentUser.getCurrentCompany() : companyId, currentUser.getId(), pageNo, pageSize), languageType);
    }

    /**
     * An overload of getAll told apart by its path; it takes no companyId and always counts within
     * the user's current company, with no notMember check.
     */
    @RequestMapping(method = RequestMethod.GET, value = "/date/all/times")
    @ApiOperation(value = "外勤次数")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "header", name = "Authorization", value = "Bearer token",
                    required = true, dataType = "string"),
            @ApiImplicitParam(paramType = "body", name = "currentUser", value = "当前用户（可不传）",
                    required = false, dataType = "user")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    @Authorization
    public ResultModel<Integer> getAll(@LanguageType String languageType, @CurrentUser User currentUser) throws Exception {
        // Passes today's date as yyyy-MM-dd; the service receives a full date, not a month string.
        String date = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        Integer times = attendanceOutsideService.personMonth(currentUser.getCurrentCompany(), currentUser.getId(), date);
        return ResultModel.suc(times, languageType);
    }

    @GetMapping("/export")
    @ApiOperation(value = "外勤-导出")
    @ApiImplicitParams(value = {
            @ApiImplicitParam(paramType = "query", name = "date", value = "日期",
                    required = true, dataType = "string"),
            @ApiImplicitParam(paramType = "query", name = "companyId", value = "公司id",
                    required = true, dataType = "long"),
            @ApiImplicitParam(paramType = "query", name = "token", value = "token串",
                    required = true, dataType = "string"),
            @ApiImplicitParam(paramType = "body", name = "currentUser", value = "当前用户（可不传）",
                    required = false, dataType = "user")})
    @ApiResponses(value = {@ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")})
    public ResultModel exportRecord(String languageType, String token, HttpServletResponse response, String date, Long companyId) throws Exception {
        // This endpoint has no @Authorization. The user id comes from the token query parameter
        // through JwtUtil, and languageType is read as a plain query parameter.
        Long userId = Long.valueOf(JwtUtil.checkTokenRtnUserId(token));
        // The companyId is used exactly as sent, with no fallback to the current company.
        if (notMember(companyId, userId)) {
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        }
        List<AttendanceOutside> attendanceOutsideList = attendanceOutsideService.findByCompanyIdAndDate(companyId, date);
        // An empty day returns OUTSIZE_NO_EXIST as JSON instead of an empty workbook.
        if (attendanceOutsideList.size() == 0) {
            return ResultModel.error(ResultStatus.OUTSIZE_NO_EXIST, languageType);
        }
        ExportExcel exportExcel = null;
        Row row = null;
        // Only the US language name selects English; any other value, including null, selects
        // Chinese. The date string is the file name prefix.
        String fileName = date + (Constants.LanguageType.US.getName().equals(languageType) ? "Field statistics.xlsx" : "外勤统计.xlsx");
        List<String> strings = new ArrayList<>();
        if (Constants.LanguageType.US.getName().equals(languageType)) {
            strings.add("Name");
            strings.add("Department");
            strings.add("Record location");
            strings.add("Remark");
            strings.add("Record time");
            // The sheet title is the date plus the label, and the five headers fix the column
            // order that the loop below fills.
            exportExcel = new ExportExcel(date + "Field statistics", strings, "0", null);
        } else {
            strings.add("姓名");
            strings.add("所属部门");
            strings.add("打卡地点");
            strings.add("备注");
            strings.add("外勤打卡时间");
            exportExcel = new ExportExcel(date + "外勤统计", strings, "0", null);
        }

        // Each record becomes one row, and indexes 0 to 4 match the header list in order.
        for (AttendanceOutside attendanceOutside : attendanceOutsideList) {
            row = exportExcel.addRow();
            row.setHeightInPoints(22);
            // Position is stored as a JSON string. Its "address" key fills the location column,
            // and the other keys are not used.
            Map<String, Object> map = JsonUtil.jackson.readValue(attendanceOutside.getPosition(), Map.class);
            // The name is read from the user object attached to each record returned by this
            // service call.
            exportExcel.addCellColor(row, 0, null, attendanceOutside.getUser().getName());
            exportExcel.addCellColor(row, 1, null, attendanceOutside.getDepartArray());
            exportExcel.addCellColor(row, 2, null, map.get("address").toString());
            exportExcel.addCellColor(row, 3, null, attendanceOutside.getRemark());
            exportExcel.addCellColor(row, 4, null, attendanceOutside.getDate());
        }
        exportExcel.addListCellColor();
        // Writes the workbook to the response under fileName and then disposes it.
        exportExcel.write(response, fileName).dispose();
        return null;//工作簿已写出，不再写 JSON
    }

    /**
     * 用户不是该公司的成员
     */
    private boolean notMember(Long companyId, Long userId) {
        // Only a membership with the adopt audit status counts. A null result means the user is
        // not an approved member, so this returns true.
        return companyMemberInfoService.findByCompanyIdAndUserIdAndStatus(companyId, userId, Constants.AuditStatus.adopt.getType()) == null;
    }
}
