/*
 * Slim user view holding only id and name, copied from a User entity by the static factory; Task
 * uses it for its assignee.
 */
package com.ym.tlifang.model.user;

import com.ym.tlifang.user.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "用户简要信息", description = "userModel")
public class UserModel implements Serializable {

    @ApiModelProperty("用户id")
    private Long id;

    @ApiModelProperty("姓名")
    private String name;

    /**
     * 由用户实体取简要信息，用户为空时返回空
     */
    public static UserModel getUserModel(User user) {
        if (user == null) {
            return null;
        }
        // Values are copied at call time, so later edits to the User do not reach this model.
        UserModel userModel = new UserModel();
        userModel.setId(user.getId());
        userModel.setName(user.getName());
        return userModel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
