/*
 * Dubbo-exported Spring bean that sends notification messages to one device token over HTTP, with
 * endpoint and credentials taken from the xg.push properties. Both working public methods build
 * custom data and an environment name, then call the private push method. That method assembles a
 * JSON body with audience type token, message type notify and the message fields. It authenticates
 * with HTTP Basic from the access id and secret key, and posts synchronously on one shared
 * HttpClient. Exceptions raised while building or sending are logged and do not reach the caller,
 * who gets no delivery result.
 */
package com.ym.tlifang.service.push;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.util.JsonUtil;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Service
@Component
public class XgPushServiceImpl implements XgPushService {

    private static final Logger logger = LoggerFactory.getLogger(XgPushServiceImpl.class);

    @Value("${xg.push.url}")
    private String url;
    @Value("${xg.push.accessId}")
    private String accessId;
    @Value("${xg.push.secretKey}")
    private String secretKey;

    /**
     * One client is created with the bean and reused for every send; java.net.http.HttpClient
     * supports use from many threads at once.
     */
    private final HttpClient client = HttpClient.newHttpClient();

    /**
     * 按设备 token 推送
     */
    @Override
    public void pushTokenIosOrAndroidBelievers(String token, String title, String content, Map<String, Object> customContent, String intentType) {
        // Copying into a new map leaves the caller's map untouched when intentType is added and
        // also works if the given map is immutable; a null map becomes an empty one.
        Map<String, Object> custom = customContent == null ? new HashMap<>() : new HashMap<>(customContent);
        custom.put("intentType", intentType);
        // This path always sends with the product environment.
        push(token, title, content, custom, "product");
    }

    /**
     * 推送给国外用户
     */
    @Override
    public void pushTokenForeign(String token, String title, String content, Boolean production) {
        // Only Boolean.TRUE selects product; false or null selects dev. An empty map is sent as
        // custom content.
        push(token, title, content, Collections.emptyMap(), Boolean.TRUE.equals(production) ? "product" : "dev");
    }

    @Override
    public void pushAllBelievers(String title, String content, Map<String, Object> customContent) {
        throw new UnsupportedOperationException();
    }

    /**
     * 信鸽 v3 推送：单个设备 token 的通知栏消息，失败只记日志
     */
    private void push(String token, String title, String content, Map<String, Object> custom, String environment) {
        Map<String, Object> message = new HashMap<>();
        message.put("title", title);
        message.put("content", content);
        message.put("custom_content", custom);
        Map<String, Object> body = new HashMap<>();
        body.put("audience_type", "token");
        // singletonList wraps the one token, so each call targets exactly one device.
        body.put("token_list", Collections.singletonList(token));
        body.put("message_type", "notify");
        body.put("message", message);
        body.put("environment", environment);
        try {
            // The credential string is accessId:secretKey, UTF-8 encoded and then Base64 encoded,
            // built on each request from the injected values.
            String auth = Base64.getEncoder().encodeToString((accessId + ":" + secretKey).getBytes(StandardCharsets.UTF_8));
            HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                    .header("Content-Type", "application/json;charset=UTF-8")
                    .header("Authorization", "Basic " + auth)
                    .POST(HttpRequest.BodyPublishers.ofString(JsonUtil.jackson.writeValueAsString(body), StandardCharsets.UTF_8))
                    .build();
            // send blocks the calling thread until the response has arrived.
            client.send(request, HttpResponse.BodyHandlers.ofString());
        } catch (Exception e) {
            // JSON serialization errors, URI errors and network failures all end here and are only
            // logged.
            logger.error("信鸽推送失败", e);
        }
    }
}
