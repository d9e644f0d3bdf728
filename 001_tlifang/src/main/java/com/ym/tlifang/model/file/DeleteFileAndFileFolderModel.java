/*
 * Lists the file ids and folder ids to delete in one request, together with their owner and the id
 * of the topmost root folder. The owner is given as a type code plus the id of the owning record.
 */
package com.ym.tlifang.model.file;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "删除文件或文件夹对象", description = "fileAndFileFolder")
public class DeleteFileAndFileFolderModel {

	@ApiModelProperty(value = "文件")
	private Long[] files;

	@ApiModelProperty(value = "文件夹")
	private Long[] dirs;

	@ApiModelProperty(value = "类型关联主键")
	private Long keyId;

	/**
	 * Stored as a String. Its description gives 1 for company, 2 for project and 3 for personal,
	 * and keyId is the id within that category.
	 */
	@ApiModelProperty(value = "类型 1公司  2项目  3个人")
	private String type;

	@ApiModelProperty(value = "最顶级的根目录id")
	private Long rootParentId;

	public Long getKeyId() {
		return keyId;
	}

	public void setKeyId(Long keyId) {
		this.keyId = keyId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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
