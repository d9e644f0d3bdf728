/*
 * Holds a user's id, avatar and name for display. The no-argument constructor lets bean-style
 * deserializers create an empty instance and fill it through the setters.
 */
package com.ym.tlifang.model.approval;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 用户信息（id、头像、姓名）
 */
@ApiModel(value = "用户信息", description = "userInfoModel")
public class UserInfoModel implements Serializable {

    @ApiModelProperty("用户id")
    private Long id;

    @ApiModelProperty("头像")
    private String avatar;

    @ApiModelProperty("姓名")
    private String name;

    public UserInfoModel() {
    }

    /**
     * Argument order is id, avatar, name; avatar and name are both strings, so swapping them
     * compiles but stores each in the wrong field.
     */
    public UserInfoModel(Long id, String avatar, String name) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
