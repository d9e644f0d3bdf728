/*
 * Request body for changing a project's members and status in one call: ids to add, ids to remove,
 * a status code and, for completing or stopping, a password. Either list may be null or empty, and
 * nothing here keeps an id out of both lists at once.
 */
package com.ym.tlifang.model.project;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class ProjectMemberAddDelModel implements Serializable {

    @ApiModelProperty("公司id")
    private Long companyId;

    @ApiModelProperty("要加入的成员id")
    private List<Long> addUserIds;

    @ApiModelProperty("要移除的成员id")
    private List<Long> delUserIds;

    @ApiModelProperty("项目状态 1已完成 2已中止，其他值为重新开启")
    private String status;

    /**
     * Held as a plain string and exposed through its getter like every other field.
     */
    @ApiModelProperty("密码（完成、中止项目时需要）")
    private String password;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public List<Long> getAddUserIds() {
        return addUserIds;
    }

    public void setAddUserIds(List<Long> addUserIds) {
        this.addUserIds = addUserIds;
    }

    public List<Long> getDelUserIds() {
        return delUserIds;
    }

    public void setDelUserIds(List<Long> delUserIds) {
        this.delUserIds = delUserIds;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
