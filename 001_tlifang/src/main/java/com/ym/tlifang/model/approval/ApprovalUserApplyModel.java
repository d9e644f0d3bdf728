/*
 * Holds an approval application for API input and output: its template, content, state and current
 * process step, the applicant, the chosen approver and copy recipients, form values, steps and
 * attachments. init copies the persisted fields from an ApprovalUserApply entity. The remaining
 * lists and arrays are filled separately through their setters. equals and hashCode share one set
 * of eight fields and compare the id arrays element by element.
 */
package com.ym.tlifang.model.approval;

import com.ym.tlifang.approval.ApprovalTemplate;
import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.model.user.UserModel;
import com.ym.tlifang.system.EnclosureEntity;
import com.ym.tlifang.user.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.List;

/**
 * 审批申请单的参数Model
 */
@ApiModel(value = "审批申请单的参数Model", description = "approvalUserApply")
public class ApprovalUserApplyModel {

    /**
     * 审批模板
     */
    private ApprovalTemplate approvalTemplate;

    /**
     * Plain template id, kept apart from the approvalTemplate object. init sets both, but neither
     * templateId nor applyId takes part in equals.
     */
    private Long templateId;

    private Long applyId;
    /**
     * 申请内容
     */
    private String content;

    /**
     * 申请状态 1:审批中 2:撤回 3:驳回 4:转批 5:通过 6:中断
     */
    private String state;

    /**
     * 当前流程id
     */
    private Long currentProcessId;

    /**
     * 用户对象
     */

    private User user;
    /**
     * 审批人id
     */
    private Long[] approverUserIds;

    /**
     * 抄送人id
     */
    private Long[] copyUserIds;

    /**
     * 申请单模板表单
     */
    private List<FormModel> forms;

    /**
     * Raw List with no element type, so callers must cast its items and the compiler cannot check
     * what goes in. The annotation suppresses the raw-type warning on this field.
     */
    @SuppressWarnings("rawtypes")
    private List steps;

    private List<UserModel> copyList;

    /**
     * enclosureIds holds attachment ids and enclosureMap holds a List of EnclosureEntity objects;
     * init sets neither, and equals compares neither.
     */
    private Long[] enclosureIds;

    private List<EnclosureEntity> enclosureMap;

    /**
     * Copies seven values from the entity, taking applyId from its getId. Approver and copy ids,
     * forms, steps, copyList and attachments are left untouched, so a model reused across calls
     * keeps its earlier values there. A null argument throws NullPointerException on the first
     * call.
     */
    public void init(ApprovalUserApply approvalUserApply) {
        this.setTemplateId(approvalUserApply.getTemplateId());
        this.setApprovalTemplate(approvalUserApply.getApprovalTemplate());
        this.setContent(approvalUserApply.getContent());
        this.setState(approvalUserApply.getState());
        this.setCurrentProcessId(approvalUserApply.getCurrentProcessId());
        this.setUser(approvalUserApply.getUser());
        this.setApplyId(approvalUserApply.getId());
    }

    @ApiModelProperty(value = "申请Id")
    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    @ApiModelProperty(value = "审批模板Id")
    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    @ApiModelProperty(value = "审批模板实体")
    public ApprovalTemplate getApprovalTemplate() {
        return approvalTemplate;
    }

    public void setApprovalTemplate(ApprovalTemplate approvalTemplate) {
        this.approvalTemplate = approvalTemplate;
    }

    @ApiModelProperty(value = "申请内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @ApiModelProperty(value = "申请状态 1:审批中 2:撤回 3:驳回 4:转批 5:通过 6:中断")
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @ApiModelProperty(value = "当前流程id")
    public Long getCurrentProcessId() {
        return currentProcessId;
    }

    public void setCurrentProcessId(Long currentProcessId) {
        this.currentProcessId = currentProcessId;
    }

    @ApiModelProperty(value = "审批人ids")
    public Long[] getApproverUserIds() {
        return approverUserIds;
    }

    public void setApproverUserIds(Long[] approverUserIds) {
        this.approverUserIds = approverUserIds;
    }

    @ApiModelProperty(value = "抄送人ids")
    public Long[] getCopyUserIds() {
        return copyUserIds;
    }

    public void setCopyUserIds(Long[] copyUserIds) {
        this.copyUserIds = copyUserIds;
    }

    @ApiModelProperty(value = "申请单模板表单")
    public List<FormModel> getForms() {
        return forms;
    }

    public void setForms(List<FormModel> forms) {
        this.forms = forms;
    }

    public List getSteps() {
        return steps;
    }

    public void setSteps(List steps) {
        this.steps = steps;
    }

    @ApiModelProperty(value = "用户对象")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @ApiModelProperty(value = "抄送者信息列表")
    public List<UserModel> getCopyList() {
        return copyList;
    }

    public void setCopyList(List<UserModel> copyList) {
        this.copyList = copyList;
    }

    @ApiModelProperty(value = "附件ids")
    public Long[] getEnclosureIds() {
        return enclosureIds;
    }

    public void setEnclosureIds(Long[] enclosureIds) {
        this.enclosureIds = enclosureIds;
    }

    @ApiModelProperty(value = "附件Map")
    public List<EnclosureEntity> getEnclosureMap() {
        return enclosureMap;
    }

    public void setEnclosureMap(List<EnclosureEntity> enclosureMap) {
        this.enclosureMap = enclosureMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so an instance of a subclass never equals a plain ApprovalUserApplyModel.
        if (o == null || getClass() != o.getClass()) return false;

        ApprovalUserApplyModel that = (ApprovalUserApplyModel) o;

        // templateId, applyId, user, copyList, enclosureIds and enclosureMap are not compared, so
        // two models that differ only in those fields are equal.
        if (approvalTemplate != null ? !approvalTemplate.equals(that.approvalTemplate) : that.approvalTemplate != null)
            return false;
        if (content != null ? !content.equals(that.content) : that.content != null)
            return false;
        if (state != null ? !state.equals(that.state) : that.state != null)
            return false;
        if (currentProcessId != null ? !currentProcessId.equals(that.currentProcessId) : that.currentProcessId != null)
            return false;
        // Arrays.equals compares contents in order: {1, 2} equals a separate array {1, 2} but not
        // {2, 1}, and two null arrays are equal.
        if (!Arrays.equals(approverUserIds, that.approverUserIds)) return false;
        if (!Arrays.equals(copyUserIds, that.copyUserIds)) return false;
        if (forms != null ? !forms.equals(that.forms) : that.forms != null)
            return false;
        return steps != null ? steps.equals(that.steps) : that.steps == null;
    }

    @Override
    public int hashCode() {
        // Combines the same eight fields in the same order as equals, using the usual 31
        // multiplier. Null fields and null arrays count as 0, so a model with all eight null
        // hashes to 0.
        int result = approvalTemplate != null ? approvalTemplate.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (currentProcessId != null ? currentProcessId.hashCode() : 0);
        // Arrays.hashCode depends on the contents, matching Arrays.equals, so equal arrays held in
        // distinct objects give the same hash.
        result = 31 * result + Arrays.hashCode(approverUserIds);
        result = 31 * result + Arrays.hashCode(copyUserIds);
        result = 31 * result + (forms != null ? forms.hashCode() : 0);
        result = 31 * result + (steps != null ? steps.hashCode() : 0);
        return result;
    }
}
