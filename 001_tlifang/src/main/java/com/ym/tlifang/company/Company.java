/*
 * Maps a company whose only stored column is its name. Members, positions and children are
 * transient lists that come back null from a load until code fills them. No parent column is
 * mapped, so the children tree is not built from this entity's own data.
 */
package com.ym.tlifang.company;

import com.ym.tlifang.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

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

    /**
     * Declared after the name accessors; this position has no effect on mapping, because access
     * goes through the getters.
     */
    private List<CompanyMemberInfo> members;

    private List<CompanyPosition> positions;

    /**
     * The same type as this class, so each nested level is a Company whose own lists may be filled
     * or null.
     */
    private List<Company> children;

    @Transient
    @ApiModelProperty("公司成员")
    public List<CompanyMemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<CompanyMemberInfo> members) {
        this.members = members;
    }

    @Transient
    @ApiModelProperty("职位")
    public List<CompanyPosition> getPositions() {
        return positions;
    }

    public void setPositions(List<CompanyPosition> positions) {
        this.positions = positions;
    }

    @Transient
    @ApiModelProperty("下级部门")
    public List<Company> getChildren() {
        return children;
    }

    public void setChildren(List<Company> children) {
        this.children = children;
    }
}
