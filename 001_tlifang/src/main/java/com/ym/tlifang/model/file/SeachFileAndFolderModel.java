/*
 * Search criteria: a name to match among files and folders, and the id of the root folder the
 * search covers.
 */
package com.ym.tlifang.model.file;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class SeachFileAndFolderModel implements Serializable{

    @ApiModelProperty(value = "文件夹根目录的id")
	private Long rootParentId;

    /**
     * One string serves for matching both files and folders.
     */
    @ApiModelProperty(value = "文件或文件夹名称")
    private String name;

    public Long getRootParentId() {
        return rootParentId;
    }

    public void setRootParentId(Long rootParentId) {
        this.rootParentId = rootParentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
