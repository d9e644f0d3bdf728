/*
 * Carries a company's summary for display: project, file and member counts with file and member
 * limits, plus name, description, logos, owner, industry and region text. It is a plain bean: each
 * setter stores its argument as given and each getter returns it, with no checks or derived
 * values, so fields stay null until set.
 */
package com.ym.tlifang.model.company;

import java.io.Serializable;

/**
 * Serialization works here because every field is a String or a Long, both of which are
 * serializable themselves.
 */
public class CompanyInformationModel implements Serializable {
    // 项目数量
    private Long projectNumber;
    // 文件数量
    private Long fileNumber;
    // 最大文件数量
    private Long fileMaxNumber;
    // 人数
    private Long members;
    // 最大人数
    private Long maxMembers;
    // 公司名称
    private String companyName;
    // 公司描述
    private String companyDescription;
    // 公司logo
    private String companyLogo;
    // 用户logo
    private String userLogo;
    // 用户名
    private String owner;
    // 行业
    private String industry;
    // 地区
    private String locality;

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getOwner() {
        return owner;
    }


    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Counts are boxed Long values, so unboxing an unset one into a long throws
     * NullPointerException.
     */
    public Long getProjectNumber() {
        return projectNumber;
    }

    public void setProjectNumber(Long projectNumber) {
        this.projectNumber = projectNumber;
    }

    public Long getFileNumber() {
        return fileNumber;
    }

    /**
     * No limit is enforced: a count above getFileMaxNumber, or null, is stored as is.
     */
    public void setFileNumber(Long fileNumber) {
        this.fileNumber = fileNumber;
    }

    public Long getFileMaxNumber() {
        return fileMaxNumber;
    }

    public void setFileMaxNumber(Long fileMaxNumber) {
        this.fileMaxNumber = fileMaxNumber;
    }

    public Long getMembers() {
        return members;
    }

    /**
     * Likewise, members is not compared with maxMembers here.
     */
    public void setMembers(Long members) {
        this.members = members;
    }

    public Long getMaxMembers() {
        return maxMembers;
    }

    public void setMaxMembers(Long maxMembers) {
        this.maxMembers = maxMembers;
    }
}
