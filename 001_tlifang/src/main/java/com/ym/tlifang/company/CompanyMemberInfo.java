/*
 * Maps one row of tlf_company_member_info, which ties a user id to a company id with a review
 * status and a role flag, and also carries display fields for API responses. The user_id column is
 * mapped twice: as the plain userId property, which is the one Hibernate writes, and as a
 * read-only many-to-one User association loaded from the same column. name and avatar are
 * transient, so they are never stored and stay null unless a caller fills them. With DynamicInsert
 * and DynamicUpdate, Hibernate leaves null properties out of INSERT statements and unchanged ones
 * out of UPDATE statements.
 */
package com.ym.tlifang.company;

import com.ym.tlifang.BaseEntity;
import com.ym.tlifang.user.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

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

    private String roleFlag;

    private User user;

    private String name;

    private String avatar;

    @Basic
    @Column(name = "role_flag")
    @ApiModelProperty("角色 0所有者 1管理员 2普通成员")
    public String getRoleFlag() {
        return roleFlag;
    }

    public void setRoleFlag(String roleFlag) {
        this.roleFlag = roleFlag;
    }

    /**
     * This mapping cannot write user_id, so pointing it at another User changes nothing in the
     * database; change userId instead.
     */
    @ManyToOne(targetEntity = User.class)
    @JoinColumn(name = "user_id", insertable = false, updatable = false)
    @ApiModelProperty("用户实体")
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Transient
    @ApiModelProperty("姓名")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Transient
    @ApiModelProperty("头像")
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
