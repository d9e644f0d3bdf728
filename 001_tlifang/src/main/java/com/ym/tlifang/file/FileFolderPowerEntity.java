/*
 * Maps one row of tlf_file_folder_power, which grants one user a permission level on one file
 * folder and records who created and last changed the grant. The annotations on the getters make
 * JPA use property access. @DynamicInsert and @DynamicUpdate limit the generated SQL to non-null
 * columns on insert and changed columns on update.
 */
package com.ym.tlifang.file;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 文件夹权限对象用户实体
 */
@Entity
@Table(name = "tlf_file_folder_power")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "文件夹权限对象",
        description = "tlf_file_folder_power")
public class FileFolderPowerEntity extends BaseEntity implements Serializable {

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 用户固定权限  "0"，管理员  "1"可编辑成员   "2"可查看成员
     */
    private String powerType;

    /**
     * 文件夹id
     */
    private Long fileFolderId;

    /**
     * 创建者id
     */
    private Long createBy;

    /**
     * 修改者id
     */
    private Long updateBy;

    @Basic
    @Column(name = "user_id")
    @ApiModelProperty("用户id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Held as a String, so callers compare codes such as "1" with equals rather than numerically.
     */
    @Basic
    @Column(name = "power_type")
    @ApiModelProperty("用户文件夹权限：0，管理员  1.可编辑成员  2.可查看成员")
    public String getPowerType() {
        return powerType;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    @Basic
    @Column(name = "file_folder_id")
    @ApiModelProperty("文件夹id")
    public Long getFileFolderId() {
        return fileFolderId;
    }

    public void setFileFolderId(Long fileFolderId) {
        this.fileFolderId = fileFolderId;
    }

    @Basic
    @Column(name = "create_by")
    @ApiModelProperty("创建者ID")
    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    @Basic
    @Column(name = "update_by")
    @ApiModelProperty("更新者ID")
    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * 无参构造函数
     */
    public FileFolderPowerEntity() {
        // JPA needs this no-argument constructor to build instances when it loads rows.
        super();
    }

    public FileFolderPowerEntity(Long userId, String powerType, Long fileFolderId, Long createBy, Long updateBy) {
        this.userId = userId;
        this.powerType = powerType;
        this.fileFolderId = fileFolderId;
        this.createBy = createBy;
        this.updateBy = updateBy;
    }
}
