/*
 * Lists file ids and folder ids to move into one target folder, like MoveFileAndFileFolderModel.
 * It also carries the id of the root folder the move happens under.
 */
package com.ym.tlifang.model.file;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "(新)批量移动文件和文件夹对象", description = "newMoveFileAndFolderModel")
public class NewMoveFileAndFolderModel implements Serializable {

    @ApiModelProperty(value = "文件")
    private Long[] files;

    @ApiModelProperty(value = "文件夹")
    private Long[] dirs;

    /**
     * Its description says the target may not be the root and no moved folder may be a root
     * folder, so 0 does not select the root here. Nothing in this class enforces either rule.
     */
    @ApiModelProperty(value = "目标文件夹id（destDir不能移动到根目录，移动的文件夹不能是根目录文件")
    private Long destDir;

    @ApiModelProperty(value = "根目录id")
    private Long rootParentId;

    public Long getDestDir() {
        return destDir;
    }

    public void setDestDir(Long destDir) {
        this.destDir = destDir;
    }

    public Long[] getFiles() {
        return files;
    }

    public void setFiles(Long[] files) {
        this.files = files;
    }

    public Long[] getDirs() {
        return dirs;
    }

    public void setDirs(Long[] dirs) {
        this.dirs = dirs;
    }

    public Long getRootParentId() {
        return rootParentId;
    }

    public void setRootParentId(Long rootParentId) {
        this.rootParentId = rootParentId;
    }

}
