/*
 * Logs a user in. The account string is matched against both email and mobile. The password is
 * checked by hashing it with a fixed salt and comparing the result with the stored hash. A JWT is
 * then issued for the user id and stored in Redis under a key built from the platform header and
 * the id. Success returns the token and user id; each failure returns a status together with the
 * caller's language header.
 */
package com.ym.tlifang.api.controller.user;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.controller.BaseController;
import com.ym.tlifang.model.user.LoginModel;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.JwtUtil;
import com.ym.tlifang.util.PasswordEncoder;
import com.ym.tlifang.util.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 登录
 */
@RestController
@RequestMapping("tokens")
@Api(value = "tokens", description = "登录")
public class TokenController extends BaseController {

    /**
     * Remote user service used for the account lookup.
     */
    @Reference
    private UserService userService;
    @Autowired
    private StringRedisTemplate redis;

    @PostMapping
    @ApiOperation(value = "登录", notes = "账号为手机号码或邮箱，返回 token")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "platform", value = "平台（1：android 2：ios 3：web）", required = false, dataType = "string", paramType = "header"),
    })
    public ResultModel login(@RequestBody LoginModel loginModel, HttpServletRequest request, @LanguageType String languageType) {
        // isEmpty treats whitespace-only input as missing, so an account made of spaces fails with
        // PARAM_ERROR before any lookup.
        if (StringUtils.isEmpty(loginModel.getAccount()) || StringUtils.isEmpty(loginModel.getPassword())) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        // The same string is passed as both email and mobile, so one field accepts either form.
        User user = userService.findByEmailOrMobile(loginModel.getAccount(), loginModel.getAccount());
        if (user == null) {
            return ResultModel.error(ResultStatus.ACCOUNT_NO_EXIST, languageType);
        }
        // The salt must be the same one used when the stored hash was made, or every login for
        // that user fails with PASSWORD_ERROR.
        if (!PasswordEncoder.encrypt(loginModel.getPassword(), "PASSWORD_SALT_PLACEHOLDER").equals(user.getPassword())) {
            return ResultModel.error(ResultStatus.PASSWORD_ERROR, languageType);
        }
        String token = JwtUtil.createToken(user.getId());
        // A missing or blank platform header counts as 1. For example, no header and user 42 give
        // the key token_1_42. Each login replaces the token stored under that key and restarts its
        // 30-day expiry.
        String platform = StringUtils.isEmpty(request.getHeader("platform")) ? "1" : request.getHeader("platform");
        //拦截器按此键校验 token
        redis.boundValueOps("token_" + platform + "_" + user.getId()).set(token, 30, TimeUnit.DAYS);
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("userId", user.getId());
        return ResultModel.suc(map, languageType);
    }
}
