/*
 * Issues one-time verification codes and keeps all their state in Redis. getSmsCode first runs
 * checkImageCode, which compares against a picture code that getImageCode stored earlier under the
 * same mobile and type. It then enforces a per-day send counter and account-existence rules before
 * storing a six-digit code for fifteen minutes. getEmailSmsCode does the same counting and storing
 * keyed by email address for an authorised user, and mails the code through SendCloudUtil. Code
 * that later verifies these values has to build the same key layout: Constants.SMSCODE plus area
 * code, mobile, underscore and type, or Constants.SMSCODE plus the email.
 */
package com.ym.tlifang.api.controller.sys;

import com.alibaba.dubbo.config.annotation.Reference;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.api.authorization.annotation.CurrentUser;
import com.ym.tlifang.api.authorization.annotation.LanguageType;
import com.ym.tlifang.api.controller.BaseController;
import com.ym.tlifang.service.user.UserService;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.DateUtils;
import com.ym.tlifang.util.HttpUtils;
import com.ym.tlifang.util.RandomCodeUtil;
import com.ym.tlifang.util.StringUtils;
import com.ym.tlifang.util.sms.SendCloudUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 短信验证码
 */
@RestController
@RequestMapping("smsCodes")
@Api(value = "smsCodes", description = "验证码")
public class SmsCodeController extends BaseController {

    private static String ENCODING = "UTF-8";
    /**
     * Remote Dubbo service, used here only to learn whether an account already holds the mobile
     * number in the given area code.
     */
    @Reference
    private UserService userService;
    /**
     * Holds every counter and code this controller writes; values are plain strings, so counts are
     * parsed with Integer.valueOf.
     */
    @Autowired
    private StringRedisTemplate redis;

    @GetMapping
    @ApiOperation(value = "获取验证码", notes = "验证码默认：666666")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "mobile", value = "手机号码", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "areaCode", value = "区号（默认86）", required = false, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "验证码类型 1注册 2忘记密码 3绑定新手机 4微信绑定新手机", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "imageCode", value = "图文验证码", required = false, dataType = "string", paramType = "query"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    public ResultModel getSmsCode(String mobile, Integer type, String areaCode, String imageCode, HttpServletRequest request, @LanguageType String languageType) {
        // A missing area code falls back to the China default before it becomes part of every
        // Redis key below, so omitting it and sending the default hit the same counter.
        if(areaCode == null)
            areaCode = Constants.CHINAAREACODE;
        if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(type)) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        // A non-null result is an error response from the picture-code check; null means the check
        // passed or did not apply.
        ResultModel resultModel = checkImageCode(imageCode, type, mobile, request, languageType);
        if (resultModel != null)
            return resultModel;

        //获取验证码发送次数
        Integer smsCodeCount = StringUtils.isEmpty(redis.boundValueOps(Constants.SMSCODE_COUNT + areaCode + mobile + "_" + type).get()) ? 0 : Integer.valueOf(redis.boundValueOps(Constants.SMSCODE_COUNT + areaCode + mobile + "_" + type).get());
        // Early rejection before the user lookup; the limit that counts is checked again after the
        // atomic increment below.
        if (smsCodeCount >= Constants.SMSCODE_MAX_COUNT) { //今日发送已超限
            return ResultModel.error(ResultStatus.SMS_EXCEED_TIME, languageType);
        }
        User queryUser = userService.findByEmailOrMobile(mobile, areaCode);

        // Registration and rebinding need an unused number, password reset needs an existing one,
        // WeChat rebinding ignores the lookup result, and any other type is rejected as a
        // parameter error.
        if (type.equals(Constants.SmsType.mobileActivity.getTypeId()) || type.equals(Constants.SmsType.mobileRebind.getTypeId())) { // 注册 和 绑定新手机
            if (queryUser != null) {
                return ResultModel.error(ResultStatus.MOBILE_EXIST, languageType);
            }
        } else if (type.equals(Constants.SmsType.resetPassword.getTypeId())) {//重置密码
            if (queryUser == null) {
                return ResultModel.error(ResultStatus.MOBILE_NO_EXIST, languageType);
            }
        } else if (type.equals(Constants.SmsType.wechatmobileRebind.getTypeId())) {//微信绑定新手机，无需校验

        } else {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }

        String smsCode = StringUtils.createData(6);//获取验证码6为随机数

