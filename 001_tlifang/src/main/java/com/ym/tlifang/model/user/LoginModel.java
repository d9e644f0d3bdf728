/*
 * Holds the account and password a client sends to log in; Swagger marks both as required in the
 * API docs, though nothing here checks them.
 */
package com.ym.tlifang.model.user;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "登录参数", description = "login")
public class LoginModel implements Serializable {

    /**
     * The account is either a mobile number or an email address, as its description states.
     */
    @ApiModelProperty(value = "账号（手机号码或邮箱）", required = true)
    private String account;

    @ApiModelProperty(value = "密码", required = true)
    private String password;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
