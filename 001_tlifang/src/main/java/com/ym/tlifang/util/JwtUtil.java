package com.ym.tlifang.util;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.util.Date;

/**
 * 登录 token（JWT）
 */
public class JwtUtil {

    private static final Key KEY = Keys.hmacShaKeyFor("tlifang-api-v2-jwt-signing-key-0123456789".getBytes(StandardCharsets.UTF_8));

    /**
     * 为用户生成 token，主题为用户id
     */
    public static String createToken(Long userId) {
        return Jwts.builder()
                .setSubject(String.valueOf(userId))
                .setIssuedAt(new Date())
                .signWith(KEY)
                .compact();
    }

    /**
     * 校验 token（可带 "Bearer " 前缀），返回用户id；无效时抛出异常
     */
    public static String checkTokenRtnUserId(String token) {
        String jwt = token.startsWith("Bearer ") ? token.substring("Bearer ".length()) : token;
        return Jwts.parserBuilder().setSigningKey(KEY).build().parseClaimsJws(jwt).getBody().getSubject();
    }
}
