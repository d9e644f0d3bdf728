/*
 * Describes one edit to a department's positions. New positions arrive as names, positions to
 * delete arrive as Long values, and the department is given both by name and by id.
 */
package com.ym.tlifang.model.company;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PositionAddDel implements Serializable{

    @ApiModelProperty(value = "添加职位名称数组")
    private String[] addPosition;

    /**
     * Holds Long values, so deleted positions are identified by id.
     */
    @ApiModelProperty(value = "删除职位名称数组")
    private Long[] delPosition;

    /**
     * Sent alongside departmentId, and nothing here keeps the two in agreement.
     */
    @ApiModelProperty(value = "部门名称")
    private String departmentName;

    @ApiModelProperty(value = "部门id")
    private Long departmentId;

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String[] getAddPosition() {
        return addPosition;
    }

    public void setAddPosition(String[] addPosition) {
        this.addPosition = addPosition;
    }

    public Long[] getDelPosition() {
        return delPosition;
    }

    public void setDelPosition(Long[] delPosition) {
        this.delPosition = delPosition;
    }
}
