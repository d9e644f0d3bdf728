package com.ym.tlifang.company;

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
 * 公司实体
 */
@Entity
@Table(name = "tlf_company")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "公司", description = "company")
public class Company extends BaseEntity implements Serializable {

    private String name;

    @Basic
    @Column(name = "name")
    @ApiModelProperty("公司名称")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
