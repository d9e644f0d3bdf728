/*
 * Exposes the work-report endpoints of the REST API under "workReport": creating and sending a
 * report, listing a mailbox, reading one report with its recipients and attachments, forwarding,
 * withdrawing, marking read or rejected, and soft-deleting. Each handler takes the authenticated
 * user and language from argument resolvers, calls Dubbo-referenced services, and wraps the
 * outcome in a ResultModel whose error codes are localised by languageType. One WorkReportDetail
 * holds the shared content, while several WorkReport rows point at it through detailId, one per
 * recipient, told apart by the receiveType and tab flags. Most handlers therefore fetch sibling
 * rows through receive, findAllReceive, copyTo or findTabTwo and update them together. Deletion
 * only sets delFlag and saves, and report lookups by id go through the DelFlagFalse finders.
 */
package com.ym.tlifang.api.controller.workreport;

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
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.company.CompanyUserRelation;
import com.ym.tlifang.model.workreport.WorkReportModel;
import com.ym.tlifang.service.company.CompanyMemberInfoService;
import com.ym.tlifang.service.company.CompanyService;
import com.ym.tlifang.service.company.CompanyUserRelationService;
import com.ym.tlifang.service.push.XgPushService;
import com.ym.tlifang.service.system.EnclosureService;
import com.ym.tlifang.service.system.NoticeService;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.service.workreport.WorkReportDetailService;
import com.ym.tlifang.service.workreport.WorkReportService;
import com.ym.tlifang.system.EnclosureEntity;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.StringUtils;
import com.ym.tlifang.workreport.WorkReport;
import com.ym.tlifang.workreport.WorkReportDetail;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 工作汇报 请求控制器
 *
 */
@RestController
@RequestMapping(value = "workReport")
@Api(value = "workReport",description = "工作汇报")
public class WorkReportController extends BaseController {

    /**
     * Remote Dubbo service proxies. The first seven set a call timeout of 100000 ms, while
     * xgPushService and userService below use the default timeout. The save-and-send path calls
     * these services many times in sequence, so a slow remote call stalls the whole request.
     */
    @Reference(timeout = 100000)
    private WorkReportService workReportService;

    @Reference(timeout = 100000)
    private WorkReportDetailService workReportDetailService;

    @Reference(timeout = 100000)
    private CompanyMemberInfoService companyMemberInfoService;

    @Reference(timeout = 100000)
    private NoticeService noticeService;

    @Reference(timeout = 100000)
    private EnclosureService enclosureService;

    @Reference(timeout = 100000)
    private CompanyUserRelationService companyUserRelationService;

    @Reference(timeout = 100000)
    private CompanyService companyService;

    /**
     * Sends mobile push notifications to a user's push token. It is used only at the end of
     * addWorkReport, after every row has been saved.
     */
    @Reference
    private XgPushService xgPushService;


    @Reference
    private UserService userService;


