/*
 * Records one cc recipient of an approval application as a pair of plain ids with no associations,
 * so loading a row touches no other table.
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
 * 审批抄送实体
 */
@Entity
@Table(name = "tlf_approval_template_copy")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "审批抄送", description = "approvalTemplateCopy")
public class ApprovalTemplateCopy extends BaseEntity implements Serializable {

    private Long applyId;

    private Long userId;

    /**
     * No-argument constructor that JPA needs to build instances when it reads rows.
     */
    public ApprovalTemplateCopy() {
    }

    /**
     * Builds a link ready to save; the database fills the id and Hibernate fills the create date.
     */
    public ApprovalTemplateCopy(Long applyId, Long userId) {
        this.applyId = applyId;
        this.userId = userId;
    }

    @Basic
    @Column(name = "apply_id")
    @ApiModelProperty("审批申请id")
    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty("抄送人id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
