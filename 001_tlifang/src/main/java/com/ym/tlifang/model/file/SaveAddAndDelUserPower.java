/*
 * Changes which users can access one folder. Ids to grant and ids to revoke are sent together, so
 * both sets apply to the same fileFolderId.
 */
package com.ym.tlifang.model.file;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class SaveAddAndDelUserPower implements Serializable{

    /**
     * Carries no permission level. SaveFileFolderPowerModel with UserPower is the shape that sets
     * a level for each user.
     */
    @ApiModelProperty(value = "添加的用户ids")
    private Long[] addUserIds;

    @ApiModelProperty(value = "删除的用户ids")
    private Long[] delUserIds;

    @ApiModelProperty(value = "文件夹id")
    private Long fileFolderId;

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

    public Long getFileFolderId() {
        return fileFolderId;
    }

    public void setFileFolderId(Long fileFolderId) {
        this.fileFolderId = fileFolderId;
    }
}
