/*
 * Carries the filters and paging for an approval statistics query as plain nullable fields with no
 * validation of their own. The dates are not parsed here, and state stays a numeric code held in a
 * string.
 */
package com.ym.tlifang.model.approval;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 审批统计的查询条件
 */
@ApiModel(value = "审批统计条件", description = "statisticsModel")
public class StatisticsModel implements Serializable {

    @ApiModelProperty("审批模板id（可不传）")
    private Long templateId;

    @ApiModelProperty("申请状态 1:审批中 2:撤回 3:驳回 4:转批 5:通过 6:中断（可不传）")
    private String state;

    @ApiModelProperty("申请开始日期 yyyy-MM-dd（可不传）")
    private String startDate;

    /**
     * Since the end day is inclusive, setting startDate and endDate to the same day selects that
     * whole day.
     */
    @ApiModelProperty("申请结束日期 yyyy-MM-dd（含当天，可不传）")
    private String endDate;

    /**
     * Boxed, so either paging value can be null when the client leaves it out.
     */
    @ApiModelProperty("页码")
    private Integer pageNo;

    @ApiModelProperty("每页显示数量")
    private Integer pageSize;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
