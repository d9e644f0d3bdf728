/*
 * Gates controller calls on a login token that must match the copy kept in Redis. preHandle reads
 * the user id from the Authorization header and compares the header token with the one stored for
 * that user and platform. On success it puts the id in the CURRENT_USER_ID request attribute.
 */
package com.ym.tlifang.api.authorization.interceptor;

import com.ym.tlifang.api.authorization.annotation.Authorization;
import com.ym.tlifang.util.JwtUtil;
import com.ym.tlifang.util.StringUtils;

import java.lang.reflect.Method;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 用户权限拦截器
 */
@Component
public class AuthorizationInterceptor extends HandlerInterceptorAdapter {

    @Autowired
    private StringRedisTemplate redis;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // These two paths return true before any header is read, so they need no token.
        String ignoreUrl[] = {"/tokens", "/refreshToken"};
        //1、当前请求路径
        String path = request.getServletPath();
        if (Arrays.asList(ignoreUrl).contains(path)) {
            return true;
        }
        //2、当前请求处理方法
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        HandlerMethod handlerMethod = (HandlerMethod) handler;
        Method method = handlerMethod.getMethod();

        //3、当前请求的Token
        String platform = request.getHeader("platform");
        String authorization = request.getHeader("Authorization");
        try {
            // A header that fails to parse, or a Redis error, lands in the catch, where only
            // @Authorization methods get 401.
            String userId = JwtUtil.checkTokenRtnUserId(authorization);
            //token过期判断依据
            String tokenPlatform = StringUtils.isEmpty(platform) ? "1" : platform;
            String tokenKey = "token_" + tokenPlatform + "_" + userId;
            String validToken = redis.boundValueOps(tokenKey).get();
            // Unlike the catch, these 401s hit every method, annotated or not, once a user id was
            // parsed from the header.
            if (org.apache.commons.lang3.StringUtils.isBlank(validToken)) {
                response.setStatus(401);
                return false;
            }

            // The stored value is compared as a bare token, so the Bearer prefix is removed before
            // the exact string match.
            String requestToken = authorization.replace("Bearer ", "");
            if (!requestToken.equals(validToken)) {
                response.setStatus(401);
                return false;
            }
            //将Token中的UserId写入请求的Attribute中
            request.setAttribute("CURRENT_USER_ID", userId);
            return true;
        } catch (Exception e) {
            //如果请求检查用户权限注解，则无权访问
            if (method.getAnnotation(Authorization.class) != null) {
                response.setStatus(401);
                return false;
            }
        }
        // Unannotated methods whose token check threw still run, with no CURRENT_USER_ID attribute
        // set.
        return true;
    }
}
