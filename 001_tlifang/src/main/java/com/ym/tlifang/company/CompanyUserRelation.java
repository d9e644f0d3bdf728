/*
 * Maps one row of tlf_company_user_relation, placing a user in a department of a company and
 * marking whether they lead it. All four columns are plain values with no association mapping, so
 * the related user, company and department are looked up separately by id. Dynamic insert and
 * update leave null columns out of inserts and unchanged columns out of updates.
 */
package com.ym.tlifang.company;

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
 * 部门成员实体
 */
@Entity
@Table(name = "tlf_company_user_relation")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "部门成员", description = "companyUserRelation")
public class CompanyUserRelation extends BaseEntity implements Serializable {

    private Long userId;

    private Long companyId;

    /**
     * For example, companyId 5 with departmentId 5 puts the user at the company level itself,
     * while departmentId 12 puts them in that department.
     */
    private Long departmentId;

    private String executive;

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty("用户id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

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
    @Column(name = "department_id")
    @ApiModelProperty("部门id（公司本身时与公司id相同）")
    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    @Basic
    @Column(name = "executive")
    @ApiModelProperty("是否部门主管 1是")
    public String getExecutive() {
        return executive;
    }

    public void setExecutive(String executive) {
        this.executive = executive;
    }
}
