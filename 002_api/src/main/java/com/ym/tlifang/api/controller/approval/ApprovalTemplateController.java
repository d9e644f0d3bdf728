/*
 * Serves REST endpoints under "approvalTemplates" to create, edit, delete, view, list, enable or
 * disable approval templates and to set their default CC users. A template owns forms, and each
 * form owns form types (options). Create and update save these through three separate services in
 * parent-first order, so each child can take its parent's generated id. Update compares the
 * incoming forms and types with the stored ids: entries without an id are inserted, entries with
 * an id are updated, and stored ids left unsent are flagged deleted. Deleting or disabling a
 * template interrupts its unfinished applications, and the read endpoints swap in English names
 * and expand the stored CC user ids.
 */
package com.ym.tlifang.api.controller.approval;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.approval.ApprovalTemplate;
import com.ym.tlifang.approval.ApprovalTemplateForm;
import com.ym.tlifang.approval.ApprovalTemplateFormType;
import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.model.approval.UserInfoModel;
import com.ym.tlifang.service.approval.ApprovalTemplateFormService;
import com.ym.tlifang.service.approval.ApprovalTemplateFormTypeService;
import com.ym.tlifang.service.approval.ApprovalTemplateService;
import com.ym.tlifang.service.approval.ApprovalUserApplyService;
import com.ym.tlifang.service.company.CompanyMemberInfoService;
import com.ym.tlifang.service.company.CompanyService;
import com.ym.tlifang.service.system.DynamicService;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no state of its own beyond the injected services. Each handler passes languageType into
 * ResultModel when it builds its success or error response.
 */
@RestController
@RequestMapping("approvalTemplates")
@Api(value = "approvalTemplates", description = "审批模板相关")
public class ApprovalTemplateController {

    /**
     * Each field is a Dubbo remote service reference. Entities pass to and from these services by
     * value, so a change to a loaded object matters only once it is given back to save.
     */
    @Reference
    private ApprovalTemplateService approvalTemplateService;
    @Reference
    private ApprovalTemplateFormService approvalTemplateFormService;
    @Reference
    private ApprovalTemplateFormTypeService approvalTemplateFormTypeService;
    @Reference
    private CompanyService companyService;
    @Reference
    private ApprovalUserApplyService approvalUserApplyService;
    /**
     * Used only by the enable/disable endpoint, which records an activity entry after each state
     * switch.
     */
    @Reference
    private DynamicService dynamicService;
    /**
     * Used by the two read endpoints to turn the template's stored CC user ids into UserInfoModel
     * entries.
     */
    @Reference
    private UserService userService;
    /**
     * Used only by notMember to decide whether the caller belongs to a company.
     */
    @Reference
    private CompanyMemberInfoService companyMemberInfoService;

