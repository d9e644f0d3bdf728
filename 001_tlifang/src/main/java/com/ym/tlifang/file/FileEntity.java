/*
 * Maps one row of tlf_file, describing a stored file: what owns it, which folder and company it
 * belongs to, its name, size, two addresses and its storage bucket. Ownership is a pair of values,
 * type plus keyId, with no association mapping, so the owning company, project or user is resolved
 * by id elsewhere. createBy and updateBy likewise hold user ids only. Because of DynamicInsert,
 * properties left null are not sent on insert, so any database defaults for those columns apply.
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
 * 文件实体
 */
@Entity
@Table(name = "tlf_file")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "文件", description = "fileEntity")
public class FileEntity extends BaseEntity implements Serializable {

    /**
     * Read together with type: with type "2", for example, keyId is a project id.
     */
    private Long keyId;

    private String type;

    private Long folderId;

    private Long companyId;

    private String name;

    /**
     * url and downloadUrl are separate columns; neither is derived from the other here.
     */
    private String url;

    private String downloadUrl;

    private Long size;

    /**
     * Stored per row, so each file records its own bucket.
     */
    private String cdnBucket;

    private Long createBy;

    /**
     * Only the id of the last editor; nothing in this class updates it automatically.
     */
    private Long updateBy;

    @Basic
    @Column(name = "key_id")
    @ApiModelProperty("类型主键")
    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    @Basic
    @Column(name = "type")
    @ApiModelProperty("类型 1公司 2项目 3个人")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Basic
    @Column(name = "folder_id")
    @ApiModelProperty("文件夹id")
    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    @Basic
    @Column(name = "company_id")
    @ApiModelProperty("公司id")
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    @Basic
    @Column(name = "name")
    @ApiModelProperty("文件名")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Basic
    @Column(name = "url")
    @ApiModelProperty("地址")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Basic
    @Column(name = "download_url")
    @ApiModelProperty("下载地址")
    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Basic
    @Column(name = "size")
    @ApiModelProperty("大小")
    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    @Basic
    @Column(name = "cdn_bucket")
    @ApiModelProperty("存储桶")
    public String getCdnBucket() {
        return cdnBucket;
    }

    public void setCdnBucket(String cdnBucket) {
        this.cdnBucket = cdnBucket;
    }

    @Basic
    @Column(name = "create_by")
    @ApiModelProperty("创建者id")
    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    @Basic
    @Column(name = "update_by")
    @ApiModelProperty("修改者id")
    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }
}
