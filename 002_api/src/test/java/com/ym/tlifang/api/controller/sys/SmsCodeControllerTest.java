/*
 * Drives the /smsCodes endpoints and checks what they leave in Redis: SMS codes, send counters,
 * image codes and emailed codes. Each test builds its own mobile number from a new user's mobile
 * plus one extra digit, so Redis keys from different tests do not collide. The email test also
 * scans the outgoing requests returned by stubReceived() to find the mail sent to the user.
 */
package com.ym.tlifang.api.controller.sys;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.user.User;

import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class SmsCodeControllerTest extends ApiTestBase {

    @Test
    @ExtendWith(OutputCaptureExtension.class)
    void smsCodeIsKeptInRedisAndCounted(CapturedOutput output) throws Exception {
        // Appending a digit gives a mobile that no user has, which type "1" needs. A registered
        // number gets MOBILE_EXIST, as the next test shows.
        String mobile = newUser().getMobile() + "1";
        JsonNode body = call(get("/smsCodes").param("mobile", mobile).param("type", "1"));
        assertEquals(200, body.path("status").asInt());
        // The code key is SMSCODE, then "86", then the mobile, then "_" and the type. The counter
        // below uses the same layout under SMSCODE_COUNT, and the first send leaves it at "1".
        String code = redis.opsForValue().get(Constants.SMSCODE + "86" + mobile + "_1");
        assertTrue(code.matches("\\d{6}"), code);
        // Everything printed to the console or log during the request must not contain the
        // six-digit code.
        assertFalse(output.getAll().contains(code));
        assertEquals("1", redis.opsForValue().get(Constants.SMSCODE_COUNT + "86" + mobile + "_1"));
    }

    @Test
    void smsCodeChecksMobileTypeAndImageCode() throws Exception {
        User user = newUser();
        JsonNode registered = call(get("/smsCodes").param("mobile", user.getMobile()).param("type", "1"));
        assertEquals(ResultStatus.MOBILE_EXIST.getCode(), registered.path("status").asInt());

        // Type "2" is the reverse case: it needs a registered number, so an unknown one gets
        // MOBILE_NO_EXIST.
        JsonNode unregistered = call(get("/smsCodes").param("mobile", user.getMobile() + "2").param("type", "2"));
        assertEquals(ResultStatus.MOBILE_NO_EXIST.getCode(), unregistered.path("status").asInt());

        JsonNode empty = call(get("/smsCodes").param("mobile", "").param("type", "1"));
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), empty.path("status").asInt());

        JsonNode unknownType = call(get("/smsCodes").param("mobile", user.getMobile()).param("type", "9"));
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), unknownType.path("status").asInt());

        //网页端注册须带正确的图文验证码
        String mobile = user.getMobile() + "3";
        // The image code key has no "86" part. With platform header "3", a stored "AbCd" accepts
        // "abcd" but rejects "zzzz", so the comparison ignores letter case.
        redis.opsForValue().set(Constants.IMAGECODE + mobile + "_1", "AbCd");
        JsonNode wrongImage = call(get("/smsCodes").header("platform", "3")
                .param("mobile", mobile).param("type", "1").param("imageCode", "zzzz"));
        assertEquals(ResultStatus.IMAGECODE_ERROR.getCode(), wrongImage.path("status").asInt());
        JsonNode rightImage = call(get("/smsCodes").header("platform", "3")
                .param("mobile", mobile).param("type", "1").param("imageCode", "abcd"));
        assertEquals(200, rightImage.path("status").asInt());
    }

    @Test
    void dailyLimitStopsFurtherCodes() throws Exception {
        String mobile = newUser().getMobile() + "4";
        // Presetting the counter to SMSCODE_MAX_COUNT puts the number at its limit before any
        // send, so the request is refused with SMS_EXCEED_TIME.
        redis.opsForValue().set(Constants.SMSCODE_COUNT + "86" + mobile + "_1", String.valueOf(Constants.SMSCODE_MAX_COUNT));
        JsonNode body = call(get("/smsCodes").param("mobile", mobile).param("type", "1"));
        assertEquals(ResultStatus.SMS_EXCEED_TIME.getCode(), body.path("status").asInt());
    }

    @Test
    void imageCodeIsDrawnAndKeptInRedis() throws Exception {
        String mobile = newUser().getMobile() + "5";
        JsonNode body = call(get("/smsCodes/image").param("mobile", mobile).param("type", "1"));
        String url = body.path("data").path("canvasURL").asText();
        assertTrue(url.startsWith("data:image/png;base64,"), url);
        byte[] png = Base64.getDecoder().decode(url.substring("data:image/png;base64,".length()));
        // Bytes 1 to 3 of every PNG file spell "PNG", after the leading 0x89 signature byte. This
        // proves the data URL holds a PNG image.
        assertEquals("PNG", new String(png, 1, 3));
        // The image code stored for the mobile and type has four characters.
        assertEquals(4, redis.opsForValue().get(Constants.IMAGECODE + mobile + "_1").length());
    }

    @Test
    void emailCodeIsMailedThroughSendCloud() throws Exception {
        User user = newUser();
        // Without a token the request is stopped with HTTP 401 rather than a JSON status, so
        // mvc.perform is used instead of call().
        mvc.perform(get("/smsCodes/email").param("email", user.getEmail())).andExpect(status().isUnauthorized());

        JsonNode body = call(get("/smsCodes/email").param("email", user.getEmail()).header("Authorization", login(user)));
        assertEquals(200, body.path("status").asInt());
        // The email code is keyed by SMSCODE plus the address alone.
        String code = redis.opsForValue().get(Constants.SMSCODE + user.getEmail());

        //替身收到的请求
        JsonNode received = stubReceived();
        boolean mailed = false;
        for (JsonNode request : received) {
            // asText("{}") yields an empty object when a request has no xsmtpapi param, so
            // readTree does not fail on unrelated requests.
            JsonNode xsmtpapi = JSON.readTree(request.path("params").path("xsmtpapi").asText("{}"));
            // Requests are matched by their first "to" address. Every match must carry the stored
            // code and the user's name as the first %code% and %name% substitutions.
            if (user.getEmail().equals(xsmtpapi.path("to").path(0).asText())) {
                assertEquals(code, xsmtpapi.path("sub").path("%code%").path(0).asText());
                assertEquals(user.getName(), xsmtpapi.path("sub").path("%name%").path(0).asText());
                mailed = true;
            }
        }
        assertTrue(mailed, received.toString());
    }
}
