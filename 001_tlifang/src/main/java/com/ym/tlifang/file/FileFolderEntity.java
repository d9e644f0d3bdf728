package com.ym.tlifang.file;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 文件夹实体
 */
@Entity
@Table(name = "tlf_file_folder")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "文件夹", description = "fileFolderEntity")
public class FileFolderEntity extends BaseEntity implements Serializable {
}
