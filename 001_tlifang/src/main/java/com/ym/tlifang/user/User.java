/*
 * Maps a user account in tlf_user: name, mobile and email, password, push token, current company,
 * avatar and sex. UserModel copies its id and name into a smaller view. Only non-null columns are
 * inserted and only changed columns updated.
 */
package com.ym.tlifang.user;

import com.fasterxml.jackson.annotation.JsonIgnore;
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
 * 用户实体
 */
@Entity
@Table(name = "tlf_user")
@DynamicInsert
@DynamicUpdate
@ApiModel(value = "用户", description = "user")
public class User extends BaseEntity implements Serializable {

    private String name;

    private String mobile;

    private String email;

    private String password;

    private String pushToken;

    private Long currentCompany;

    private String avatar;

    private String sex;

    @Basic
    @Column(name = "name")
    @ApiModelProperty("姓名")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Mobile and email both serve as login accounts, since LoginModel accepts either in one field.
     */
    @Basic
    @Column(name = "mobile")
    @ApiModelProperty("手机号码")
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Basic
    @Column(name = "email")
    @ApiModelProperty("邮箱")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * JsonIgnore keeps the password out of the JSON that Jackson writes for a User; the stored
     * value is described as encrypted, not plain text.
     */
    @JsonIgnore
    @Basic
    @Column(name = "password")
    @ApiModelProperty("密码（加密）")
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Push token addresses this user's device for push notifications.
     */
    @Basic
    @Column(name = "push_token")
    @ApiModelProperty("信鸽推送 token")
    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Id of the company the user is currently in; no association to a company entity is mapped.
     */
    @Basic
    @Column(name = "current_company")
    @ApiModelProperty("当前所在公司id")
    public Long getCurrentCompany() {
        return currentCompany;
    }

    public void setCurrentCompany(Long currentCompany) {
        this.currentCompany = currentCompany;
    }

    @Basic
    @Column(name = "avatar")
    @ApiModelProperty("头像")
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Sex is a free string; its allowed values are not set in this class.
     */
    @Basic
    @Column(name = "sex")
    @ApiModelProperty("性别")
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
