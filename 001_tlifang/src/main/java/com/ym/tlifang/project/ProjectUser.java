/*
 * Maps one membership of a user in a project, with the member's role and the project's company;
 * Project exposes such rows through its transient member list. Only non-null columns are inserted
 * and only changed columns updated.
 */
package com.ym.tlifang.project;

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
 * 项目成员实体
 */
@Entity
@Table(name = "tlf_project_user")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "项目成员", description = "projectUser")
public class ProjectUser extends BaseEntity implements Serializable {

    private Long userId;

    private Long projectId;

    private Long companyId;

    private String type;

    /**
     * Holds only ids; neither the user nor the project is mapped as an association.
     */
    @Basic
    @Column(name = "user_id")
    @ApiModelProperty("成员id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Basic
    @Column(name = "project_id")
    @ApiModelProperty("项目id")
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * Null for personal projects, the same rule Project.companyId follows.
     */
    @Basic
    @Column(name = "company_id")
    @ApiModelProperty("公司id（个人项目为空）")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Role is a string code: "0" owner, "1" admin, "2" ordinary member; compare as strings.
     */
    @Basic
    @Column(name = "type")
    @ApiModelProperty("成员类型 0所有者 1管理员 2普通成员")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
