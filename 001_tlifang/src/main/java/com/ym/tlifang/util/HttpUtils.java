/*
 * Sends a form-encoded POST with the JDK HttpClient and returns the response body as a string. One
 * client with a 10-second connect timeout is shared by all calls, and each request adds a
 * 30-second overall timeout.
 */
package com.ym.tlifang.util;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * HTTP 请求工具
 */
public class HttpUtils {

    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build();

    /**
     * 以表单方式 POST，返回响应内容
     */
    public static String post(String url, Map<String, String> params) throws IOException {
        // Keys and values are URL-encoded as UTF-8, and a null value becomes an empty string, so
        // {a=x y, b=null} gives a=x+y&b=. Pair order follows the iteration order of the map passed
        // in.
        String form = params.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "="
                        + URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        HttpRequest request = HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(form))
                .build();
        try {
            // The body is returned whatever the HTTP status, so a 4xx or 5xx reply reaches the
            // caller as text, not as an exception.
            return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
        } catch (InterruptedException e) {
            // The interrupt flag is restored before wrapping, so code further up the stack can
            // still see that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }
}
