/*
 * Lists file ids and folder ids that are moved together into one target folder in a single
 * request.
 */
package com.ym.tlifang.model.file;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "批量移动文件和文件夹对象", description = "fileAndFileFolder")
public class MoveFileAndFileFolderModel implements Serializable{

	@ApiModelProperty(value = "文件")
	private Long[] files;

	@ApiModelProperty(value = "文件夹")
	private Long[] dirs;

	/**
	 * Its description gives 0 as the root directory rather than a real folder id. Null has no
	 * meaning given here.
	 */
	@ApiModelProperty(value = "目标文件夹id（destDir==0则移动到根目录）")
	private Long destDir;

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

}
