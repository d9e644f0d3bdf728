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
 * 公司成员实体
 */
@Entity
@Table(name = "tlf_company_member_info")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "公司成员", description = "companyMemberInfo")
public class CompanyMemberInfo extends BaseEntity implements Serializable {

    private Long companyId;

    private Long userId;

    private String status;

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
    @Column(name = "user_id")
    @ApiModelProperty("用户id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "status")
    @ApiModelProperty("审核状态 1通过")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
