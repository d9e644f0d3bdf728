/*
 * Integration tests for the token endpoint, driven through the mock servlet harness. A login with
 * the right password must return a bearer token that matches the value stored in Redis for that
 * user and whose claims span 30 days. That token must then be accepted on an endpoint that needs
 * the Authorization header. A wrong password, an unknown account and missing fields must each come
 * back with their own result status.
 */
package com.ym.tlifang.api.controller.user;

import com.fasterxml.jackson.databind.JsonNode;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.ApiTestBase;
import com.ym.tlifang.user.User;

import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class TokenControllerTest extends ApiTestBase {

    @Test
    void tokenFromRightPasswordOpensAuthorizedEndpoint() throws Exception {
        User user = newUser();
        String token = login(user);
        // The returned token must equal "Bearer " plus the Redis value under "token_1_" and the
        // user id, so the stored value has no prefix.
        assertEquals(token, "Bearer " + redis.opsForValue().get("token_1_" + user.getId()));
        //与 Redis 中的登录一样 30 天后过期
        JsonNode claims = JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
        // 30 × 24 × 3600 = 2,592,000 seconds must separate iat from exp.
        assertEquals(30L * 24 * 3600, claims.path("exp").asLong() - claims.path("iat").asLong());

        mvc.perform(get("/smsCodes/email").param("email", user.getEmail()).header("Authorization", token))
                .andExpect(status().isOk());
    }

    @Test
    void wrongPasswordUnknownAccountAndMissingFieldsAreRefused() throws Exception {
        User user = newUser();
        // The "US" language_type header is why the message is compared with the English text of
        // PASSWORD_ERROR.
        JsonNode wrong = call(post("/tokens").contentType(MediaType.APPLICATION_JSON).header("language_type", "US")
                .content("{\"account\":\"" + user.getEmail() + "\",\"password\":\"bad\"}"));
        assertEquals(ResultStatus.PASSWORD_ERROR.getCode(), wrong.path("status").asInt());
        assertEquals(ResultStatus.PASSWORD_ERROR.getMessageEnglish(), wrong.path("message").asText());

        JsonNode unknown = call(post("/tokens").contentType(MediaType.APPLICATION_JSON)
                .content("{\"account\":\"nobody@test.tlifang.example\",\"password\":\"" + PASSWORD + "\"}"));
        assertEquals(ResultStatus.ACCOUNT_NO_EXIST.getCode(), unknown.path("status").asInt());

        // A body with an empty account and no password field must fail as a parameter error, not
        // as an unknown account.
        JsonNode empty = call(post("/tokens").contentType(MediaType.APPLICATION_JSON).content("{\"account\":\"\"}"));
        assertEquals(ResultStatus.PARAM_ERROR.getCode(), empty.path("status").asInt());
    }
}