    /**
     * 创建审批模板
     *
     * @param languageType
     * @param approvalTemplate
     * @return
     */
    @PostMapping
    @ApiOperation(value = "创建审批模板")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body"),
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<ApprovalTemplate> createApprovalTemplate(@LanguageType String languageType, @CurrentUser User currentUser, @RequestBody ApprovalTemplate approvalTemplate) {
        // Create needs the request body, a companyId and a name. If any is missing, the call
        // returns PARAM_ERROR before anything is looked up or written.
        if (StringUtils.isEmpty(approvalTemplate)
                || StringUtils.isEmpty(approvalTemplate.getCompanyId())
                || StringUtils.isEmpty(approvalTemplate.getName())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        // The referenced company must exist. Otherwise no template is created and COMPANY_NO_EXIST
        // is returned.
        Company company = companyService.findById(approvalTemplate.getCompanyId());
        if (company == null) {
            return ResultModel.error(ResultStatus.COMPANY_NO_EXIST, languageType);
        }

        // The nested form list is read from the request object before approvalTemplate is
        // reassigned to the saved result. This keeps the forms reachable whatever save returns.
        List<ApprovalTemplateForm> approvalTemplateFormList = approvalTemplate.getApprovalTemplateFormSet();
        // The template is saved first so that its generated id exists before any form is linked to
        // it.
        approvalTemplate = approvalTemplateService.save(approvalTemplate);
        if (!StringUtils.isEmpty(approvalTemplateFormList)) {
            Iterator<ApprovalTemplateForm> approvalTemplateFormIt = approvalTemplateFormList.iterator();
            while (approvalTemplateFormIt.hasNext()) {
                ApprovalTemplateForm approvalTemplateForm = approvalTemplateFormIt.next();
                // Every form is pointed at the new template id before it is saved.
                approvalTemplateForm.setTemplateId(approvalTemplate.getId());
                // The form's option list is captured before the form variable is replaced by the
                // saved copy, for the same reason as the template's form list.
                List<ApprovalTemplateFormType> approvalTemplateFormTypeSet = approvalTemplateForm.getApprovalTemplateFormTypeSet();
                // The form must be saved before its types, because each type needs the id assigned
                // here.
                approvalTemplateForm = approvalTemplateFormService.save(approvalTemplateForm);
                if (!StringUtils.isEmpty(approvalTemplateFormTypeSet)) {
                    Iterator<ApprovalTemplateFormType> approvalTemplateFormTypeIt = approvalTemplateFormTypeSet.iterator();
                    while (approvalTemplateFormTypeIt.hasNext()) {
                        ApprovalTemplateFormType approvalTemplateFormType = approvalTemplateFormTypeIt.next();
                        // Each option is linked to the id of the form just saved.
                        approvalTemplateFormType.setTemplateFormId(approvalTemplateForm.getId());
                        approvalTemplateFormTypeService.save(approvalTemplateFormType);
                    }
                }
            }
        }
        // The template is reloaded by id so the response shows what the service now returns for
        // the stored template, rather than the request body.
        approvalTemplate = approvalTemplateService.findById(approvalTemplate.getId());
        return ResultModel.suc(approvalTemplate, languageType);
    }

    /**
     * 修改审批模板
     * @param languageType
     * @param templateId
     * @param approvalTemplate
     * @return
     */
    @PutMapping("/{templateId}")
    @ApiOperation(value = "修改审批模板")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "templateId", value = "模板id", required = true, dataType = "Long", paramType = "path")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<ApprovalTemplate> updateApprovalTemplate(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long templateId, @RequestBody ApprovalTemplate approvalTemplate) {
        // A missing template and a caller who is not an approved member of the template's company
        // get the same TEMPLATE_NO_EXIST error. This means the response does not reveal whether
        // the template exists.
        ApprovalTemplate oldApprovalTemplate = approvalTemplateService.findById(templateId);
        if (StringUtils.isEmpty(oldApprovalTemplate) || notMember(oldApprovalTemplate.getCompanyId(), currentUser)) {
            return ResultModel.error(ResultStatus.TEMPLATE_NO_EXIST, languageType);
        }

        // Templates whose defaultis value is "1" cannot be edited and return TEMPLATE_NO_UPDATE.
        if (!StringUtils.isEmpty(oldApprovalTemplate.getDefaultis()) && oldApprovalTemplate.getDefaultis().equals("1")) {
            return ResultModel.error(ResultStatus.TEMPLATE_NO_UPDATE, languageType);
        }

        // With a null body nothing is changed or saved, and the stored template is returned as it
        // was.
        if (!StringUtils.isEmpty(approvalTemplate)) {
            // Only name and approvalExplain are copied from the request. Other template fields,
            // such as state, companyId and userIds, keep their stored values.
            oldApprovalTemplate.setName(approvalTemplate.getName());
            oldApprovalTemplate.setApprovalExplain(approvalTemplate.getApprovalExplain());
            // A missing or empty form list means the caller removed every form. Each stored form
            // and all of its options are flagged deleted.
            if (StringUtils.isEmpty(approvalTemplate.getApprovalTemplateFormSet()) || approvalTemplate.getApprovalTemplateFormSet().size() == 0) {
                // 修改时传回为空，则删除所有模板项目
                List<ApprovalTemplateForm> approvalTemplateFormList = approvalTemplateFormService.findListByTemplateId(templateId);
                for (ApprovalTemplateForm approvalTemplateForm : approvalTemplateFormList) {
                    approvalTemplateForm.setDelFlag(true);
                    approvalTemplateFormService.save(approvalTemplateForm);

                    deleteApprovalTemplateFormTypes(approvalTemplateForm.getId());
                }
            } else {
                // templateFormIds starts as every stored form id and acts as a "not yet seen" set.
                // Each incoming form that has an id removes its id, and whatever is left is
                // flagged deleted afterwards. For example, with stored ids [5,6,7] and incoming
                // forms id 5, id 7 and one without an id, a new form is inserted, 5 and 7 are
                // updated, and 6 is deleted.
                List<Long> templateFormIds = approvalTemplateFormService.findIdsByTemplateId(templateId);
                List<ApprovalTemplateForm> approvalTemplateFormList = approvalTemplate.getApprovalTemplateFormSet();
                Iterator<ApprovalTemplateForm> it = approvalTemplateFormList.iterator();
                while (it.hasNext()) {
                    ApprovalTemplateForm formData = it.next();
                    // A form without an id is new, so it is attached to this template and
                    // inserted.
                    if (StringUtils.isEmpty(formData.getId())) {
                        formData.setTemplateId(templateId);
                        List<ApprovalTemplateFormType> approvalTemplateFormTypeSet = formData.getApprovalTemplateFormTypeSet();
                        // The new form is saved before its options so that
                        // addApprovalTemplateFormTypes receives the generated form id.
                        formData =  approvalTemplateFormService.save(formData);

                        addApprovalTemplateFormTypes(formData.getId(), approvalTemplateFormTypeSet);
                    } else {
                        //只能修改本模板的表单项
                        if (!templateFormIds.remove(formData.getId())) {
                            // remove returns false when the id is not one of this template's
                            // stored forms, or when an earlier entry in the same request already
                            // used that id. The request then ends with PARAM_ERROR, but forms
                            // already saved earlier in the loop stay saved.
                            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
                        }

                        // The stored form is loaded and given the incoming values through init,
                        // and that stored object is what gets saved.
                        ApprovalTemplateForm oldApprovalTemplateForm = approvalTemplateFormService.findById(formData.getId());
                        oldApprovalTemplateForm.init(formData);
                        // The option list comes from the incoming form, not the stored one,
                        // because it carries the caller's edits.
                        List<ApprovalTemplateFormType> approvalTemplateFormTypeSet = formData.getApprovalTemplateFormTypeSet();
                        approvalTemplateFormService.save(oldApprovalTemplateForm);

                        // formData is passed rather than the saved form.
                        // updateApprovalTemplateFormTypes takes both the form id and the option
                        // list from it.
                        updateApprovalTemplateFormTypes(formData, approvalTemplateFormTypeSet);
                    }
                }

                // Every id still in the set belongs to a stored form the caller left out. Each
                // such form and its options are flagged deleted.
                for (Long templateFormId : templateFormIds) {
                    ApprovalTemplateForm approvalTemplateForm = approvalTemplateFormService.findById(templateFormId);
                    approvalTemplateForm.setDelFlag(true);
                    approvalTemplateFormService.save(approvalTemplateForm);

                    deleteApprovalTemplateFormTypes(approvalTemplateForm.getId());
                }
            }
            // The template header is saved last, after all form and option changes have been
            // written.
            oldApprovalTemplate = approvalTemplateService.save(oldApprovalTemplate);
        }

        // Returns the saved template, or the stored one unchanged when the body was null.
        return ResultModel.suc(oldApprovalTemplate, languageType);
    }

