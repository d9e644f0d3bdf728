/*
 * Serves the REST endpoints for approval applications: creating one, reading its details, listing,
 * searching and counting them, prodding or acting on the current approver, approving several at
 * once and exporting a spreadsheet. A new application stores its form values and binds its
 * attachments. It also gets one flow node per approver, and each node has a sort row that gives
 * its position. The apply's current process id points at the node whose approver must act next.
 * Withdraw, reject, transfer and approve change node types, the apply state and that pointer, then
 * save them. Creation, prodding, rejection, transfer and approval write an in-app notice for the
 * person affected, several also send a push message, and a failure while writing a notice is
 * logged and does not undo the data change.
 */
package com.ym.tlifang.api.controller.approval;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.redis.MessageService;
import com.ym.tlifang.approval.ApprovalTemplate;
import com.ym.tlifang.approval.ApprovalTemplateCopy;
import com.ym.tlifang.approval.ApprovalTemplateFlow;
import com.ym.tlifang.approval.ApprovalTemplateFlowSort;
import com.ym.tlifang.approval.ApprovalTemplateForm;
import com.ym.tlifang.approval.ApprovalTemplateFormType;
import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.approval.ApprovalUserApplyForm;
import com.ym.tlifang.excel.ExportExcel;
import com.ym.tlifang.model.approval.ApprovalOperationModel;
import com.ym.tlifang.model.approval.ApprovalUserApplyExportEnModel;
import com.ym.tlifang.model.approval.ApprovalUserApplyExportModel;
import com.ym.tlifang.model.approval.ApprovalUserApplyModel;
import com.ym.tlifang.model.approval.FormModel;
import com.ym.tlifang.model.approval.StatisticsListModel;
import com.ym.tlifang.model.approval.StatisticsModel;
import com.ym.tlifang.model.notice.NoticeModel;
import com.ym.tlifang.service.approval.ApprovalTemplateCopyService;
import com.ym.tlifang.service.approval.ApprovalTemplateFlowService;
import com.ym.tlifang.service.approval.ApprovalTemplateFlowSortService;
import com.ym.tlifang.service.approval.ApprovalTemplateFormService;
import com.ym.tlifang.service.approval.ApprovalTemplateService;
import com.ym.tlifang.service.approval.ApprovalUserApplyFormService;
import com.ym.tlifang.service.approval.ApprovalUserApplyService;
import com.ym.tlifang.service.company.CompanyMemberInfoService;
import com.ym.tlifang.service.push.XgPushService;
import com.ym.tlifang.service.system.EnclosureService;
import com.ym.tlifang.service.system.NoticeService;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.system.EnclosureEntity;
import com.ym.tlifang.system.Notice;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.DateUtils;
import com.ym.tlifang.util.JwtUtil;
import com.ym.tlifang.util.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("approvalUserApplys")
@Api(value = "approvalUserApplys", description = "审批申请相关")
public class ApprovalUserApplyController {

    /**
     * Used only in the catch blocks around notice writing. A notice that fails is logged with its
     * stack trace and the request carries on.
     */
    Logger logger = LoggerFactory.getLogger(ApprovalUserApplyController.class);

    @Reference
    private ApprovalUserApplyService approvalUserApplyService;

    @Reference
    private ApprovalUserApplyFormService approvalUserApplyFormService;

    @Reference
    private ApprovalTemplateFlowService approvalTemplateFlowService;

    /**
     * Stores one copy row per copy recipient. It also returns the copy list that the detail view
     * and the involved check read.
     */
    @Reference
    private ApprovalTemplateCopyService approvalTemplateCopyService;

    /**
     * Sort rows record each flow node's position. This service returns the ordered step list and
     * the ordered flow id list that approval uses to find the next node.
     */
    @Reference
    private ApprovalTemplateFlowSortService approvalTemplateFlowSortService;

    @Reference
    private UserService userService;

    @Reference
    private NoticeService noticeService;

    /**
     * Attachments are tied to an application by setting their key id to the apply id and saving
     * them again through this service.
     */
    @Reference
    private EnclosureService enclosureService;

    @Reference
    private ApprovalTemplateService approvalTemplateService;

    @Reference
    private ApprovalTemplateFormService approvalTemplateFormService;

    /**
     * The only Spring-injected bean here. Only creation uses it, to publish a topic message to the
     * first approver next to the stored notice.
     */
    @Autowired
    private MessageService messageService;


    @Reference
    private XgPushService xgPushService;

    @Reference
    private CompanyMemberInfoService companyMemberInfoService;

