/*
 * Maps a file attachment in tlf_enclosure, tied to some other record through keyId, with type
 * telling which kind of record that is. It keeps the file name, view and download URLs, size,
 * storage bucket and uploader id. Only non-null columns are inserted and only changed columns
 * updated.
 */
package com.ym.tlifang.system;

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
 * 附件实体
 */
@Entity
@Table(name = "tlf_enclosure")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "附件", description = "enclosureEntity")
public class EnclosureEntity extends BaseEntity implements Serializable {

    private Long keyId;

    private String type;

    private String name;

    private String url;

    private String downloadUrl;

    private Long size;

    private String cdnBucket;

    private Long createBy;

    /**
     * Key id has no fixed target table; read it together with type, e.g. type "3" (task
     * description) points it at a task row.
     */
    @Basic
    @Column(name = "key_id")
    @ApiModelProperty("所属主键")
    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    /**
     * Type codes 1 to 7 are strings: meeting body, meeting comment, task description, task
     * comment, report, field check-in, approval attachment.
     */
    @Basic
    @Column(name = "type")
    @ApiModelProperty("类型 1会议主体 2会议评论 3任务描述 4任务评论 5汇报 6外勤打卡 7审批附件")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Names the bucket holding the file; url and downloadUrl are kept as separate strings rather
     * than derived from it.
     */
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
}