        logger.info("手机号 {} 的验证码已生成", mobile);
        // 存储缓存 标明发生时间与次数（原子自增，同时到达的请求也不会超过上限）
        smsCodeCount = redis.boundValueOps(Constants.SMSCODE_COUNT + areaCode + mobile + "_" + type).increment(1).intValue();
        // The counter expires at the end of the current day, so the limit resets daily; the expiry
        // is set again on each send.
        redis.boundValueOps(Constants.SMSCODE_COUNT + areaCode + mobile + "_" + type).expireAt(DateUtils.dayEnd(new Date()));
        // Because increment is atomic, concurrent requests get distinct counts: if the limit were
        // 5 and the count 4, two racing requests would read 5 and 6 and only the second is
        // refused, though its increment stays counted.
        if (smsCodeCount > Constants.SMSCODE_MAX_COUNT) { //今日发送已超限
            return ResultModel.error(ResultStatus.SMS_EXCEED_TIME, languageType);
        }
        // 验证码存入缓存 方便验证
        redis.boundValueOps(Constants.SMSCODE + areaCode + mobile + "_" + type).set(smsCode, 15, TimeUnit.MINUTES);//过期时间15分钟
        return ResultModel.ok();

    }

    // 发送短信方法
    public String sendSms(String text, String mobile) throws IOException {
        // Posts the message text and number as form parameters together with an API key and
        // returns the raw response body; an IOException from HttpUtils propagates to the caller.
        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("text", text);
        params.put("mobile", mobile);

        return HttpUtils.post("https://sms.yunpian.com/v2/sms/single_send.json", params);
    }

    @GetMapping("image")
    @ApiOperation(value = "获取图文验证码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "mobile", value = "手机号码", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "type", value = "验证码类型 1注册 2忘记密码 3绑定新手机", required = true, dataType = "string", paramType = "query"),
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    public ResultModel getImageCode(String mobile, Integer type, @LanguageType String languageType) {
        // Both values go into the Redis key, so a missing mobile or type is rejected before any
        // code is generated.
        if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(type)) {
            return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
        }
        Map map = new HashMap();
        try {
            // 取得验证码
            String code = RandomCodeUtil.getStringRandom(4);
            // The canvas URL is the baseBegin prefix followed by the base64 of a 130 by 50 image
            // drawn from the four-character code.
            map.put("canvasURL", RandomCodeUtil.baseBegin + RandomCodeUtil.imageToBase64(130, 50, code));

            // Keyed by mobile and type without the area code, matching the key checkImageCode
            // reads; with a one-minute lifetime the picture must be answered before it expires.
            redis.boundValueOps(Constants.IMAGECODE + mobile + "_" + type).set(code, 1, TimeUnit.MINUTES);//过期时间1分钟
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during generation, drawing or storing yields SYS_ERROR; since storing
            // comes last, a drawing failure leaves no code in Redis.
            return ResultModel.error(ResultStatus.SYS_ERROR, languageType);
        }
        return ResultModel.suc(map);
    }

    /**
     * Returns null on success so getSmsCode can tell pass from failure with a single null check.
     */
    public ResultModel checkImageCode(String imageCode, Integer type, String mobile, HttpServletRequest request, @LanguageType String languageType) {
        // Read before the type check, though it is used only on the platform 3 path.
        String userImageCode = redis.boundValueOps(Constants.IMAGECODE + mobile + "_" + type).get();
        if (type.equals(Constants.SmsType.mobileActivity.getTypeId())                    //注册
                || type.equals(Constants.SmsType.resetPassword.getTypeId())) {       //重置密码
            // The header value passes through isNullToZero and is compared with "3"; any other
            // value skips the picture check entirely.
            String platform = StringUtils.isNullToZero(request.getHeader("platform"));
            //仅在 platform 为 3 时校验图片验证码
            if (platform.equals("3")) {
                if (StringUtils.isEmpty(imageCode)) {
                    return ResultModel.error(ResultStatus.PARAM_ERROR, languageType);
                }
                if (StringUtils.isEmpty(userImageCode)) {
                    return ResultModel.error(ResultStatus.IMAGECODE_NO_EXIST, languageType);
                }
                // Comparison ignores case, so a stored code aB3x accepts AB3X.
                if (!userImageCode.toLowerCase().equals(imageCode.toLowerCase())) {
                    return ResultModel.error(ResultStatus.IMAGECODE_ERROR, languageType);
                }
            }
        }
        return null;
    }

    @RequestMapping(method = RequestMethod.GET, value = "email")
    @ApiOperation(value = "发送邮箱验证码", notes = "验证码默认：666666")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "Authorization", value = "Bearer token", required = true, dataType = "string", paramType = "header"),
            @ApiImplicitParam(name = "email", value = "邮箱", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "currentUser", value = "当前用户（可不传）", required = false, dataType = "user", paramType = "body")
    })
    @ApiResponses({
            @ApiResponse(code = 200, message = "Successful — 请求已完成"),
            @ApiResponse(code = 400, message = "请求中有语法问题，或不能满足请求"),
            @ApiResponse(code = 401, message = "未授权客户机访问数据"),
            @ApiResponse(code = 404, message = "服务器找不到给定的资源；文档不存在"),
            @ApiResponse(code = 500, message = "服务器不能完成请求")
    })
    @Authorization
    public ResultModel getEmailSmsCode(@CurrentUser User currentUser, String email, @LanguageType String languageType) {

        //获取验证码发送次数
        Integer smsCodeCount = StringUtils.isEmpty(redis.boundValueOps(Constants.SMSCODE_COUNT + email).get()) ? 0 : Integer.valueOf(redis.boundValueOps(Constants.SMSCODE_COUNT + email).get());
        // The email counter key is the address alone, with no type, so all email codes for one
        // address share one daily limit.
        if (smsCodeCount >= Constants.SMSCODE_MAX_COUNT) { //今日发送已超限
            return ResultModel.error(ResultStatus.SMS_EXCEED_TIME, languageType);
        }

        String smsCode = StringUtils.createData(6);//获取6位随机数验证码

        // 验证码存入缓存 方便验证
        redis.boundValueOps(Constants.SMSCODE + email).set(smsCode, 15, TimeUnit.MINUTES);//过期时间15分钟
        // The code is stored before sending, so a failed send leaves a usable code in Redis but
        // does not raise the count.
        try {
            //发送模板邮件
           SendCloudUtil.sendEmailTemplate(email, currentUser.getName(), smsCode);
        } catch (IOException e) {
            e.printStackTrace();
            return ResultModel.error(ResultStatus.SYS_ERROR, languageType);
        }
        // 存储缓存 标明发生时间与次数
        smsCodeCount = smsCodeCount + 1;
        // Unlike the SMS path this is a read-then-set rather than an atomic increment; the value
        // written is the count read at the start plus one.
        redis.boundValueOps(Constants.SMSCODE_COUNT + email).set(smsCodeCount.toString());
        redis.boundValueOps(Constants.SMSCODE_COUNT + email).expireAt(DateUtils.dayEnd(new Date()));
        return ResultModel.ok();
    }

}
