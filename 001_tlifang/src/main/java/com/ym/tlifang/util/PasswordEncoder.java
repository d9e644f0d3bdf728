/*
 * Hashes salt followed by password with SHA-256 and returns 64 lowercase hex characters, so stored
 * hashes can be compared with equals.
 */
package com.ym.tlifang.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密：SHA-256(盐 + 密码)，十六进制小写
 */
public class PasswordEncoder {

    public static String encrypt(String password, String salt) {
        try {
            // Every Java platform must provide SHA-256, so the catch below exists only to satisfy
            // the checked exception.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // %02x keeps leading zeros, so the byte 0x0a prints as 0a, not a.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