    /**
     * 删除审批模板
     * @param languageType
     * @param templateId
     * @return
     */
    @DeleteMapping("/{templateId}")
    @ApiOperation(value = "删除审批模板")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "templateId", value = "模板id", required = true, dataType = "Long", paramType = "path")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel deleteApprovalTemplate(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long templateId) {
        // The template must exist and the caller must be an approved member of its company.
        // Otherwise TEMPLATE_NO_EXIST is returned.
        ApprovalTemplate approvalTemplate = approvalTemplateService.findById(templateId);
        if (StringUtils.isEmpty(approvalTemplate) || notMember(approvalTemplate.getCompanyId(), currentUser)) {
            return ResultModel.error(ResultStatus.TEMPLATE_NO_EXIST, languageType);
        }

        // Templates with defaultis "1" cannot be deleted and return TEMPLATE_NO_DELETE.
        if (!StringUtils.isEmpty(approvalTemplate.getDefaultis()) && approvalTemplate.getDefaultis().equals("1")) {
            return ResultModel.error(ResultStatus.TEMPLATE_NO_DELETE, languageType);
        }

        // Deletion only sets the delete flag and saves, both here and for the forms and options
        // below.
        approvalTemplate.setDelFlag(true);
        approvalTemplateService.save(approvalTemplate);

        // 删除运行中审核
        List<ApprovalUserApply> approvalUserApplyList = approvalUserApplyService.findByTemplateId(templateId);
        // Applications under this template whose state is anything other than applyThrough are set
        // to applyInterrupt. Approved applications keep their state.
        for (ApprovalUserApply approvalUserApply : approvalUserApplyList) {
            // 当审核未完成时， 才删除
            if (!approvalUserApply.getState().equals(Constants.ApplyStatus.applyThrough.getType())) {
                approvalUserApply.setState(Constants.ApplyStatus.applyInterrupt.getType());
                approvalUserApplyService.save(approvalUserApply);
            }
        }

        // Every form of the template is flagged deleted, followed by each of its options. This is
        // the same work deleteApprovalTemplateFormTypes does for a single form.
        List<ApprovalTemplateForm> approvalTemplateFormList = approvalTemplateFormService.findListByTemplateId(templateId);
        for (ApprovalTemplateForm approvalTemplateForm : approvalTemplateFormList) {
            approvalTemplateForm.setDelFlag(true);
            approvalTemplateFormService.save(approvalTemplateForm);

            List<ApprovalTemplateFormType> approvalTemplateFormTypeList = approvalTemplateFormTypeService.findListByTemplateFormId(approvalTemplateForm.getId());
            for (ApprovalTemplateFormType approvalTemplateFormType : approvalTemplateFormTypeList) {
                approvalTemplateFormType.setDelFlag(true);
                approvalTemplateFormTypeService.save(approvalTemplateFormType);
            }
        }

        // A successful delete returns no data, only the ok status.
        return ResultModel.ok(languageType);
    }

    /**
     * 查看审批模板详情
     * @param languageType
     * @param templateId
     * @return
     * @throws IOException
     */
    @GetMapping("/{templateId}")
    @ApiOperation(value = "查看审批模板详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "templateId", value = "模板id", required = true, dataType = "Long", paramType = "path")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<ApprovalTemplate> getApprovalTemplate(@LanguageType String languageType, @PathVariable Long templateId) throws IOException {
        // Only existence is checked here. Unlike the write endpoints, no caller is passed to
        // notMember.
        ApprovalTemplate approvalTemplate = approvalTemplateService.findById(templateId);
        if (StringUtils.isEmpty(approvalTemplate)) {
            return ResultModel.error(ResultStatus.TEMPLATE_NO_EXIST, languageType);
        }

        // For a US language request, English names are substituted, but only when the template has
        // an enName. Forms get fieldName from enName, and options get both value and label from
        // enName, even when those enName values are null. These changes are made to the loaded
        // object for the response and are never saved.
        if (Constants.LanguageType.US.getName().equals(languageType)) {
            if (approvalTemplate.getEnName() != null) {
                // A new form list is built from the same form objects and set back on the
                // template, along with a new option list for each form.
                List<ApprovalTemplateForm> approvalTemplateFormList = new ArrayList<>();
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
        }

        // userIds is text parsed as a JSON list of numbers. For example, "[3,8]" leads to lookups
        // for users 3 and 8.
        if(!StringUtils.isEmpty(approvalTemplate.getUserIds())){
            List<UserInfoModel> userInfoModels = new ArrayList<>();
            // With a raw List.class, Jackson chooses the element types. Each element is then used
            // as an Integer by the loop.
            List<Integer> readValue = JsonUtil.jackson.readValue(approvalTemplate.getUserIds(), List.class);
            for (Integer userId : readValue) {
                // The Integer id is widened to long because findById takes a Long.
                User user = userService.findById((long)userId);
                //已不存在的用户不列出
                if (user == null) {
                    // Ids whose user no longer exists are skipped. If none of them resolve,
                    // userInfoList is never set on the template.
                    continue;
                }
                UserInfoModel userInfoModel = new UserInfoModel(user.getId(), user.getAvatar(), user.getName());
                userInfoModels.add(userInfoModel);
                // The same list object is set on the template on each pass, so after the loop it
                // holds every resolved user.
                approvalTemplate.setUserInfoList(userInfoModels);
            }
        }

        return ResultModel.suc(approvalTemplate, languageType);
    }

    /**
     * 审批模板列表
     * @param languageType
     * @param companyId
     * @return
     * @throws IOException
     */
    @GetMapping("/company/{companyId}")
    @ApiOperation(value = "审批模板列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "state", value = "模板状态 不传默认全部 1： 使用中 ", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "companyId", value = "公司id", required = true, dataType = "Long", paramType = "path")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<List<ApprovalTemplate>> getApprovalTemplateList(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long companyId, String state) throws IOException {
        //只能查看所在公司的模板
        if (notMember(companyId, currentUser)) {
            // A caller who is not an approved member of the company gets COMPANYMEMBERS_NO_EXIST
            // and no list.
            return ResultModel.error(ResultStatus.COMPANYMEMBERS_NO_EXIST, languageType);
        }
        List<ApprovalTemplate> approvalTemplates = new ArrayList<>();
        List<ApprovalTemplate> approvalTemplateList;
        // The state filter applies only when state equals the templateUsing type. Any other value,
        // or none, returns all of the company's templates.
        if (StringUtils.isNotBlank(state) && state.equals(Constants.TemplateStatus.templateUsing.getType())) {
            approvalTemplateList = approvalTemplateService.findByCompanyIdAndState(companyId, state);
        } else {
            approvalTemplateList = approvalTemplateService.findByCompanyId(companyId);
        }
        // A null result from the service skips enrichment, and that null is what gets returned.
        if (approvalTemplateList != null) {
            for (ApprovalTemplate approvalTemplate : approvalTemplateList) {
                // Each template is adjusted in place, using the same English substitution as the
                // single-template view.
                if (Constants.LanguageType.US.getName().equals(languageType)) {
                    if (approvalTemplate.getEnName() != null) {
                        List<ApprovalTemplateForm> approvalTemplateFormList = new ArrayList<>();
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
                        approvalTemplate.setName(approvalTemplate.getEnName());
                    }
                }
                // Default CC ids are expanded in the same way as in getApprovalTemplate, with
                // missing users skipped.
                if (!StringUtils.isEmpty(approvalTemplate.getUserIds())) {
                    List<UserInfoModel> userInfoModels = new ArrayList<>();
                    List<Integer> readValue = JsonUtil.jackson.readValue(approvalTemplate.getUserIds(), List.class);
                    for (Integer userId : readValue) {
                        User user = userService.findById((long) userId);
                        if (user == null) {
                            continue;
                        }
                        UserInfoModel userInfoModel = new UserInfoModel(user.getId(), user.getAvatar(), user.getName());
                        userInfoModels.add(userInfoModel);
                        approvalTemplate.setUserInfoList(userInfoModels);
                        approvalTemplates.add(approvalTemplate);
                    }
                }
            }
        }

        // The service's list is returned, holding the same template objects that were adjusted
        // above.
        return ResultModel.suc(approvalTemplateList, languageType);
    }

    /**
     * 审批模板状态 启用/停用
     * @param languageType
     * @param currentUser
     * @param templateId
     * @return
     */
    @PutMapping("/status/{templateId}")
    @ApiOperation(value = "启用/停用审批模板")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "templateId", value = "模板id", required = true, dataType = "Long", paramType = "path")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<ApprovalTemplate> operateApprovalTemplateList(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long templateId) {
        // The template must exist and the caller must be an approved member of its company.
        // Otherwise TEMPLATE_NO_EXIST is returned.
        ApprovalTemplate approvalTemplate = approvalTemplateService.findById(templateId);
        if (StringUtils.isEmpty(approvalTemplate) || notMember(approvalTemplate.getCompanyId(), currentUser)) {
            return ResultModel.error(ResultStatus.TEMPLATE_NO_EXIST, languageType);
        }

        // The endpoint toggles the state. A template in use becomes templateNotUse, and every
        // other state becomes templateUsing.
        if (approvalTemplate.getState().equals(Constants.TemplateStatus.templateUsing.getType())) {
            approvalTemplate.setState(Constants.TemplateStatus.templateNotUse.getType());

            // 删除运行中审核
            List<ApprovalUserApply> approvalUserApplyList = approvalUserApplyService.findByTemplateId(templateId);
            for (ApprovalUserApply approvalUserApply : approvalUserApplyList) {
                // 当审核未完成时， 才删除
                if (!approvalUserApply.getState().equals(Constants.ApplyStatus.applyThrough.getType())) {
                    // Disabling interrupts unfinished applications, using the same rule as delete:
                    // only applyThrough applications are left as they are.
                    approvalUserApply.setState(Constants.ApplyStatus.applyInterrupt.getType());
                    approvalUserApplyService.save(approvalUserApply);
                }
            }
        } else {
            approvalTemplate.setState(Constants.TemplateStatus.templateUsing.getType());
        }
        // The template is saved before the activity entry is written, so the entry uses the saved
        // id and state.
        approvalTemplate = approvalTemplateService.save(approvalTemplate);

        // The activity entry is filed under the company as an approval action. It uses the
        // approvalUse or approvalStop name, in both its Chinese and English forms, based on the
        // state that was just saved.
        dynamicService.saveDynamic(currentUser.getId(), Constants.DynamicParentType.company, approvalTemplate.getCompanyId(),
                Constants.DynamicOriginatorType.approval, approvalTemplate.getId(),
                Constants.TemplateStatus.templateUsing.getType().equals(approvalTemplate.getState()) ? Constants.DynamicType.approvalUse.getName() : Constants.DynamicType.approvalStop.getName(), Constants.DynamicActionType.approval,
                Constants.TemplateStatus.templateUsing.getType().equals(approvalTemplate.getState()) ? Constants.DynamicType.approvalUse.getNameEnglish() : Constants.DynamicType.approvalStop.getNameEnglish());

        return ResultModel.suc(approvalTemplate, languageType);
    }

    /**
     * 设置默认抄送人
     * @param languageType
     * @param currentUser
     * @param templateId
     * @param userIds
     * @return
     */
    @PutMapping("/defaultCC/{templateId}")
    @ApiOperation(value = "设置默认抄送人")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "templateId", value = "模板id", required = true, dataType = "Long", paramType = "path"),
            @ApiImplicitParam(name = "userIds", value = "用户ids", required = true, dataType = "String", paramType = "query")
    })
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel<ApprovalTemplate> defaultCC(@LanguageType String languageType, @CurrentUser User currentUser, @PathVariable Long templateId, String userIds) {
        // The template must exist and the caller must be an approved member of its company.
        // Otherwise TEMPLATE_NO_EXIST is returned.
        ApprovalTemplate approvalTemplate = approvalTemplateService.findById(templateId);
        if (StringUtils.isEmpty(approvalTemplate) || notMember(approvalTemplate.getCompanyId(), currentUser)) {
            return ResultModel.error(ResultStatus.TEMPLATE_NO_EXIST, languageType);
        }
        // The split only checks the first entry. "" splits to [""] and ",5" to ["","5"], so both
        // clear userIds to null. "3,8" is stored as the original text "3,8".
        String[] str = userIds.split(",");
        approvalTemplate.setUserIds(StringUtils.isEmpty(str[0]) ? null : userIds);
        approvalTemplateService.save(approvalTemplate);
        return ResultModel.suc(approvalTemplate, languageType);
    }

    /**
     * 当前用户不是该公司（模板所属公司）的成员
     */
    private boolean notMember(Long companyId, User currentUser) {
        // Membership means a member record exists for this company and user with the adopt audit
        // status. A null result therefore counts as "not a member".
        return companyMemberInfoService.findByCompanyIdAndUserIdAndStatus(companyId, currentUser.getId(), Constants.AuditStatus.adopt.getType()) == null;
    }

    /**
     * Flags every stored option of the given form as deleted. It is used when a form is removed,
     * or when all forms are cleared during update.
     */
    private void deleteApprovalTemplateFormTypes(Long templateFormId) {
        List<ApprovalTemplateFormType> approvalTemplateFormTypeList = approvalTemplateFormTypeService.findListByTemplateFormId(templateFormId);
        for (ApprovalTemplateFormType approvalTemplateFormType : approvalTemplateFormTypeList) {
            approvalTemplateFormType.setDelFlag(true);
            approvalTemplateFormTypeService.save(approvalTemplateFormType);
        }
    }

    /**
     * Inserts new options for a newly created form, linking each one to the form id. A null or
     * empty list writes nothing.
     */
    private void addApprovalTemplateFormTypes(Long templateFormId, List<ApprovalTemplateFormType> approvalTemplateFormTypeSet) {
        if (!StringUtils.isEmpty(approvalTemplateFormTypeSet)) {
            Iterator<ApprovalTemplateFormType> approvalTemplateFormTypeIt = approvalTemplateFormTypeSet.iterator();
            while (approvalTemplateFormTypeIt.hasNext()) {
                ApprovalTemplateFormType approvalTemplateFormType = approvalTemplateFormTypeIt.next();
                approvalTemplateFormType.setTemplateFormId(templateFormId);
                approvalTemplateFormTypeService.save(approvalTemplateFormType);
            }
        }
    }

    /**
     * Applies the same compare step as the form update to one form's options. The form's id and
     * its option list both come from the incoming form.
     */
    private void updateApprovalTemplateFormTypes(ApprovalTemplateForm templateForm, List<ApprovalTemplateFormType> approvalTemplateFormTypeSet) {
        // A missing or empty option list flags every stored option of the form as deleted.
        if (StringUtils.isEmpty(approvalTemplateFormTypeSet) || approvalTemplateFormTypeSet.size() == 0) {
            List<ApprovalTemplateFormType> approvalTemplateFormTypeList = approvalTemplateFormTypeService.findListByTemplateFormId(templateForm.getId());
            for (ApprovalTemplateFormType approvalTemplateFormType : approvalTemplateFormTypeList) {
                approvalTemplateFormType.setDelFlag(true);
                approvalTemplateFormTypeService.save(approvalTemplateFormType);
            }
        } else {
            // templateFormTypeIds starts as all stored option ids of the form. Whatever is not
            // named by the request is deleted at the end.
            List<Long> templateFormTypeIds = approvalTemplateFormTypeService.findIdsByTemplateFormId(templateForm.getId());
            // This is the incoming form's own option list, the same list the caller also passed as
            // approvalTemplateFormTypeSet.
            List<ApprovalTemplateFormType> approvalTemplateFormTypes = templateForm.getApprovalTemplateFormTypeSet();
            Iterator<ApprovalTemplateFormType> approvalTemplateFormTypeIt = approvalTemplateFormTypes.iterator();
            while (approvalTemplateFormTypeIt.hasNext()) {
                ApprovalTemplateFormType templateFormType = approvalTemplateFormTypeIt.next();
                // An option without an id is new and is inserted under this form.
                if (StringUtils.isEmpty(templateFormType.getId())) {
                    templateFormType.setTemplateFormId(templateForm.getId());
                    approvalTemplateFormTypeService.save(templateFormType);
                } else {
                    // The id is taken out of the leftover set. The stored option is then loaded,
                    // and only its label and value are overwritten from the request.
                    templateFormTypeIds.remove(templateFormType.getId());

                    ApprovalTemplateFormType oldTemplateFormType = approvalTemplateFormTypeService.findById(templateFormType.getId());
                    oldTemplateFormType.setLabel(templateFormType.getLabel());
                    oldTemplateFormType.setValue(templateFormType.getValue());
                    approvalTemplateFormTypeService.save(oldTemplateFormType);
                }
            }

            // Stored options that the request did not name are flagged deleted.
            for (Long templateFormTypeId : templateFormTypeIds) {
                ApprovalTemplateFormType templateFormType = approvalTemplateFormTypeService.findById(templateFormTypeId);
                templateFormType.setDelFlag(true);
                approvalTemplateFormTypeService.save(templateFormType);
            }
        }
    }
}
