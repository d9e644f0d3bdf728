/*
 * Serializable request body for forwarding reports: it pairs a list of WorkReport objects with the
 * CompanyMemberInfo of the member they are forwarded to. Both fields are plain references that are
 * set and returned unchanged, and the Swagger property labels sit on the getters rather than on
 * the fields.
 */
package com.ym.tlifang.model.workreport;

import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.workreport.WorkReport;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(value = "转发实体",description = "WorkReportModel")
public class WorkReportModel implements Serializable {

    private List<WorkReport> workReportList;
    private CompanyMemberInfo companyMemberInfo;

    public WorkReportModel() {
    }

    @ApiModelProperty("报告组")
    public List<WorkReport> getWorkReportList() {
        return workReportList;
    }

    public void setWorkReportList(List<WorkReport> workReportList) {
        this.workReportList = workReportList;
    }
    @ApiModelProperty("转发给的用户")
    public CompanyMemberInfo getCompanyMemberInfo() {
        return companyMemberInfo;
    }

    public void setCompanyMemberInfo(CompanyMemberInfo companyMemberInfo) {
        this.companyMemberInfo = companyMemberInfo;
    }
}
