/*
 * Request body for renaming a file: the file's id, the new name and the id of the root folder it
 * sits under. Values pass through as given, with no validation or trimming of the name.
 */
package com.ym.tlifang.model.file;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UpdateFileNameModel implements Serializable {

    @ApiModelProperty(value = "文件id")
    private Long fileId;

    @ApiModelProperty(value = "新的文件名")
    private String fileName;

    @ApiModelProperty(value = "文件夹根目录的id")
    private Long rootParentId;

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Long getRootParentId() {
        return rootParentId;
    }

    public void setRootParentId(Long rootParentId) {
        this.rootParentId = rootParentId;
    }
}
