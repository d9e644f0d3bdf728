/*
 * Shared mapping for every entity here: a database-generated id, a soft-delete flag and an
 * insert-time timestamp, stored as columns in each subclass's own table. The mapping annotations
 * sit on the getters, so JPA uses property access, and new mappings belong on getters too.
 */
package com.ym.tlifang;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.CreationTimestamp;

/**
 * 实体基类：主键、删除标记、创建时间
 */
@MappedSuperclass
public class BaseEntity implements Serializable {

    private Long id;

    /**
     * Starts as false in Java, so a new row is saved as not deleted even when the insert lists
     * only non-null columns.
     */
    private Boolean delFlag = false;

    private Date createDate;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    @ApiModelProperty("主键")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "del_flag", columnDefinition = "tinyint(1) default 0")
    @ApiModelProperty("删除标记")
    public Boolean getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    @CreationTimestamp
    @Column(name = "create_date", updatable = false)
    @ApiModelProperty("创建时间")
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }
}