    /**
     * Creates an application for the current user from a template, in order. It saves the apply in
     * the doing state, binds the listed attachments, stores each form value and binds file-field
     * attachments. It then creates one flow node and sort row per approver in the order given and
     * records the copy recipients. Only the first approver and the copy recipients are notified at
     * this point. Later approvers are notified when the node before them passes. The response body
     * is the saved apply entity, not the incoming model.
     */
    @PostMapping
    @ApiOperation(value = "创建审批申请")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求"),

    })
    @Authorization
    public ResultModel<ApprovalUserApplyModel> createApprovalUserApply( @LanguageType String languageType, @CurrentUser User currentUser, @RequestBody ApprovalUserApplyModel approvalUserApplyModel) {

        // Template id, content and the approver array must be present. Copy users and attachment
        // ids are optional. The forms list is iterated further down without a check of its own.
        if (StringUtils.isEmpty(approvalUserApplyModel) || StringUtils.isEmpty(approvalUserApplyModel.getTemplateId()) ||
                StringUtils.isEmpty(approvalUserApplyModel.getContent()) || StringUtils.isEmpty(approvalUserApplyModel.getApproverUserIds())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }

        // The apply is saved before anything else because attachments, form rows, flow nodes and
        // copy rows all need its generated id.
        ApprovalUserApply approvalUserApply = new ApprovalUserApply();
        approvalUserApply.setUserId(currentUser.getId());
        approvalUserApply.setTemplateId(approvalUserApplyModel.getTemplateId());
        approvalUserApply.setContent(approvalUserApplyModel.getContent());
        approvalUserApply.setState(Constants.ApplyStatus.applyDoing.getType());
        approvalUserApply = approvalUserApplyService.save(approvalUserApply);
        //抄送组
        Long[] copyUserIds = StringUtils.isEmpty(approvalUserApplyModel.getCopyUserIds()) ? null : approvalUserApplyModel.getCopyUserIds();
        //添加绑定附件信息
        if (approvalUserApplyModel.getEnclosureIds() != null && approvalUserApplyModel.getEnclosureIds().length > 0) {
            // Attachments that are missing or that another user uploaded are skipped silently
            // rather than failing the request, so only the caller's own uploads are rebound to
            // this apply.
            for (Long id : approvalUserApplyModel.getEnclosureIds()) {
                EnclosureEntity entity = enclosureService.findById(id);
                //只绑定自己上传的附件
                if (entity != null && currentUser.getId().equals(entity.getCreateBy())) {
                    entity.setKeyId(approvalUserApply.getId());
                    enclosureService.saveEnclosure(entity);
                }
            }
        }
        //表单组件填写数据组
        List<FormModel> approvalTemplateFormSet = approvalUserApplyModel.getForms();
        // Each submitted value becomes one ApprovalUserApplyForm row, keyed by the apply id and
        // the template form id. The value is stored exactly as sent, and file fields are no
        // exception.
        Iterator<FormModel> iterator = approvalTemplateFormSet.iterator();
        while (iterator.hasNext()) {
            //建立中间表，绑定模板中表单与申请填写结果.
            FormModel form = iterator.next();
            ApprovalUserApplyForm approvalUserApplyForm = new ApprovalUserApplyForm(approvalUserApply.getId(), form.getFormId(), form.getValue());
            approvalUserApplyFormService.save(approvalUserApplyForm);
            //文件要绑定附件
            ApprovalTemplateForm templateForm = approvalTemplateFormService.findById(form.getFormId());

            // A file-type field holds comma-separated attachment ids. For example "31,32" binds
            // attachments 31 and 32 to this apply and tags them with the approval enclosure type.
            // A piece that is not a number makes Long.valueOf throw, and nothing in this method
            // catches it. A missing template field or a blank value skips the binding, but the
            // form row above is already saved.
            if (templateForm != null && StringUtils.isNotBlank(templateForm.getFieldType()) && StringUtils.isNotBlank(form.getValue()) && templateForm.getFieldType().equals(Constants.TemplateFormType.file.getType())) {
                String[] enclosureIds = form.getValue().split(",");
                for (int i = 0; i < enclosureIds.length; i++) {
                    EnclosureEntity enclosure = enclosureService.findById(Long.valueOf(enclosureIds[i]));
                    if (enclosure != null && currentUser.getId().equals(enclosure.getCreateBy())) {
                        enclosure.setKeyId(approvalUserApply.getId());
                        enclosure.setType(Constants.EnclosureType.approval.getType());
                        enclosureService.saveEnclosure(enclosure);
                    }
                }
            }
        }
        //流程节点信息
        Long[] approverUserIds = approvalUserApplyModel.getApproverUserIds();
        // i is both the 1-based sort number saved for each node and the test for the first node.
        // The comparison against the primitive 1L unboxes i, so it compares values. With approvers
        // [7, 9], the node for 7 gets sort 1 and the doing type, and the node for 9 gets sort 2
        // and the not-audited type.
        Long i = 1L;
        for (Long approverUserId : approverUserIds) {
            ApprovalTemplateFlow approvalTemplateFlow = new ApprovalTemplateFlow(approvalUserApply.getId(), approverUserId, false);
            if (i == 1L) {
                //状态为进行中
                approvalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowDoing.getType());
            } else {
                //状态为未审批
                approvalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowNotAudit.getType());
            }
            // The node is saved before its sort row is built, because the sort row needs the
            // node's generated id.
            approvalTemplateFlow = approvalTemplateFlowService.save(approvalTemplateFlow);
            //建立中间表
            ApprovalTemplateFlowSort approvalTemplateFlowSort = new ApprovalTemplateFlowSort(approvalTemplateFlow.getId(), i++);
            approvalTemplateFlowSortService.save(approvalTemplateFlowSort);
            // True only on the first pass. The current process id therefore ends up on the first
            // approver's node, and only that approver gets the notice, topic message and push
            // below.
            if (approvalUserApply.getCurrentProcessId() == null) {
                approvalUserApply.setCurrentProcessId(approvalTemplateFlow.getId());
                approvalUserApply = approvalUserApplyService.save(approvalUserApply);
                // The notice payload holds the apply id, an action label and the message in
                // Chinese and English. The same key layout is used for every notice in this
                // controller.
                Map map = new HashMap();
                map.put("approvalUserApplyId", approvalUserApply.getId());
                map.put("action", "收到审批");
                map.put("msg", Constants.NoticeContent.youHaveNewApproval.getName());
                map.put("msgEn", Constants.NoticeContent.youHaveNewApproval.getNameEnglish());
                // The topic message carries the id of the notice just saved. If saving or
                // publishing fails, the error is logged and creation continues.
                try {
                    //消息推送
                    Notice notice = noticeService.saveSendNotice(approverUserId, Constants.NoticeParentType.approval, Constants.NoticeType.approvalGet, Constants.Originator.member, currentUser.getId(), map, "1");
                    messageService.sendTopicMessage(new NoticeModel(new String[]{approverUserId.toString()},new String[]{notice.getId().toString()},map.get("msg").toString(),0,Constants.NoticeParentType.approval.getType()),true);
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    e.printStackTrace();
                }
                //添加推送
                User user = userService.findById(approverUserId);
                ApprovalTemplate approvalTemplate = approvalTemplateService.findById(approvalUserApply.getTemplateId());
                if (!StringUtils.isEmpty(approvalTemplate)) {
                    if ("0".equals("0")) {
                        //存在推送标识时推送
                        if (!StringUtils.isEmpty(user) && StringUtils.isNotBlank(user.getPushToken())) {
                            xgPushService.pushTokenIosOrAndroidBelievers(user.getPushToken(), Constants.TitleNotify.approvalTemplateFlow.getName(), Constants.ContentNotify.head.getName() + currentUser.getName()+Constants.ContentNotify.approvalTemplateFlowBefore.getName()+approvalTemplate.getName()+Constants.ContentNotify.approvalTemplateFlowAfter.getName(), null, Constants.IntentType.systemNotice.getType());
                        }
                    }else{
                        //存在推送标识时推送
                        if (!StringUtils.isEmpty(user) && StringUtils.isNotBlank(user.getPushToken())) {
                            xgPushService.pushTokenForeign(user.getPushToken(), Constants.TitleNotify.approvalTemplateFlow.getEnglishName(), Constants.ContentNotify.head.getEnglishName()+approvalTemplate.getName()+Constants.ContentNotify.approvalTemplateFlowBefore.getEnglishName()+ currentUser.getName()+Constants.ContentNotify.approvalTemplateFlowAfter.getEnglishName(), Constants.SHOWFLAG);
                        }
                    }

                }
            }
        }
        //存储抄送组需要发送消息提醒
        if (!StringUtils.isEmpty(copyUserIds) && copyUserIds.length > 0) {
            // Every copy recipient gets a copy row and a notice whose text starts with the
            // applicant's name. Each also gets a push when they have a token. Unlike approvers,
            // all copy recipients are told at creation time.
            for (Long copyUserId : copyUserIds) {
                ApprovalTemplateCopy approvalTemplateCopy = new ApprovalTemplateCopy(approvalUserApply.getId(), copyUserId);
                approvalTemplateCopy = approvalTemplateCopyService.save(approvalTemplateCopy);
                Map map = new HashMap();
                map.put("approvalUserApplyId", approvalUserApply.getId());
                map.put("action", "抄送");
                map.put("msg", currentUser.getName() + Constants.NoticeContent.approvalWaitDeal.getName());
                map.put("msgEn", currentUser.getName() + Constants.NoticeContent.approvalWaitDeal.getNameEnglish());
                try {
                    //消息推送
                    noticeService.saveSendNotice(copyUserId, Constants.NoticeParentType.approval, Constants.NoticeType.approvalCopy, Constants.Originator.member, currentUser.getId(), map, "2");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    e.printStackTrace();
                }
                //添加推送
                User user = userService.findById(copyUserId);
                ApprovalTemplate approvalTemplate = approvalTemplateService.findById(approvalUserApply.getTemplateId());
                if (!StringUtils.isEmpty(approvalTemplate)) {
                    if ("0".equals("0")) {
                        //存在推送标识时推送
                        if (!StringUtils.isEmpty(user) && StringUtils.isNotBlank(user.getPushToken())) {
                            xgPushService.pushTokenIosOrAndroidBelievers(user.getPushToken(), Constants.TitleNotify.approvalTemplateCopy.getName(), currentUser.getName()+"的"+approvalTemplate.getName()+Constants.ContentNotify.approvalTemplateCopy.getName(), null, Constants.IntentType.systemNotice.getType());
                        }
                    }else{
                        //存在推送标识时推送
                        if (!StringUtils.isEmpty(user) && StringUtils.isNotBlank(user.getPushToken())) {
                            xgPushService.pushTokenForeign(user.getPushToken(), Constants.TitleNotify.approvalTemplateCopy.getEnglishName(), approvalTemplate.getName()+" of "+ currentUser.getName()+Constants.ContentNotify.approvalTemplateCopy.getEnglishName(), Constants.SHOWFLAG);
                        }
                    }
                }
            }
        }
        // Returns the apply as last saved, which holds the current process id set on the first
        // loop pass.
        return ResultModel.suc(approvalUserApply,languageType);
    }

    /**
     * Builds the detail view of one application for anyone involved in it. The view holds the
     * template (switched to English for US when an English name exists), each template field with
     * its stored value and file attachments, the copy list, the appendix attachments and the
     * ordered flow steps.
     */
    @GetMapping(value = "/{applyId}")
    @ApiOperation(value = "查看审批申请详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "applyId", value = "申请id", required = true, dataType = "Long", paramType = "path")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")

    })
    @Authorization
    public ResultModel<ApprovalUserApplyModel> getApprovalUserApply(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long applyId){

        //存在申请单且当前用户参与其中，则返回申请信息
        ApprovalUserApply approvalUserApply = approvalUserApplyService.findByApplyId(applyId);
        // A missing apply and an apply the caller has no part in return the same not-exist error,
        // so the two cases look identical to the client. involved may make up to two remote
        // lookups.
        if (StringUtils.isEmpty(approvalUserApply) || !involved(approvalUserApply, currentUser.getId())){
            return ResultModel.error(ResultStatus.APPLYFORM_NO_EXIST,languageType);
        }
        ApprovalTemplate approvalTemplate = approvalTemplateService.findByOne(approvalUserApply.getTemplateId());
        // For the US language, and only when the template has an English name, the template name,
        // each field name and each option's value and label are replaced by their English names.
        // The objects are changed in place, so everything after this point, including the field
        // names copied into FormModel, sees English text. A template without an English name stays
        // in its stored language.
        if(Constants.LanguageType.US.getName().equals(languageType)&&approvalTemplate.getEnName()!=null){
        	List<ApprovalTemplateForm> approvalTemplateFormList =  new ArrayList<>();
        	for (ApprovalTemplateForm approvalTemplateForm : approvalTemplate.getApprovalTemplateFormSet()) {
        		List<ApprovalTemplateFormType> approvalTemplateFormTypeList = new ArrayList<>();
        		for (ApprovalTemplateFormType approvalTemplateFormType : approvalTemplateForm.getApprovalTemplateFormTypeSet()) {
        			approvalTemplateFormType.setValue(approvalTemplateFormType.getEnName());
        			approvalTemplateFormType.setLabel(approvalTemplateFormType.getEnName());
        			approvalTemplateFormTypeList.add(approvalTemplateFormType);
				}
        		approvalTemplateForm.setApprovalTemplateFormTypeSet(approvalTemplateFormTypeList);
        		approvalTemplateForm.setFieldName(approvalTemplateForm.getEnName());
        		approvalTemplateFormList.add(approvalTemplateForm);
			}
        	approvalTemplate.setApprovalTemplateFormSet(approvalTemplateFormList);
        	approvalTemplate.setName(approvalTemplate.getEnName());
        }
        // The possibly localized template is put back on the apply, so that init and the field
        // mapping below both read the same template.
        approvalUserApply.setApprovalTemplate(approvalTemplate);
        ApprovalUserApplyModel approvalUserApplyModel = new ApprovalUserApplyModel();
        approvalUserApplyModel.init(approvalUserApply);
        approvalUserApplyModel.setCopyList(approvalTemplateCopyService.findCopyListByApplyId(approvalUserApply.getId()));
        //附件
        List<EnclosureEntity> appendix = enclosureService.findAppendix(applyId, Constants.EnclosureType.approval.getType());
        // Appendix attachments are set only when the lookup is not empty. Otherwise the model
        // keeps the value it already had.
        if (!StringUtils.isEmpty(appendix)){
            approvalUserApplyModel.setEnclosureMap(appendix);
        }
        //映射模板具体内容选填信息
        if (!StringUtils.isEmpty(approvalUserApply.getApprovalTemplate())){
            List<ApprovalTemplateForm> approvalTemplateFormList = approvalUserApply.getApprovalTemplate().getApprovalTemplateFormSet();
            Iterator<ApprovalTemplateForm> iterator = approvalTemplateFormList.iterator();
            List<FormModel> forms =new ArrayList<>();
            FormModel formModel = new FormModel();
            while (iterator.hasNext()){
                ApprovalTemplateForm approvalTemplateForm = iterator.next();
                // Each field costs one remote lookup by apply id and field id, so the cost of this
                // view grows with the number of template fields.
                ApprovalUserApplyForm approvalUserApplyForm = approvalUserApplyFormService.findByApplyIdAndFieldId(applyId, approvalTemplateForm.getId());
                if (StringUtils.isEmpty(approvalUserApplyForm)){
                    formModel = new FormModel(approvalTemplateForm.getId(),"",approvalTemplateForm.getFieldType(),approvalTemplateForm.getFieldName());
                }else {
                    formModel = new FormModel(approvalTemplateForm.getId(),approvalUserApplyForm.getFieldValue(),approvalTemplateForm.getFieldType(),approvalTemplateForm.getFieldName());
                	//有附件则返回映射列表
                    if (approvalTemplateForm.getFieldType().equals(Constants.TemplateFormType.file.getType()) && StringUtils.isNotBlank(approvalUserApplyForm.getFieldValue())){
                        String[] enclosureIds = approvalUserApplyForm.getFieldValue().split(",");
                        List<EnclosureEntity> enclosures = new ArrayList<>();
                        for (int i = 0; i < enclosureIds.length; i++) {
                            enclosures.add(enclosureService.findById(Long.valueOf(enclosureIds[i])));
                        }
                        formModel.setEnclosures(enclosures);
                    }
                }
                forms.add(formModel);
            }
            approvalUserApplyModel.setForms(forms);
        }
        approvalUserApplyModel.setApprovalTemplate(approvalUserApply.getApprovalTemplate());
        //审批流程表单状态
        List<ApprovalTemplateFlow> approvalTemplateFlows = approvalTemplateFlowSortService.findByApplyId(applyId);
        for (ApprovalTemplateFlow approvalTemplateFlow:approvalTemplateFlows) {
            approvalTemplateFlow.setApprovalUserApply(null);
        }
        approvalUserApplyModel.setSteps(approvalTemplateFlows);
        return ResultModel.suc(approvalUserApplyModel,languageType);
    }

    /**
     * Paged list of the applications the current user submitted in a company. Filtering by type
     * and paging happen in the service, which returns a map that is passed through unchanged.
     */
    @GetMapping(value = "/submitted/company/{companyId}")
    @ApiOperation(value = "我提交的申请列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "type", value = "类型 默认 0：待处理 1：已处理，3：全部", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNo", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页显示数量", required = true, dataType = "Integer", paramType = "query"),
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
    //获取我提交的审批申请列
    public ResultModel<ApprovalUserApply> submittedList(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long companyId, String type, Integer pageNo, Integer pageSize){

        // type goes through StringUtils.isNullToZero before it reaches the service, so an omitted
        // query parameter still reaches the service as a value.
        Map approvalUserApplyList = approvalUserApplyService.findByUserIdAndCompanyIdAndType(currentUser.getId(),companyId, StringUtils.isNullToZero(type), pageNo, pageSize,languageType);

        return ResultModel.suc(approvalUserApplyList,languageType);
    }

    /**
     * Paged list for the approver side in a company. The service builds it from the user, the
     * company, the type after isNullToZero and the paging values.
     */
    @GetMapping(value = "/approval/company/{companyId}")
    @ApiOperation(value = "我审批的申请列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Integer", paramType = "path"),
            @ApiImplicitParam(name = "type", value = "类型 默认 0：待处理 1：已处理 2：抄送我 3:全部", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "pageNo", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页显示数量", required = true, dataType = "Integer", paramType = "query"),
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
    //获取我审批的申请列表
    public ResultModel<ApprovalUserApply> approvalList(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long companyId, String type, Integer pageNo, Integer pageSize){

        Map approvalUserApplyList = approvalUserApplyService.findApprovalUserIdAndCompanyIdAndType(currentUser.getId(), companyId, StringUtils.isNullToZero(type), pageNo, pageSize,languageType);

        return ResultModel.suc(approvalUserApplyList,languageType);
    }

    /**
     * Combined list whose type is a path segment bound as a Long and passed on as is. A segment
     * that is not a number fails Spring's binding before the method runs.
     */
    @GetMapping(value = "/all/company/{companyId}/{type}")
    @ApiOperation(value = "我审批的/我申请的/抄送给我的列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Integer", paramType = "path"),
            @ApiImplicitParam(name = "type", value = "0.未处理、1.已处理、3.全部", required = true, dataType = "Integer", paramType = "path"),
            @ApiImplicitParam(name = "pageNo", value = "页码", required = true, dataType = "Integer", paramType = "query"),
            @ApiImplicitParam(name = "pageSize", value = "每页显示数量", required = true, dataType = "Integer", paramType = "query"),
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
    //获取我审批的/我申请的/抄送给我的
    public ResultModel allApprovalList(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long companyId, @PathVariable Long type, Integer pageNo, Integer pageSize){
        Map approvalUserApplyList = approvalUserApplyService.findApprovalUserIdAndCompanyId(currentUser.getId(), companyId, type, pageNo, pageSize,languageType);
        return ResultModel.suc(approvalUserApplyList,languageType);
    }

    /**
     * Returns paged statistics for a company, computed by the service from the filters in the
     * request body. The caller must be a member of the company with the adopted audit status. A
     * ParseException from the service is turned into a parameter error.
     */
    @PutMapping(value = "/approval/statistics/{companyId}")
    @ApiOperation(value = "审批统计")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Long", paramType = "path")

    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")

    })
    @Authorization
    public ResultModel<PageInfo<StatisticsListModel>> approvalStatistics(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long companyId, @RequestBody StatisticsModel statisticsModel){
        if (StringUtils.isEmpty(companyId)){
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }
        //只能统计所在公司的审批
        if (companyMemberInfoService.findByCompanyIdAndUserIdAndStatus(companyId, currentUser.getId(), Constants.AuditStatus.adopt.getType()) == null){
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST,languageType);
        }
        PageInfo<StatisticsListModel> statisticsList = null;
        try {
            statisticsList = approvalUserApplyService.findByStatisticsList(statisticsModel,companyId);
        } catch (ParseException e) {
            e.printStackTrace();
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }
        return ResultModel.suc(statisticsList,languageType);
    }

    /**
     * Free-text search over the caller's applications in one company. The matching rules live in
     * the service. content is a plain query parameter and may arrive as null.
     */
    @GetMapping(value = "/search/{companyId}")
    @ApiOperation(value = "审批搜索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "content", value = "搜索内容", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Long", paramType = "path"),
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
    public ResultModel<ApprovalUserApply> search(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long companyId, String content){
        List<ApprovalUserApply> approvalUserApplyList = approvalUserApplyService.findByUserIdAndCompanyIdAndContent(currentUser.getId(), companyId, content);
        return ResultModel.suc(approvalUserApplyList,languageType);
    }

    /**
     * Lets the applicant prod whoever holds the current flow node by writing them a fresh
     * new-approval notice. Anyone who is not the applicant gets the not-applicant error. An
     * applicant whose apply is neither doing nor transferred gets ok, and nothing is sent.
     */
    @PutMapping(value = "/press/{applyId}")
    @ApiOperation(value = "申请者催办提醒")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "applyId", value = "申请id", required = true, dataType = "Long", paramType = "path"),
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
    public ResultModel approvalPress(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long applyId){

        ApprovalUserApply approvalUserApply = approvalUserApplyService.findByApplyId(applyId);

        if (StringUtils.isEmpty(approvalUserApply)){
            return ResultModel.error(ResultStatus.APPLYFORM_NO_EXIST,languageType);
        }

        if (approvalUserApply.getUserId().equals(currentUser.getId())){

            if (approvalUserApply.getState().equals(Constants.ApplyStatus.applyDoing.getType()) || approvalUserApply.getState().equals(Constants.ApplyStatus.applyTurnBatch.getType())){
                //获取当前流程进度
                ApprovalTemplateFlow approvalTemplateFlow = approvalTemplateFlowService.findByProcessId(approvalUserApply.getCurrentProcessId());
                Map map = new HashMap();
                map.put("approvalUserApplyId", approvalUserApply.getId());
                map.put("action", "收到审批");
                map.put("msg", Constants.NoticeContent.youHaveNewApproval.getName());
                map.put("msgEn", Constants.NoticeContent.youHaveNewApproval.getNameEnglish());
                try {
                    //消息推送
                    noticeService.saveSendNotice(approvalTemplateFlow.getUserId(), Constants.NoticeParentType.approval, Constants.NoticeType.approvalGet, Constants.Originator.member, currentUser.getId(), map,"1");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    e.printStackTrace();
                }
            }
            return ResultModel.ok(languageType);
        }else {
            return ResultModel.error(ResultStatus.NOT_THE_APPLICANT,languageType);
        }
    }

    /**
     * Carries out one action on an application, chosen by the status in the body. The applicant
     * may withdraw it, and the approver of the current node may reject, transfer or approve it.
     * For the three approver actions, the current node is marked as handled with the reply text.
     * Each action then sets node types, the apply state and the current pointer, and the node and
     * the apply are saved together at the end. Any other status value is a parameter error.
     */
    @PutMapping(value = "/{applyId}")
    @ApiOperation(value = "审批者审批操作")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "applyId", value = "申请id", required = true, dataType = "Long", paramType = "path"),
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
    //撤销/拒绝/转批/通过 操作
    public ResultModel<ApprovalOperationModel> approvalUserApply(@LanguageType String languageType, @CurrentUser User currentUser,@PathVariable Long applyId, @RequestBody ApprovalOperationModel approvalOperationModel){

        // applyId, the body and its status are all required. The transfer target is checked later,
        // and only for transfer.
        if (StringUtils.isEmpty(applyId) || StringUtils.isEmpty(approvalOperationModel) || StringUtils.isEmpty(approvalOperationModel.getStatus())){
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }
        //审批申请表，状态表
        ApprovalUserApply approvalUserApply = approvalUserApplyService.findByApplyId(applyId);
        if (StringUtils.isEmpty(approvalUserApply)){
            return ResultModel.error(ResultStatus.APPLYFORM_NO_EXIST,languageType);
        }
        //审批流程进度表
        ApprovalTemplateFlow approvalTemplateFlow = approvalTemplateFlowService.findByProcessId(approvalUserApply.getCurrentProcessId());
        if (StringUtils.isEmpty(approvalTemplateFlow)) {
            return ResultModel.error(ResultStatus.PROCESS_NO_EXIST, languageType);
        }
        String status = approvalOperationModel.getStatus();
        // Withdraw changes only the apply state. Flow nodes keep their types and the current
        // process id is left as it is.
        if (status.equals(Constants.ApplyStatus.applyWithdraw.getType())){//撤销
            //申请人撤销流程
            if (approvalUserApply.getUserId().equals(currentUser.getId())){
                approvalUserApply.setState(status);
                //设置了撤销操作，目前无其他操作
                approvalUserApplyService.save(approvalUserApply);
            }else {
                //不是申请人操作，错误反馈
                return ResultModel.error(ResultStatus.NOT_THE_APPLICANT,languageType);
            }
        }else if (status.equals(Constants.ApplyStatus.applyRejected.getType()) || status.equals(Constants.ApplyStatus.applyTurnBatch.getType()) || status.equals(Constants.ApplyStatus.applyThrough.getType())){//审批
            //当前待处理人员才能操作
            if (!approvalTemplateFlow.getUserId().equals(currentUser.getId())){
                return ResultModel.error(ResultStatus.NOT_THE_APPROVER,languageType);
            }
            //只有审批中（含转批）的申请能审批
            if (!inProgress(approvalUserApply)){
                return ResultModel.error(ResultStatus.PROCESS_NO_EXIST,languageType);
            }
            // status true marks this node as handled whatever the action was. The flow type set
            // below records which action it was.
            approvalTemplateFlow.setStatus(true);
            approvalTemplateFlow.setReplyContent(StringUtils.isNullStr(approvalOperationModel.getReplyContent()));
            //拒绝
            if (status.equals(Constants.ApplyStatus.applyRejected.getType())){
                approvalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowRejected.getType());
                approvalUserApply.setState(status);
                Map map = new HashMap();
                map.put("approvalUserApplyId", approvalUserApply.getId());
                map.put("action", "收到审批");
                map.put("msg", Constants.NoticeContent.yours.getName()+approvalUserApply.getApprovalTemplate().getName() +Constants.NoticeContent.approvalReject.getName());
                map.put("msgEn", Constants.NoticeContent.yours.getNameEnglish()+approvalUserApply.getApprovalTemplate().getName() +Constants.NoticeContent.approvalReject.getNameEnglish());
                try {
                    //消息推送
                    noticeService.saveSendNotice(approvalUserApply.getUserId(), Constants.NoticeParentType.approval, Constants.NoticeType.approvalRespond, Constants.Originator.member, currentUser.getId(), map,"2");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    e.printStackTrace();
                }
                //添加推送
                if ("0".equals("0")) {
                    //存在推送标识时推送
                    if (!StringUtils.isEmpty(approvalUserApply.getUser()) && StringUtils.isNotBlank(approvalUserApply.getUser().getPushToken())) {
                        xgPushService.pushTokenIosOrAndroidBelievers(approvalUserApply.getUser().getPushToken(), Constants.TitleNotify.approvalTemplateFalse.getName(), "您的"+approvalUserApply.getApprovalTemplate().getName() + Constants.ContentNotify.approvalTemplateFalse.getName(), null, Constants.IntentType.systemNotice.getType());
                    }
                }else{
                    //存在推送标识时推送
                    if (!StringUtils.isEmpty(approvalUserApply.getUser()) && StringUtils.isNotBlank(approvalUserApply.getUser().getPushToken())) {
                        xgPushService.pushTokenForeign(approvalUserApply.getUser().getPushToken(), Constants.TitleNotify.approvalTemplateFalse.getEnglishName(), "Your " + approvalUserApply.getApprovalTemplate().getName() + Constants.ContentNotify.approvalTemplateFalse.getEnglishName(), Constants.SHOWFLAG);
                    }
                }
            }
            //转批
            if (status.equals(Constants.ApplyStatus.applyTurnBatch.getType())){
                //流程中添加为已转接
                approvalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowTurned.getType());
                // Transfer marks the old node as turned and creates a turning node for the target
                // user. The new node gets the old node's sort number and becomes the current
                // process. The target is then notified.
                approvalUserApply.setState(status);
                // The target is checked only after the state and flow type were changed in memory.
                // Returning here saves neither, so the application stays as it was.
                if (StringUtils.isEmpty(approvalOperationModel.getTurnAprovalId())){
                    return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
                }
                //新建待处理节点
                ApprovalTemplateFlow turnApprovalTemplateFlow = new ApprovalTemplateFlow(approvalUserApply.getId(), approvalOperationModel.getTurnAprovalId(), false);
                turnApprovalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowTurning.getType());
                turnApprovalTemplateFlow = approvalTemplateFlowService.save(turnApprovalTemplateFlow);
                approvalUserApply.setCurrentProcessId(turnApprovalTemplateFlow.getId());
                //查询当前审批顺序
                ApprovalTemplateFlowSort currentApprovalTemplateFlowSort = approvalTemplateFlowSortService.findByFlowId(approvalTemplateFlow.getId());
                if (StringUtils.isEmpty(currentApprovalTemplateFlowSort)){
                    return ResultModel.error(ResultStatus.PROCESS_SORT_NO_EXIST,languageType);
                }
                // Reusing the old sort number puts the new node at the same position. For example,
                // an old node with sort 2 gives the new node sort 2, so the node count of the flow
                // grows while the number of positions does not.
                ApprovalTemplateFlowSort approvalTemplateFlowSort = new ApprovalTemplateFlowSort(turnApprovalTemplateFlow.getId(), currentApprovalTemplateFlowSort.getSort());
                approvalTemplateFlowSortService.save(approvalTemplateFlowSort);
                Map map = new HashMap();
                map.put("approvalUserApplyId", approvalUserApply.getId());
                map.put("action", "收到审批");
                map.put("msg", Constants.NoticeContent.youHaveNewApproval.getName());
                map.put("msgEn", Constants.NoticeContent.youHaveNewApproval.getNameEnglish());
                try {
                    //消息推送
                    noticeService.saveSendNotice(turnApprovalTemplateFlow.getUserId(), Constants.NoticeParentType.approval, Constants.NoticeType.approvalGet, Constants.Originator.member, currentUser.getId(), map,"1");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    e.printStackTrace();
                }
                //添加推送
                if ("0".equals("0")) {
                    //存在推送标识时推送
                    if (!StringUtils.isEmpty(turnApprovalTemplateFlow.getUser()) && StringUtils.isNotBlank(turnApprovalTemplateFlow.getUser().getPushToken())) {
                        xgPushService.pushTokenIosOrAndroidBelievers(turnApprovalTemplateFlow.getUser().getPushToken(), Constants.TitleNotify.approvalTemplateFlow.getName(), Constants.ContentNotify.head.getName() + approvalUserApply.getUser().getName() + Constants.ContentNotify.approvalTemplateFlowBefore.getName()+ approvalUserApply.getApprovalTemplate().getName()+Constants.ContentNotify.approvalTemplateFlowAfter.getName(), null, Constants.IntentType.systemNotice.getType());
                    }
                }else{
                    //存在推送标识时推送
                    if (!StringUtils.isEmpty(turnApprovalTemplateFlow.getUser()) && StringUtils.isNotBlank(turnApprovalTemplateFlow.getUser().getPushToken())) {
                        xgPushService.pushTokenForeign(turnApprovalTemplateFlow.getUser().getPushToken(), Constants.TitleNotify.approvalTemplateFlow.getEnglishName(), Constants.ContentNotify.head.getEnglishName() + approvalUserApply.getUser().getName() + Constants.ContentNotify.approvalTemplateFlowBefore.getEnglishName()+ approvalUserApply.getApprovalTemplate().getName()+Constants.ContentNotify.approvalTemplateFlowAfter.getEnglishName(), Constants.SHOWFLAG);
                    }
                }
            }
            //通过 ：判断是否是最后一个审批人，如果是，完结流程
            if (status.equals(Constants.ApplyStatus.applyThrough.getType())){
                // A node reached by transfer keeps the turned type when approved. Only a node that
                // was never transferred to becomes through.
                if (approvalUserApply.getState().equals(Constants.ApplyStatus.applyTurnBatch.getType())){
                    //转接而来的状态
                    approvalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowTurned.getType());
                }else {
                    approvalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowThrough.getType());
                }
                // The apply is set to approved for now. It is switched back to doing below when a
                // later node remains, and it stays approved only when this node is the last one.
                approvalUserApply.setState(status);
                //当前流程中是否有唯一审最后一个审批人 查找流程顺序表
                List<BigInteger> flowIds = approvalTemplateFlowSortService.findFlowIdsByApplyId(applyId);
                if (!StringUtils.isEmpty(flowIds) && flowIds.size() > 0){
                    // The ids are compared as strings because the list holds BigInteger while the
                    // node id is a Long, and equals between those two types is always false.
                    if (!flowIds.get(flowIds.size()-1).toString().equals(approvalTemplateFlow.getId().toString())){
                        //申请审批中
                        approvalUserApply.setState(Constants.ApplyStatus.applyDoing.getType());
                        // Ids are removed up to and including the current node, so the head of
                        // what remains is the next node. With [11, 12, 13] and current node 12,
                        // ids 11 and 12 are removed, and 13 becomes the current process and is set
                        // to doing.
                        Iterator<BigInteger> iterator = flowIds.iterator();
                        while (iterator.hasNext()){
                            BigInteger flowId = iterator.next();
                            iterator.remove();
                            //查找自己操作节点
                            if (flowId.toString().equals(approvalTemplateFlow.getId().toString())){
                                break;
                            }
                        }
                        approvalUserApply.setCurrentProcessId(Long.valueOf(flowIds.get(0).toString()));
                        //处理完修改下一个节点的的状态
                        ApprovalTemplateFlow approvalTemplateFlowTwo = approvalTemplateFlowService.findByProcessId(Long.valueOf(flowIds.get(0).toString()));
                        approvalTemplateFlowTwo.setFlowType(Constants.ApplyFlowStatus.applyFlowDoing.getType());
                        approvalTemplateFlowService.save(approvalTemplateFlowTwo);
                        Map map = new HashMap();
                        map.put("approvalUserApplyId", approvalUserApply.getId());
                        map.put("action", "收到审批");
                        map.put("msg", Constants.NoticeContent.youHaveNewApproval.getName());
                        map.put("msgEn", Constants.NoticeContent.youHaveNewApproval.getNameEnglish());
                        try {
                            //消息推送
                            noticeService.saveSendNotice(approvalTemplateFlowTwo.getUserId(), Constants.NoticeParentType.approval, Constants.NoticeType.approvalGet, Constants.Originator.member, currentUser.getId(), map,"1");
                        } catch (Exception e) {
                            logger.error(e.getMessage(), e);
                            e.printStackTrace();
                        }
                        //添加推送
                        User user = approvalTemplateFlowTwo.getApprovalUserApply().getUser();
                        String name = user.getName();
                        if ("0".equals("0")) {
                            //存在推送标识时推送
                            if (!StringUtils.isEmpty(approvalTemplateFlowTwo.getUser()) && StringUtils.isNotBlank(approvalTemplateFlowTwo.getUser().getPushToken())) {
                                xgPushService.pushTokenIosOrAndroidBelievers(approvalTemplateFlowTwo.getUser().getPushToken(), Constants.TitleNotify.approvalTemplateFlow.getName(), Constants.ContentNotify.head.getName() + name + Constants.ContentNotify.approvalTemplateFlowBefore.getName()+ approvalUserApply.getApprovalTemplate().getName()+Constants.ContentNotify.approvalTemplateFlowAfter.getName(), null, Constants.IntentType.systemNotice.getType());
                            }
                        }else{
                            //存在推送标识时推送
                            if (!StringUtils.isEmpty(approvalTemplateFlowTwo.getUser()) && StringUtils.isNotBlank(approvalTemplateFlowTwo.getUser().getPushToken())) {
                                xgPushService.pushTokenForeign(approvalTemplateFlowTwo.getUser().getPushToken(), Constants.TitleNotify.approvalTemplateFlow.getEnglishName(), Constants.ContentNotify.head.getEnglishName() + approvalUserApply.getApprovalTemplate().getName() + Constants.ContentNotify.approvalTemplateFlowBefore.getEnglishName() + name + Constants.ContentNotify.approvalTemplateFlowAfter.getEnglishName(), Constants.SHOWFLAG);
                            }
                        }
                    }else  {
                        //申请直通
                        Map map = new HashMap();
                        // The last node was approved, so the apply keeps the approved state set
                        // above. The applicant gets the approval notice and, when they have a
                        // token, a push.
                        map.put("approvalUserApplyId", approvalUserApply.getId());
                        map.put("action", "审批回复");
                        map.put("msg", Constants.NoticeContent.yours.getName()+approvalUserApply.getApprovalTemplate().getName() +Constants.NoticeContent.approvalThrough.getName());
                        map.put("msgEn", Constants.NoticeContent.yours.getNameEnglish()+approvalUserApply.getApprovalTemplate().getName() +Constants.NoticeContent.approvalThrough.getNameEnglish());
                        try {
                            //消息推送
                            noticeService.saveSendNotice(approvalUserApply.getUserId(), Constants.NoticeParentType.approval, Constants.NoticeType.approvalRespond, Constants.Originator.member, currentUser.getId(), map,"2");
                        } catch (Exception e) {
                            logger.error(e.getMessage(), e);
                            e.printStackTrace();
                        }
                        if (Constants.AttendanceCount.retroactive.getType().equals(approvalUserApply.getApprovalTemplate().getSign())){
                        }
                        //添加推送
                        if ("0".equals("0")) {
                            //存在推送标识时推送
                            if (!StringUtils.isEmpty(approvalUserApply.getUser()) && StringUtils.isNotBlank(approvalUserApply.getUser().getPushToken())) {
                                xgPushService.pushTokenIosOrAndroidBelievers(approvalUserApply.getUser().getPushToken(), Constants.TitleNotify.approvalTemplateTrue.getName(), "您的"+approvalUserApply.getApprovalTemplate().getName() + Constants.ContentNotify.approvalTemplateTrue.getName(), null, Constants.IntentType.systemNotice.getType());
                            }
                        }else {
                            //存在推送标识时推送
                            if (!StringUtils.isEmpty(approvalUserApply.getUser()) && StringUtils.isNotBlank(approvalUserApply.getUser().getPushToken())) {
                                xgPushService.pushTokenForeign(approvalUserApply.getUser().getPushToken(), Constants.TitleNotify.approvalTemplateTrue.getEnglishName(), "Your " + approvalUserApply.getApprovalTemplate().getName() + Constants.ContentNotify.approvalTemplateTrue.getEnglishName(), Constants.SHOWFLAG);
                            }
                        }
                    }
                }
            }
            // Runs for all three approver actions. For a transfer it stores the old node as turned
            // after the new node was already created.
            approvalTemplateFlowService.save(approvalTemplateFlow);
            approvalUserApplyService.save(approvalUserApply);
        }else {
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }
        return ResultModel.suc(approvalOperationModel,languageType);
    }

    /**
     * Approves several applications in one call by the same rules as the approve action in
     * approvalUserApply, but without a reply text or push messages. Items are handled in array
     * order. The first failing check returns an error, and the items before it stay approved and
     * saved.
     */
    @PutMapping(value = "/oneOperation")
    @ApiOperation(value = "一键审批通过操作")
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
    //批量审批通过
    public ResultModel oneClickApprovalThrough(@LanguageType String languageType, @CurrentUser User currentUser, @RequestBody Long[] applyIds){

        if (!StringUtils.isEmpty(applyIds) && applyIds.length > 0){
            for (Long applyId: applyIds) {
                //审批申请表，状态表
                ApprovalUserApply approvalUserApply = approvalUserApplyService.findByApplyId(applyId);
                if (StringUtils.isEmpty(approvalUserApply)){
                    return ResultModel.error(ResultStatus.APPLYFORM_NO_EXIST,languageType);
                }
                if (!inProgress(approvalUserApply)){
                    return ResultModel.error(ResultStatus.PROCESS_NO_EXIST,languageType);
                }
                //获取当前审批流程操作
                ApprovalTemplateFlow approvalTemplateFlow = approvalTemplateFlowService.findByProcessId(approvalUserApply.getCurrentProcessId());
                //取出当前操作人员数据
                if (!approvalTemplateFlow.getUserId().equals(currentUser.getId())){
                    return ResultModel.error(ResultStatus.NOT_THE_APPROVER,languageType);
                }
                //判断当前审批状态
                if (approvalUserApply.getState().equals(Constants.ApplyStatus.applyTurnBatch.getType())){
                    //转接而来的状态
                    approvalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowTurned.getType());
                }else{
                    approvalTemplateFlow.setFlowType(Constants.ApplyFlowStatus.applyFlowThrough.getType());
                }
                // Unlike approvalUserApply, this node is saved right away, before the next node is
                // chosen.
                approvalTemplateFlow.setStatus(true);
                approvalTemplateFlowService.save(approvalTemplateFlow);

                //当前流程中是否有唯一审最后一个审批人 查找流程顺序表
                List<BigInteger> flowIds = approvalTemplateFlowSortService.findFlowIdsByApplyId(approvalUserApply.getId());
                // Same next-node choice as the single approve action. A transferred apply goes
                // back to doing when a later node exists. With an empty id list the apply keeps
                // its state, even though the node was already saved as handled.
                if (!StringUtils.isEmpty(flowIds) && flowIds.size() > 0){
                    if (!flowIds.get(flowIds.size()-1).toString().equals(approvalTemplateFlow.getId().toString())){
                        //申请审批中
                        approvalUserApply.setState(Constants.ApplyStatus.applyDoing.getType());
                        // The same pruning as above: every id up to and including the current node
                        // is removed, and the first id left becomes the current process.
                        Iterator<BigInteger> iterator = flowIds.iterator();
                        while(iterator.hasNext()) {
                            BigInteger flowId  = iterator.next();
                            iterator.remove();
                            //查找自己操作节点
                            if (flowId.toString().equals(approvalTemplateFlow.getId().toString())){
                                break;
                            }
                        }
                        approvalUserApply.setCurrentProcessId(Long.valueOf(flowIds.get(0).toString()));
                        //取下一个节点，改为进行中
                        ApprovalTemplateFlow approvalTemplateFlowTwo = approvalTemplateFlowService.findByProcessId(Long.valueOf(flowIds.get(0).toString()));
                        approvalTemplateFlowTwo.setFlowType(Constants.ApplyFlowStatus.applyFlowDoing.getType());
                        approvalTemplateFlowService.save(approvalTemplateFlowTwo);
                        Map map = new HashMap();
                        map.put("approvalUserApplyId", approvalUserApply.getId());
                        map.put("action", "收到审批");
                        map.put("msg", Constants.NoticeContent.youHaveNewApproval.getName());
                        map.put("msgEn", Constants.NoticeContent.youHaveNewApproval.getNameEnglish());
                        try {
                            //消息推送
                            noticeService.saveSendNotice(approvalTemplateFlowTwo.getUserId(), Constants.NoticeParentType.approval, Constants.NoticeType.approvalGet, Constants.Originator.member, currentUser.getId(), map,"1");
                        } catch (Exception e) {
                            logger.error(e.getMessage(), e);
                            e.printStackTrace();
                        }
                    }else  {
                        //申请直通
                        approvalUserApply.setState(Constants.ApplyStatus.applyThrough.getType());
                        if (Constants.AttendanceCount.retroactive.getType().equals(approvalUserApply.getApprovalTemplate().getSign())){
                        }
                        // This was the last node, so the state became approved just above, and the
                        // applicant gets the approval notice with the template name inside the
                        // Chinese and English text.
                        Map map = new HashMap();
                        map.put("approvalUserApplyId", approvalUserApply.getId());
                        map.put("action", "审批回复");
                        map.put("msg", Constants.NoticeContent.yours.getName()+approvalUserApply.getApprovalTemplate().getName() +Constants.NoticeContent.approvalThrough.getName());
                        map.put("msgEn", Constants.NoticeContent.yours.getNameEnglish()+approvalUserApply.getApprovalTemplate().getName() +Constants.NoticeContent.approvalThrough.getNameEnglish());
                        try {
                            //消息推送
                            noticeService.saveSendNotice(approvalUserApply.getUserId(), Constants.NoticeParentType.approval, Constants.NoticeType.approvalRespond, Constants.Originator.member, currentUser.getId(), map,"2");
                        } catch (Exception e) {
                            logger.error(e.getMessage(), e);
                            e.printStackTrace();
                        }
                    }
                }
                // Saved for each item, so every finished item stays saved even if a later one
                // fails.
                approvalUserApplyService.save(approvalUserApply);
            }
        }else {
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }

        return ResultModel.ok(languageType);
    }

    //导出审批结果
    @GetMapping("/export")
    @ApiOperation(value = "申请单导出")
    @ApiImplicitParams({
            // Exports the chosen applications to an xlsx workbook written straight to the
            // response. It is open without @Authorization and checks the token parameter itself.
            // It returns an error result instead when validation or any later step fails.
            @ApiImplicitParam(name = "token", value = "Bearer token", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "applyIds", value = "申请ids(格式为[1,2,3])", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "导出类型：0:我审批的  1：我提交的", required = true, dataType = "string", paramType = "query")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")

    })
    public ResultModel exportApprovalThrough(String languageType,String token, String applyIds, String type, HttpServletResponse response){

        // applyIds must look like "[1,2,3]". A value of length one or less is rejected, and the
        // first and last characters are cut off whatever they are.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(applyIds) || applyIds.length() <= 1 || StringUtils.isEmpty(type)){
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }

        try {
            // JwtUtil resolves the caller's user id from the query token. An invalid token, like
            // any other exception in this block, ends in the catch below.
            Long userId = Long.valueOf(JwtUtil.checkTokenRtnUserId(token));
            // Example: "[4,5]" becomes "4,5" and then ["4", "5"]. An id with a space, such as "
            // 5", makes Long.valueOf throw.
            applyIds = applyIds.substring(1,applyIds.length()-1);
            String[] applyIdStrs = applyIds.split(",");
            //只能导出自己参与的申请
            for (String applyId : applyIdStrs) {
                ApprovalUserApply approvalUserApply = approvalUserApplyService.findByApplyId(Long.valueOf(applyId));
                if (approvalUserApply == null || !involved(approvalUserApply, userId)) {
                    return ResultModel.error(ResultStatus.APPLYFORM_NO_EXIST, languageType);
                }
            }
            // A CN or absent language gives the Chinese export model, and any other value gives
            // the English one. Each id is loaded again as a raw object and passed to the export
            // model's init.
            if (Constants.LanguageType.CN.getName().equals(languageType)||languageType==null) {
            	List<ApprovalUserApplyExportModel> approvalUserApplyModels = new ArrayList<>();
            	for (String applyId : applyIdStrs) {
            		ApprovalUserApplyExportModel approvalUserApplyExportModel = new ApprovalUserApplyExportModel();
            		Object data = approvalUserApplyService.findMapByApplyId(Long.valueOf(applyId));
            		approvalUserApplyExportModel.init(data);
            		approvalUserApplyModels.add(approvalUserApplyExportModel);
            	}
            	String fileName = "";
            	// type "1" names the file as submitted, and any other value names it as approved.
            	// The name ends in a yyyyMMddHHmmss timestamp followed by .xlsx.
            	if (type.equals("1")) {
            		fileName = "审批-我提交的" + DateUtils.getDate("yyyyMMddHHmmss") + ".xlsx";
            		
            	}else {
            		fileName = "审批-我审批的" + DateUtils.getDate("yyyyMMddHHmmss") + ".xlsx";
            	}
            	new ExportExcel("审批-我提交的", ApprovalUserApplyExportModel.class).setDataList(approvalUserApplyModels).write(response, fileName).dispose();
            }else {
            	
			
            	List<ApprovalUserApplyExportEnModel> approvalUserApplyEnModels = new ArrayList<>();
            	for (String applyId : applyIdStrs) {
            		ApprovalUserApplyExportEnModel approvalUserApplyExportModel = new ApprovalUserApplyExportEnModel();
            		Object data = approvalUserApplyService.findMapByApplyId(Long.valueOf(applyId));
            		approvalUserApplyExportModel.init(data);
            		approvalUserApplyEnModels.add(approvalUserApplyExportModel);
            	}
            	String fileName = "";
            	if (type.equals("1")) {
            		fileName = "Approval-My submitted" + DateUtils.getDate("yyyyMMddHHmmss") + ".xlsx";
            		
            	}else {
            		fileName = "Approval-My approved" + DateUtils.getDate("yyyyMMddHHmmss") + ".xlsx";
            	}
            	new ExportExcel("Approval-My approved", ApprovalUserApplyExportEnModel.class).setDataList(approvalUserApplyEnModels).write(response, fileName).dispose();
            }
            return null;//工作簿已写出，不再写 JSON
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether token, id parsing, lookup or writing, sets status 401 and
            // returns a parameter-error body.
            response.setStatus(401);
            return ResultModel.error(ResultStatus.PARAM_ERROR,languageType);
        }
    }

    /**
     * Returns the leave duration the service computes from start, end, the user and the company,
     * wrapped in a map under the key "time". Unlike the other endpoints, the result is built
     * without the language type.
     */
    @GetMapping("/getTime")
    @ApiOperation(value = "请假时间获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（不传）", required = false, dataType = "user", paramType = "query"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = false, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "start", value = "开始时间", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "end", value = "结束时间", required = false, dataType = "string", paramType = "query")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")

    })
    @Authorization
    public ResultModel getTime(@LanguageType String languageType, @CurrentUser User user, Long companyId, String start, String end){
        Map<String, Double> map = new HashMap<>();
        map.put("time", approvalUserApplyService.findTime(start, end, user.getId(), companyId));
        return ResultModel.suc(map);
    }

    /**
     * 申请审批中或转批中
     */
    private boolean inProgress(ApprovalUserApply approvalUserApply) {
        // Calling equals on the constant keeps a null state from throwing, and a null state counts
        // as not in progress.
        return Constants.ApplyStatus.applyDoing.getType().equals(approvalUserApply.getState())
                || Constants.ApplyStatus.applyTurnBatch.getType().equals(approvalUserApply.getState());
    }

    /**
     * 用户是申请人、审批人或抄送人
     */
    private boolean involved(ApprovalUserApply approvalUserApply, Long userId) {
        // The checks short-circuit in order. A match on the applicant id needs no lookup, then the
        // flow steps of the apply are searched, and only then the copy list. Copy entries are
        // matched on their getId value.
        return userId.equals(approvalUserApply.getUserId())
                || approvalTemplateFlowSortService.findByApplyId(approvalUserApply.getId()).stream().anyMatch(flow -> userId.equals(flow.getUserId()))
                || approvalTemplateCopyService.findCopyListByApplyId(approvalUserApply.getId()).stream().anyMatch(copy -> userId.equals(copy.getId()));
    }
}
