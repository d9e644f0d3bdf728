/*
 * Describes one user's placement in a company: the user, company, department and position ids, a
 * supervisor marker held as text, and a Company object stored under the department field. Only the
 * six-argument constructor builds it, and the setters can change any value afterwards.
 */
package com.ym.tlifang.model.company;

import com.ym.tlifang.company.Company;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MemberModel implements Serializable{

    @ApiModelProperty(value = "用户id")
    private Long id;

    @ApiModelProperty(value = "公司id")
    private Long companyId;

    @ApiModelProperty(value = "部门id")
    private Long departmentId;

    @ApiModelProperty(value = "职位id")
    private Long positionId;

    /**
     * Typed as free text, so nothing here limits which values mark a supervisor.
     */
    @ApiModelProperty(value = "主管")
    private String executive;

    /**
     * Kept beside departmentId, so the two can disagree when only one of them is set.
     */
    @ApiModelProperty(value = "部门实体")
    private Company department;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public Long getPositionId() {
        return positionId;
    }

    public void setPositionId(Long positionId) {
        this.positionId = positionId;
    }

    public String getExecutive() {
        return executive;
    }

    public void setExecutive(String executive) {
        this.executive = executive;
    }

    public Company getDepartment() {
        return department;
    }

    public void setDepartment(Company department) {
        this.department = department;
    }

    /**
     * Declaring this constructor removes Java's default no-argument one, so every instance needs
     * all six arguments, though any of them may be null.
     */
    public MemberModel(Long id, Long companyId, Long departmentId, Long positionId, String executive, Company department) {
        this.id = id;
        this.companyId = companyId;
        this.departmentId = departmentId;
        this.positionId = positionId;
        this.executive = executive;
        this.department = department;
    }
}
