/*
 * Sends a verification-code template email through the SendCloud HTTP API. Settings load once from
 * sendcloud.properties. The recipient and the template substitutions are packed into an xsmtpapi
 * JSON string, and the form is posted with HttpUtils.post. The raw response text is returned and
 * is not checked for success here.
 */
package com.ym.tlifang.util.sms;

import com.ym.tlifang.util.HttpUtils;
import com.ym.tlifang.util.JsonUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * SendCloud 模板邮件，地址与账号见 sendcloud.properties
 */
public class SendCloudUtil {

    /**
     * Read once by the static block. The keys are url, apiUser, apiKey, from, fromName and
     * templateInvokeName, each under the sendcloud. prefix.
     */
    private static final Properties SETTINGS = new Properties();

    static {
        try (InputStream in = SendCloudUtil.class.getResourceAsStream("/sendcloud.properties")) {
            SETTINGS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * 发送验证码模板邮件
     *
     * @param email 收件人
     * @param name  收件人姓名
     * @param code  验证码
     */
    public static String sendEmailTemplate(String email, String name, String code) throws IOException {
        Map<String, Object> sub = new HashMap<>();
        // Substitution values are lists aligned by position with the to list, which holds one
        // address, so each list has one element.
        sub.put("%name%", Collections.singletonList(name));
        sub.put("%code%", Collections.singletonList(code));
        Map<String, Object> xsmtpapi = new HashMap<>();
        xsmtpapi.put("to", Collections.singletonList(email));
        xsmtpapi.put("sub", sub);

        Map<String, String> params = new HashMap<>();
        params.put("apiUser", SETTINGS.getProperty("sendcloud.apiUser"));
        params.put("apiKey", SETTINGS.getProperty("sendcloud.apiKey"));
        params.put("from", SETTINGS.getProperty("sendcloud.from"));
        params.put("fromName", SETTINGS.getProperty("sendcloud.fromName"));
        params.put("templateInvokeName", SETTINGS.getProperty("sendcloud.templateInvokeName"));
        // writeValueAsString can throw JsonProcessingException, a subclass of IOException, which
        // this method passes on just like a failed request.
        params.put("xsmtpapi", JsonUtil.jackson.writeValueAsString(xsmtpapi));
        return HttpUtils.post(SETTINGS.getProperty("sendcloud.url"), params);
    }
}
