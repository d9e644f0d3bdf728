/*
 * One user's permission on a folder, used as an element of SaveFileFolderPowerModel's list.
 */
package com.ym.tlifang.model.file;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserPower implements Serializable {

    @ApiModelProperty(value = "用户id")
    private Long userId;

    /**
     * A String code: 0 is administrator, 1 is a member who may edit, and 2 is a member who may
     * only view.
     */
    @ApiModelProperty(value = "用户文件夹权限：0，管理员  1.可编辑成员  2.可查看成员")
    private String powerType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }
}