    /**
     * Creates or resends a report in several steps. It resolves the main receiver, stores the
     * detail with escaped text, and re-keys attachments. It then writes the main receive row and
     * notifies its receiver, writes one tab=false row for each extra reportList member, and writes
     * one receiveType=false row for each copy member. Finally it pushes mobile notifications. The
     * body must carry a non-null WorkReportDetail with non-null appendix and
     * companyMemberInfoList. An empty array or list only skips those steps.
     */
    @PostMapping()
    @ApiOperation(value = "保存工作汇报")
    @ApiImplicitParams({
            // These Swagger annotations only document the endpoint. Authorization is enforced by
            // @Authorization, and currentUser is injected by @CurrentUser, not read from the body.
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<WorkReport> addWorkReport(@LanguageType String languageType, @CurrentUser User currentUser, @RequestBody WorkReport workReport) {

        // The main row is always written unread, with receiveType and tab set to true and the
        // caller as sender. Whatever the client sent for these fields is overwritten.
        workReport.setLooked(false);
        workReport.setReceiveType(true);
        workReport.setSendId(currentUser.getId());
        workReport.setTab(true);
        WorkReportDetail workReportDetail = workReport.getWorkReportDetail();

        // Holds the extra receivers. When no department company is found, its first entry may be
        // taken out below to become the main receiver.
        List<CompanyMemberInfo> tabList = workReportDetail.getReportList();

        //指定部门汇报：确定接收人
        if ("0".equals(workReportDetail.getType())){
            // A department id that matches a company makes that department's relation row, looked
            // up with "1", the receiver. If no such row exists, the request fails before anything
            // is saved.
            Company company = companyService.findById(workReportDetail.getDepartId());
            if (company != null) {
                CompanyUserRelation companyUserRelation = companyUserRelationService.findByExecutiveAndDepartmentIdAndDelFlagFalse("1", workReportDetail.getDepartId());

                if (companyUserRelation == null) {
                    return ResultModel.error(ResultStatus.DEPARTMENTEXECUTIVE_NO_EXIST, languageType);
                }
                workReport.setReceiveId(companyUserRelation.getUserId());
            } else {
                // A department id with no company falls back to the first reportList member. For
                // example, with reportList [u5, u8], u5 becomes receiveId and the list shrinks to
                // [u8]. An empty or null list fails before any write.
                if (tabList == null || tabList.size() == 0) {
                    return ResultModel.error(ResultStatus.WORK_DEPART_ALREADY, languageType);
                }
                workReport.setReceiveId(tabList.get(0).getUserId());
                tabList.remove(0);
            }

        }


        // Keeps the raw theme and content so they can be put back on the response, and so the
        // notice text is built from the unescaped theme.
        String theme =  workReportDetail.getTheme();
        String content = workReportDetail.getContent();
        // Text containing emoji is stored escaped with escapeJava, and getDetail reverses this
        // with unescapeJava when it reads. Text without emoji is stored unchanged.
        if (StringUtils.containsEmoji(theme)){
            workReportDetail.setTheme(StringEscapeUtils.escapeJava(theme));
        }
        if (StringUtils.containsEmoji(content)){
            workReportDetail.setContent(StringEscapeUtils.escapeJava(content == null ? "" : workReportDetail.getContent()));
        }
        workReportDetail.setReporterId(currentUser.getId());
        Long[] appendix = workReportDetail.getAppendix();

        List<CompanyMemberInfo> companyMemberInfoList = workReportDetail.getCompanyMemberInfoList();

        // The saved detail replaces the local one, so its generated id is the key used for every
        // attachment and report row below.
        workReportDetail = workReportDetailService.save(workReportDetail);

        // The stored detail holds escaped text, while the returned object is given back the raw
        // strings. The client therefore never sees the escape sequences.
        workReportDetail.setTheme(theme);
        workReportDetail.setContent(content);
        // Detaches every attachment of type "5" currently keyed to this detail, then relinks only
        // the submitted appendix ids. Resubmitting with attachments {12, 13} where {11, 12} were
        // linked ends with exactly 12 and 13 linked.
        List<EnclosureEntity> enclosureEntities = enclosureService.findAppendix(workReportDetail.getId(), "5");
        for (EnclosureEntity enclosureEntity : enclosureEntities){
            enclosureEntity.setKeyId(null);
            enclosureService.saveEnclosure(enclosureEntity);
        }
        // Each appendix id must resolve to an existing enclosure. Its keyId is pointed at the new
        // detail id.
        if (appendix.length != 0){
            for (int i = 0; i < appendix.length;i++){
                EnclosureEntity enclosureEntity = enclosureService.findById(appendix[i]);
                enclosureEntity.setKeyId(workReportDetail.getId());
                enclosureService.saveEnclosure(enclosureEntity);
            }
        }
        //周报1发送
        WorkReport workReportTwo = workReportService.receive(workReportDetail.getId());
        // If a receive row already exists for this detail, its id is put on the incoming report,
        // so the save below targets that row instead of adding a second main row.
        if (workReportTwo != null){
            workReport.setId(workReportTwo.getId());
        }
        workReport.setDetailId(workReportDetail.getId());
        workReport.setWorkReportDetail(null);
        // The main row is stored without the embedded detail and linked only through detailId. It
        // is then reloaded so that fields filled in by the service, such as sendUser, are
        // available for the notice text.
        workReport = workReportService.save(workReport);
        WorkReport workReportReturn = workReportService.findByIdAndDelFlagFalse(workReport.getId());
        // The response carries the detail object that holds the raw theme and content, not the
        // stored escaped copy.
        workReportReturn.setWorkReportDetail(workReportDetail);
        //推送收件箱
        if (workReport.getSendOut()){
            if ("day".equals(theme)){
                theme = "日报";
            }
            if ("week".equals(theme)){
                theme = "周报";
            }
            if ("month".equals(theme)){
                theme = "月报";
            }

            Map map = new HashMap();
            map.put("workReportId",workReportReturn.getId());
            map.put("action", "收到汇报");
            // The Chinese message is built as receive prefix + sender name + report word + ":" +
            // theme label. The English one omits the theme and puts the sender name last.
            map.put("msg", Constants.NoticeContent.receive.getName()+workReportReturn.getSendUser().getName()+Constants.NoticeContent.oneReport.getName() + ":"+theme);
            map.put("msgEn",Constants.NoticeContent.receive.getNameEnglish()+Constants.NoticeContent.oneReport.getNameEnglish()+workReportReturn.getSendUser().getName());
            try {
                // Notice failures are logged and swallowed. The report rows already saved stay in
                // place, and the request continues.
                noticeService.saveSendNotice(workReport.getReceiveId(), Constants.NoticeParentType.workReport, Constants.NoticeType.mailBox, Constants.Originator.member, workReport.getSendId(),map,"2");
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                e.printStackTrace();
            }
        }
        //删除周报1草稿
        List<WorkReport> tabTwo =  workReportService.findTabTwo(workReportDetail.getId());
        for (WorkReport workReportThree:tabTwo){
            workReportThree.setDelFlag(true);
            workReportService.save(workReportThree);
        }
        //周报2 发送
        Long receiveId = workReport.getReceiveId();
        workReport.setId(null);
        workReport.setTab(false);

        if (tabList != null){
            for (CompanyMemberInfo companyMemberInfo : tabList){
                // Skips any member equal to the main receiver, so that user never gets a duplicate
                // extra-receiver row.
                if (!companyMemberInfo.getUserId().equals(receiveId)){
                    workReport.setReceiveId(companyMemberInfo.getUserId());
                    workReportService.save(workReport);
                }
            }
        }
        //削除周报2草稿
        List<WorkReport> workReports = workReportService.copyTo(workReportDetail.getId());
        for (WorkReport workReportThree:workReports){
            workReportThree.setDelFlag(true);
            workReportService.save(workReportThree);
        }
        //周报3发送
        workReport.setReceiveType(false);
        workReport.setTab(true);
        for (CompanyMemberInfo companyMemberInfo : companyMemberInfoList){
            if (!companyMemberInfo.getUserId().equals(receiveId)){
                workReport.setReceiveId(companyMemberInfo.getUserId());
                workReportService.save(workReport);
            }
        }

        // Re-reads the main receive row so that its receiveUser, with its push token, can be used
        // for the mobile push.
        WorkReport receiverReport = workReportService.receive(workReport.getDetailId());
        //推送消息
        //汇报推送
        if ("0".equals(workReportDetail.getType())){
            if ("0".equals("0")){
                // Pushes only when the receiver user is present and has a non-blank token. A user
                // without a token is skipped silently, with no error returned.
                if (!StringUtils.isEmpty(receiverReport.getReceiveUser()) && StringUtils.isNotBlank(receiverReport.getReceiveUser().getPushToken())){
                    xgPushService.pushTokenIosOrAndroidBelievers(receiverReport.getReceiveUser().getPushToken(), Constants.TitleNotify.workReport.getName(), Constants.ContentNotify.head.getName()+workReportReturn.getSendUser().getName()+Constants.ContentNotify.workReport.getName(), null, Constants.IntentType.systemNotice.getType());
                }
                // Each copy member is loaded again by user id to obtain a current push token. One
                // remote lookup is made per member.
                for (CompanyMemberInfo companyMemberInfo : companyMemberInfoList){
                    User user = userService.findById(companyMemberInfo.getUserId());
                    if (!StringUtils.isEmpty(user) && StringUtils.isNotBlank(user.getPushToken())){
                        xgPushService.pushTokenIosOrAndroidBelievers(user.getPushToken(), Constants.TitleNotify.workReport.getName(), Constants.ContentNotify.head.getName()+workReportReturn.getSendUser().getName()+Constants.ContentNotify.workReport.getName(), null, Constants.IntentType.systemNotice.getType());
                    }
                }
            }else{
                if (!StringUtils.isEmpty(receiverReport.getReceiveUser()) && StringUtils.isNotBlank(receiverReport.getReceiveUser().getPushToken())) {
                    xgPushService.pushTokenForeign(receiverReport.getReceiveUser().getPushToken(), Constants.TitleNotify.workReport.getEnglishName(), Constants.ContentNotify.head.getEnglishName()+Constants.ContentNotify.workReport.getEnglishName()+workReportReturn.getSendUser().getName(), Constants.SHOWFLAG);
                }

                for (CompanyMemberInfo companyMemberInfo : companyMemberInfoList){
                    User user = userService.findById(companyMemberInfo.getUserId());
                    if (!StringUtils.isEmpty(user) && StringUtils.isNotBlank(user.getPushToken())) {
                        xgPushService.pushTokenForeign(user.getPushToken(), Constants.TitleNotify.workReport.getEnglishName(), Constants.ContentNotify.head.getEnglishName()+Constants.ContentNotify.email.getEnglishName()+workReportReturn.getSendUser().getName(), Constants.SHOWFLAG);
                    }
                }
            }
        }else{
            //邮件推送
            if ("0".equals("0")){
                // The same receiver-then-copy-members push as above, with the email content
                // constant in the message.
                if (!StringUtils.isEmpty(receiverReport.getReceiveUser()) && StringUtils.isNotBlank(receiverReport.getReceiveUser().getPushToken())) {
                    xgPushService.pushTokenIosOrAndroidBelievers(receiverReport.getReceiveUser().getPushToken(), Constants.TitleNotify.workReport.getName(), Constants.ContentNotify.head.getName()+workReportReturn.getSendUser().getName()+Constants.ContentNotify.email.getName(), null, Constants.IntentType.systemNotice.getType());
                }
                for (CompanyMemberInfo companyMemberInfo : companyMemberInfoList){
                    User user = userService.findById(companyMemberInfo.getUserId());
                    if (!StringUtils.isEmpty(user) && StringUtils.isNotBlank(user.getPushToken())) {
                        xgPushService.pushTokenIosOrAndroidBelievers(user.getPushToken(), Constants.TitleNotify.workReport.getName(), Constants.ContentNotify.head.getName()+workReportReturn.getSendUser().getName()+Constants.ContentNotify.email.getName(), null, Constants.IntentType.systemNotice.getType());
                    }
                }


            }else{
                if (!StringUtils.isEmpty(receiverReport.getReceiveUser()) && StringUtils.isNotBlank(receiverReport.getReceiveUser().getPushToken())) {
                    xgPushService.pushTokenForeign(receiverReport.getReceiveUser().getPushToken(), Constants.TitleNotify.workReport.getEnglishName(), Constants.ContentNotify.head.getEnglishName()+Constants.ContentNotify.email.getEnglishName()+workReportReturn.getSendUser().getName(), Constants.SHOWFLAG);
                }
                for (CompanyMemberInfo companyMemberInfo : companyMemberInfoList){
                    User user = userService.findById(companyMemberInfo.getUserId());
                    if (!StringUtils.isEmpty(user) && StringUtils.isNotBlank(user.getPushToken())) {
                        xgPushService.pushTokenForeign(user.getPushToken(), Constants.TitleNotify.workReport.getEnglishName(), Constants.ContentNotify.head.getEnglishName()+Constants.ContentNotify.email.getEnglishName()+workReportReturn.getSendUser().getName(), Constants.SHOWFLAG);
                    }
                }
            }
        }

        // Returns the reloaded main row with the raw-text detail attached, even if some notices or
        // pushes failed and were logged.
        return ResultModel.suc(workReportReturn,languageType);
    }

    /**
     * Lists one page of the caller's reports in the current company. The type codes are listed in
     * the parameter docs. Filtering and paging happen entirely in workReportService.mailbox.
     */
    @RequestMapping(method = RequestMethod.GET,value = "/mailbox")
    @ApiOperation(value = "获取邮箱")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "type", value = "类型  0:收件,1:发件，2草稿, 3收件未读， 4收件已读", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageNo", value = "第几页", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页数量", required = false, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<PageInfo<WorkReport>> getMailbox(@LanguageType String languageType, @CurrentUser User currentUser, String type, Integer pageNo, Integer pageSize){
        //根据用户id, 获取邮箱信息
        return ResultModel.suc(workReportService.mailbox(currentUser.getCurrentCompany(),currentUser.getId(),type,pageNo,pageSize),languageType);
    }

    /**
     * Loads one report row with its detail, receivers, copy members, department and attachments.
     * As a side effect, it marks the row as read when the receiver opens it.
     */
    @RequestMapping(method = RequestMethod.GET,value = "/mailbox/detail")
    @ApiOperation(value = "查看汇报详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "id", value = "汇报id", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<WorkReport> getDetail(@LanguageType String languageType, @CurrentUser User currentUser, Long id){
        //根据id, 获取汇报信息
        WorkReport workReport = workReportService.findByIdAndDelFlagFalse(id);
        // An unknown or soft-deleted id returns the not-exists error before any access check.
        if (StringUtils.isEmpty(workReport)){
            return ResultModel.error(ResultStatus.WORK_REPORT_NO_EXIST,languageType);
        }


        WorkReportDetail workReportDetail = workReportDetailService.findByIdAndDelFlagFalse(workReport.getDetailId());

        //修改已读
        if (currentUser.getId().equals(workReport.getReceiveId()) && workReport.getSendOut()){
            workReport.setLooked(true);
            if (!workReport.getSendOut()){
                workReport.setLooked(false);
            }
            workReport = workReportService.save(workReport);


        }else if (!workReport.getSendId().equals(currentUser.getId())){
            return ResultModel.error(ResultStatus.WORK_REPORT_POWER,languageType);
        }
       //抄送成员
        List<WorkReport> workReports = workReportService.copyTo(workReportDetail.getId());
        List<CompanyMemberInfo> companyMemberInfoList = new ArrayList<>();
        for (WorkReport workReportTwo:workReports){
            CompanyMemberInfo companyMemberInfo=  companyMemberInfoService.findByCompanyIdAndUserIdAndStatus(workReportTwo.getCompanyId(),workReportTwo.getReceiveId(),Constants.AuditStatus.adopt.getType());
            if (companyMemberInfo != null) {
                companyMemberInfoList.add(companyMemberInfo);
            }
        }
        //发送范围
        Company company = companyService.findById(workReportDetail.getDepartId());
        // The department company is attached without its members, positions and children, so the
        // response carries only the company itself. An unknown department id leaves the company
        // unset.
        if (company != null){
            company.setMembers(null);
            company.setPositions(null);
            company.setChildren(null);
            workReportDetail.setCompany(company);
        }
        //接收人

        List<WorkReport> workReportsTwo = workReportService.findAllReceive(workReportDetail.getId());
        List<CompanyMemberInfo> companyMemberInfoListTwo = new ArrayList<>();
        for (WorkReport workReportTwo:workReportsTwo){
            CompanyMemberInfo companyMemberInfo=  companyMemberInfoService.findByCompanyIdAndUserIdAndStatus(workReportTwo.getCompanyId(),workReportTwo.getReceiveId(),Constants.AuditStatus.adopt.getType());
            if (companyMemberInfo != null) {
                companyMemberInfoListTwo.add(companyMemberInfo);
            }

        }
        workReportDetail.setReportList(companyMemberInfoListTwo);

        workReportDetail.setCompanyMemberInfoList(companyMemberInfoList);
        //附件
        workReportDetail.setEnclosureEntityList(enclosureService.findAppendix(workReportDetail.getId(), "5"));

        // Reverses the escapeJava applied at save time, so emoji come back as real characters.
        // Text stored without escaping passes through unchanged unless it contains backslash
        // sequences.
        workReportDetail.setTheme(StringEscapeUtils.unescapeJava(workReportDetail.getTheme()));
        workReportDetail.setContent(StringEscapeUtils.unescapeJava(workReportDetail.getContent()));

        workReport.setWorkReportDetail(workReportDetail);

        return ResultModel.suc(workReport,languageType);
    }

    /**
     * Forwards each listed report to the single member in companyMemberInfo by saving a new row
     * with the caller as sender. The request must carry both the report list and that member.
     */
    @RequestMapping(method = RequestMethod.POST,value = "/forward")
    @ApiOperation(value = "转发汇报")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel addForward(@LanguageType String languageType, @CurrentUser User currentUser, @RequestBody WorkReportModel workReportModel){

        List<WorkReport> workReports = workReportModel.getWorkReportList();

        for (WorkReport workReport : workReports) {
            //只能转发自己发出或收到的汇报
            List<WorkReport> reports = workReportService.findAllReceive(workReport.getDetailId());
            reports.addAll(workReportService.copyTo(workReport.getDetailId()));
            if (reports.stream().noneMatch(w -> currentUser.getId().equals(w.getSendId()) || currentUser.getId().equals(w.getReceiveId()))) {
                // A refusal returns right away. Forward rows already saved for earlier reports in
                // the list are kept.
                return ResultModel.error(ResultStatus.WORK_REPORT_POWER, languageType);
            }
            WorkReport workReportTwo = new WorkReport(workReport.getDetailId(),currentUser.getId(),workReport.getCompanyId(),workReportModel.getCompanyMemberInfo().getUserId(),true,false,true,"2");
            workReportService.save(workReportTwo);
        }


        return ResultModel.ok(languageType);
    }

    /**
     * Withdraws a sent report within 30 minutes of its creation. Only the sender may do this, and
     * only while the status is neither "0" nor "1", which are the values the reject endpoint sets.
     */
    @RequestMapping(method = RequestMethod.PUT,value = "/withdraw")
    @ApiOperation(value = "撤回汇报")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "id", value = "汇报id", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel putReport(@LanguageType String languageType, @CurrentUser User currentUser, Long id){

        WorkReport workReport = workReportService.findByIdAndDelFlagFalse(id);
        if (StringUtils.isEmpty(workReport)){
            return ResultModel.error(ResultStatus.WORK_REPORT_NO_EXIST,languageType);
        }

        if (!currentUser.getId().equals(workReport.getSendId())){
            return ResultModel.error(ResultStatus.WORK_REPORT_DOWN_POWER,languageType);
        }

        if ("0".equals(workReport.getStatus()) || "1".equals(workReport.getStatus())){
            return ResultModel.error(ResultStatus.WORK_REPORT_ALREADY,languageType);
        }

        // Whole minutes are counted by integer division. A report created 29 min 59 s ago gives
        // 1799000 / 60000 = 29 and may be withdrawn, while one created exactly 30 min ago gives 30
        // and is refused.
        Long time = System.currentTimeMillis();
        Long beginTime = workReport.getCreateDate().getTime();
        int minutes =  (int) ((time - beginTime) / (1000*60));

        if (minutes >= 30){
            return ResultModel.error(ResultStatus.REPORT_TIME_ERROR,languageType);
        }

        // The row itself is always marked unsent and unread.
        workReport.setSendOut(false);
        // When the status is not "2", the copy rows are also marked unsent and the findTabTwo rows
        // are soft-deleted. When the status is "2", only this row is soft-deleted and its siblings
        // are left untouched.
        if (!"2".equals(workReport.getStatus())){

            List<WorkReport> workReports = workReportService.copyTo(workReport.getDetailId());
            for (WorkReport workReportThree:workReports){
                workReportThree.setSendOut(false);
                workReportService.save(workReportThree);
            }

            List<WorkReport> tabTwo =  workReportService.findTabTwo(workReport.getDetailId());
            for (WorkReport workReportThree:tabTwo){
                workReportThree.setDelFlag(true);
                workReportService.save(workReportThree);
            }
        }else{
            workReport.setDelFlag(true);
        }
        workReport.setLooked(false);
        workReportService.save(workReport);
        return ResultModel.ok(languageType);
    }

    /**
     * Lets the receiver set the row's status once, then notifies the sender. The status value
     * comes from the request body, and "0" selects the read notice.
     */
    @RequestMapping(method = RequestMethod.POST,value = "/mailbox/reject")
    @ApiOperation(value = "已阅或驳回")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<WorkReport> status(@LanguageType String languageType, @CurrentUser User currentUser,@RequestBody WorkReport workReport){

       // Only id and status are read from the body. The stored row is re-fetched, so other fields
       // in the request have no effect.
       WorkReport workReportTwo = workReportService.findByIdAndDelFlagFalse(workReport.getId());
        if (workReportTwo == null) {
            return ResultModel.error(ResultStatus.WORK_REPORT_NO_EXIST, languageType);
        }
        //只有收件人能已阅或驳回
        if (!currentUser.getId().equals(workReportTwo.getReceiveId())) {
            return ResultModel.error(ResultStatus.WORK_REPORT_POWER, languageType);
        }
        // A status of "0" or "1" already set blocks any further change, so each row can be read or
        // rejected only once.
        if ("0".equals(workReportTwo.getStatus()) || "1".equals(workReportTwo.getStatus())){
            return ResultModel.error(ResultStatus.WORK_REPORT_ALREADY,languageType);
        }
       workReportTwo.setStatus(workReport.getStatus());
       workReportService.save(workReportTwo);

       //通知发送人：已阅或驳回
        if ("0".equals(workReport.getStatus())){
            Map map = new HashMap();
            map.put("id",workReport.getId());
            map.put("action", "已阅");
            map.put("msg", Constants.NoticeContent.workReportRead.getName());
            map.put("msgEn", Constants.NoticeContent.workReportRead.getNameEnglish());
            try {
                noticeService.saveSendNotice(workReportTwo.getSendId(), Constants.NoticeParentType.workReport, Constants.NoticeType.readAlready, Constants.Originator.member, workReportTwo.getReceiveId(),map,"1");
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                e.printStackTrace();
            }
        }else{
            Map map = new HashMap();
            map.put("id",workReport.getId());
            map.put("action", "驳回");
            map.put("msg", Constants.NoticeContent.workReportReject.getName());
            map.put("msgEn", Constants.NoticeContent.workReportReject.getNameEnglish());
            try {
                noticeService.saveSendNotice(workReportTwo.getSendId(), Constants.NoticeParentType.workReport, Constants.NoticeType.reject, Constants.Originator.member, workReportTwo.getReceiveId(),map,"1");
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                e.printStackTrace();
            }
        }
        return ResultModel.suc(workReportTwo,languageType);
    }

    /**
     * Marks several rows as read. Spring binds a comma-separated path segment such as "3,7" to the
     * ids list.
     */
    @RequestMapping(method = RequestMethod.POST,value = "/mailbox/looked/ids/{ids}")
    @ApiOperation(value = "已读")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "ids", value = "汇报id组", required = true, dataType = "List<long>", paramType = "path"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel looked (@LanguageType String languageType, @CurrentUser User currentUser,@PathVariable List<Long> ids){
        // Rows are checked and saved one at a time. A missing or foreign id ends the request with
        // an error, and rows saved before it stay marked read.
        for (Long id:ids){
            WorkReport workReport = workReportService.findByIdAndDelFlagFalse(id);
            if (workReport == null){
                return ResultModel.error(ResultStatus.WORK_REPORT_NO_EXIST,languageType);
            }
            if (!currentUser.getId().equals(workReport.getReceiveId())){
                return ResultModel.error(ResultStatus.WORK_REPORT_POWER,languageType);
            }
            workReport.setLooked(true);
            workReportService.save(workReport);
        }


        return ResultModel.ok(languageType);

    }



    /**
     * Soft-deletes reports the caller sent. Each id also takes down the copyTo and findTabTwo rows
     * of its detail.
     */
    @RequestMapping(method = RequestMethod.DELETE,value = "/delWorkReport/{ids}")
    @ApiOperation(value = "删除草稿")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "ids", value = "汇报id", required = true, dataType = "List<long>", paramType = "path"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<String> deleteReport(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable List<Long> ids){

        for (Long id:ids){

            WorkReport workReport = workReportService.findByIdAndDelFlagFalse(id);
            // Validation happens per id inside the loop. A bad id in the middle returns an error
            // after earlier ids have already been deleted.
            if (StringUtils.isEmpty(workReport)){
                return ResultModel.error(ResultStatus.WORK_REPORT_NO_EXIST,languageType);
            }
            // Only the sender may delete. Receivers get the down-power error even though they can
            // see the row.
            if (!currentUser.getId().equals(workReport.getSendId())){
                return ResultModel.error(ResultStatus.WORK_REPORT_DOWN_POWER,languageType);
            }
            workReport.setDelFlag(true);
            workReportService.save(workReport);


            // The sibling rows are found through the detail id, so deleting any one sender row
            // removes the copy and tab=false rows of the same detail. Other receive rows are left
            // in place.
            List<WorkReport> workReports = workReportService.copyTo(workReport.getDetailId());
            for (WorkReport workReportThree:workReports){
                workReportThree.setDelFlag(true);
                workReportService.save(workReportThree);
            }

            List<WorkReport> tabTwo =  workReportService.findTabTwo(workReport.getDetailId());
            for (WorkReport workReportThree:tabTwo){
                workReportThree.setDelFlag(true);
                workReportService.save(workReportThree);
            }

        }
        return ResultModel.ok(languageType);
    }


}
