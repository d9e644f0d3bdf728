/*
 * Maps a project row in tlf_project, with name, description, owning company and owner, type and
 * status, plus a member list that is not stored. The mapping annotations sit on the getters, so
 * JPA reads and writes through them rather than through the fields. Dynamic insert and update make
 * Hibernate write only non-null columns on insert and only changed columns on update.
 */
package com.ym.tlifang.project;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 项目实体
 */
@Entity
@Table(name = "tlf_project")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "项目", description = "project")
public class Project extends BaseEntity implements Serializable {

    private String name;

    private String description;

    private Long companyId;

    private Long ownerId;

    private String type;

    private String status;

    private List<ProjectUser> projectUserList;

    @Basic
    @Column(name = "name")
    @ApiModelProperty("项目名称")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Basic
    @Column(name = "description")
    @ApiModelProperty("项目描述")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Null marks a personal project; ProjectUser and Task have a companyId column with the same
     * null-for-personal rule.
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

    @Basic
    @Column(name = "owner_id")
    @ApiModelProperty("项目所有者id")
    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * Type is a string code, so compare with "1" (kanban project), not with the number 1.
     */
    @Basic
    @Column(name = "type")
    @ApiModelProperty("项目类型 1看板项目")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Basic
    @Column(name = "status")
    @ApiModelProperty("项目状态")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Transient: members are neither loaded nor saved with the project and stay null until code
     * fills the list.
     */
    @Transient
    @ApiModelProperty("项目成员")
    public List<ProjectUser> getProjectUserList() {
        return projectUserList;
    }

    public void setProjectUserList(List<ProjectUser> projectUserList) {
        this.projectUserList = projectUserList;
    }
}
