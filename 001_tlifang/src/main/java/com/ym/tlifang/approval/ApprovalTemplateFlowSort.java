/*
 * Gives an approval flow step its position in the approval order and refers to the step only by
 * its id.
 */
package com.ym.tlifang.approval;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 审批流程顺序实体
 */
@Entity
@Table(name = "tlf_approval_template_flow_sort")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批流程顺序", description = "approvalTemplateFlowSort")
public class ApprovalTemplateFlowSort extends BaseEntity implements Serializable {

    private Long flowId;

    /**
     * Positions start at 1, and a transferred step repeats its original's number, so several rows
     * may share a value and sorting on this alone does not break ties.
     */
    private Long sort;

    public ApprovalTemplateFlowSort() {
    }

    /**
     * Builds an order entry for a step; nothing here stops two entries for the same flowId.
     */
    public ApprovalTemplateFlowSort(Long flowId, Long sort) {
        this.flowId = flowId;
        this.sort = sort;
    }

    @Basic
    @Column(name = "flow_id")
    @ApiModelProperty("审批流程id")
    public Long getFlowId() {
        return flowId;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    @Basic
    @Column(name = "sort")
    @ApiModelProperty("顺序（从 1 开始；转批的节点与原节点同序）")
    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }
}
