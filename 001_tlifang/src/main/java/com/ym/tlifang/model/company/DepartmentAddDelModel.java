/*
 * Carries two arrays of user ids for one membership change: ids to add and ids to remove. Either
 * array may be null, and nothing here stops the same id from appearing in both.
 */
package com.ym.tlifang.model.company;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class DepartmentAddDelModel implements Serializable {

    @ApiModelProperty(value = "添加用户id数组")
    private Long[] addUserIds;

    @ApiModelProperty(value = "删除用户id数组")
    private Long[] delUserIds;

    public Long[] getAddUserIds() {
        return addUserIds;
    }

    public void setAddUserIds(Long[] addUserIds) {
        this.addUserIds = addUserIds;
    }

    public Long[] getDelUserIds() {
        return delUserIds;
    }

    public void setDelUserIds(Long[] delUserIds) {
        this.delUserIds = delUserIds;
    }
}
