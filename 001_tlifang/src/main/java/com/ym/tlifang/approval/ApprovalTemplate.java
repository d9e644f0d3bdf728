/*
 * Maps an approval template of one company: its names, explanation, enabled state, default cc list
 * and the form fields an applicant fills in. The form fields load eagerly through their
 * template_id column, skipping soft-deleted ones, and each field eagerly loads its own options, so
 * reading a template brings in the whole form tree at once. The cc recipients are saved only as a
 * JSON id string; the matching user list is transient and stays null unless code sets it.
 */
package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.Constants;
import com.ym.tlifang.model.approval.UserInfoModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.hibernate.annotations.Where;

/**
 * 审批模板实体
 */
@Entity
@Table(name = "tlf_approval_template")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批模板", description = "approvalTemplate")
public class ApprovalTemplate extends BaseEntity implements Serializable {

    private Long companyId;

    private String name;

    private String enName;

    private String approvalExplain;

    /**
     * Set to the enabled status at creation, so a template built with new is enabled unless a
     * caller changes it. Dynamic insert still writes the value because it is not null.
     */
    private String state = Constants.TemplateStatus.templateUsing.getType();//新建即启用

    private String defaultis;

    private String sign;

    /**
     * Raw JSON array text of user ids; nothing in this class parses it or ties it to userInfoList.
     */
    private String userIds;

    private List<UserInfoModel> userInfoList;

    private List<ApprovalTemplateForm> approvalTemplateFormSet;

    @Basic
    @Column(name = "company_id")
    @ApiModelProperty("公司id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Basic
    @Column(name = "name")
    @ApiModelProperty("模板名称")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Basic
    @Column(name = "en_name")
    @ApiModelProperty("模板英文名称")
    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    @Basic
    @Column(name = "approval_explain")
    @ApiModelProperty("审批说明")
    public String getApprovalExplain() {
        return approvalExplain;
    }

    public void setApprovalExplain(String approvalExplain) {
        this.approvalExplain = approvalExplain;
    }

    @Basic
    @Column(name = "state")
    @ApiModelProperty("模板状态 0停用 1启用")
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Basic
    @Column(name = "defaultis")
    @ApiModelProperty("是否默认模板 1默认（不可修改、删除）")
    public String getDefaultis() {
        return defaultis;
    }

    public void setDefaultis(String defaultis) {
        this.defaultis = defaultis;
    }

    @Basic
    @Column(name = "sign")
    @ApiModelProperty("模板标识（5：补卡）")
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Basic
    @Column(name = "user_ids")
    @ApiModelProperty("默认抄送人ids（JSON 数组）")
    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    @Transient
    @ApiModelProperty("默认抄送人")
    public List<UserInfoModel> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<UserInfoModel> userInfoList) {
        this.userInfoList = userInfoList;
    }

    /**
     * The join column is neither inserted nor updated from this side, so saving a template never
     * sets template_id on its forms; each ApprovalTemplateForm must carry its own templateId.
     * Soft-deleted forms are filtered out when this list loads.
     */
    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "template_id", insertable = false, updatable = false)
    @Where(clause = "del_flag = '0'")
    @ApiModelProperty("模板表单项")
    public List<ApprovalTemplateForm> getApprovalTemplateFormSet() {
        return approvalTemplateFormSet;
    }

    public void setApprovalTemplateFormSet(List<ApprovalTemplateForm> approvalTemplateFormSet) {
        this.approvalTemplateFormSet = approvalTemplateFormSet;
    }
}
