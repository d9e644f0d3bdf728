/*
 * Sets folder permissions for many users at once. Each UserPower pairs a user id with a level
 * code, and all of them apply to the top-level folder given by fileFolderId.
 */
package com.ym.tlifang.model.file;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class SaveFileFolderPowerModel implements Serializable{

    /**
     * Has no validation annotations, so a null or empty list is accepted.
     */
    @ApiModelProperty(value = "保存用户信息权限model")
    private List<UserPower> userPowerList;

    @ApiModelProperty(value = "顶级文件夹id")
    private Long fileFolderId;

    public List<UserPower> getUserPowerList() {
        return userPowerList;
    }

    public void setUserPowerList(List<UserPower> userPowerList) {
        this.userPowerList = userPowerList;
    }

    public Long getFileFolderId() {
        return fileFolderId;
    }

    public void setFileFolderId(Long fileFolderId) {
        this.fileFolderId = fileFolderId;
    }
}
