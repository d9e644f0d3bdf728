/*
 * Pairs the company's members still left to assign to attendance, as full member info objects,
 * with the ids of members already chosen for the current shift. The two lists use different
 * element types, so matching a member between them has to go through the member's id.
 */
package com.ym.tlifang.model.attendance;

import com.ym.tlifang.company.CompanyMemberInfo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class AttendanceMemberModel implements Serializable {

    @ApiModelProperty("公司考勤剩余人员")
    private List<CompanyMemberInfo> companyMemberInfos;
    @ApiModelProperty("本班次考勤已选人员")
    private List<Long> selectedMemberInfo;

    public List<CompanyMemberInfo> getCompanyMemberInfos() {
        return companyMemberInfos;
    }

    public void setCompanyMemberInfos(List<CompanyMemberInfo> companyMemberInfos) {
        this.companyMemberInfos = companyMemberInfos;
    }

    public List<Long> getSelectedMemberInfo() {
        return selectedMemberInfo;
    }

    public void setSelectedMemberInfo(List<Long> selectedMemberInfo) {
        this.selectedMemberInfo = selectedMemberInfo;
    }
}
