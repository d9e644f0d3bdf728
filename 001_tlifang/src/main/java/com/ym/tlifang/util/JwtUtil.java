/*
 * Issues and checks HS256 JWTs whose subject is a user id. Both methods share one key built when
 * the class loads, so a token verifies only in the JVM that issued it, and only until 30 days
 * after issue.
 */
package com.ym.tlifang.util;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.security.Key;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 登录 token（JWT）
 */
public class JwtUtil {

    /**
     * 签名密钥：每次启动随机生成，不写在代码里（API 重启后需重新登录）
     */
    private static final Key KEY = Keys.secretKeyFor(SignatureAlgorithm.HS256);

    /**
     * 为用户生成 token，主题为用户id，30 天后过期（同登录时 Redis 中的有效期）
     */
    public static String createToken(Long userId) {
        Date now = new Date();
        return Jwts.builder()
                .setSubject(String.valueOf(userId))
                .setIssuedAt(now)
                .setExpiration(new Date(now.getTime() + TimeUnit.DAYS.toMillis(30)))
                .signWith(KEY)
                .compact();
    }

    /**
     * 校验 token（可带 "Bearer " 前缀），返回用户id；无效时抛出异常
     */
    public static String checkTokenRtnUserId(String token) {
        // A null token fails at startsWith before any parsing.
        String jwt = token.startsWith("Bearer ") ? token.substring("Bearer ".length()) : token;
        return Jwts.parserBuilder().setSigningKey(KEY).build().parseClaimsJws(jwt).getBody().getSubject();
    }
}
