/*
 * Small string helpers: blank tests on any object's toString, random digit codes, null-to-default
 * conversions, an emoji check by code point, and making a file name unique among existing names.
 */
package com.ym.tlifang.util;

import java.security.SecureRandom;
import java.util.Collection;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 是否为空：null 或空白字符串
     */
    public static boolean isEmpty(Object obj) {
        // Works on any object through toString, so a non-string counts as empty only when its text
        // is blank. trim removes control characters as well as spaces.
        return obj == null || obj.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isEmpty(str);
    }

    /**
     * 生成指定位数的随机数字串（验证码）
     */
    public static String createData(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(10) yields 0 to 9 and leading zeros are kept, so length 6 may give 004271.
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 空值转为 "0"
     */
    public static String isNullToZero(String str) {
        return isEmpty(str) ? "0" : str;
    }

    /**
     * 是否含有 emoji（基本多文种平面以外的字符，或常用符号区）
     */
    public static boolean containsEmoji(String str) {
        if (str == null) {
            return false;
        }
        // Walks code points, not chars, so a surrogate pair is tested once as a single
        // supplementary character. The range U+2600 to U+27BF adds miscellaneous symbols and
        // dingbats.
        return str.codePoints().anyMatch(c -> Character.isSupplementaryCodePoint(c) || (c >= 0x2600 && c <= 0x27BF));
    }

    /**
     * 与已有名称重复时，在扩展名前加 (1)、(2)…，返回不重复的名称
     */
    public static String repeatName(Collection<String> names, String name) {
        // dot > 0 keeps a name that starts with its only dot whole, so .env becomes .env(1) rather
        // than (1).env.
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        String result = name;
        // Each candidate is built from the original base, so with a.txt and a(1).txt taken the
        // result is a(2).txt. A name not already in the collection comes back unchanged.
        for (int i = 1; names.contains(result); i++) {
            result = base + "(" + i + ")" + ext;
        }
        return result;
    }

    /**
     * 空值转为空字符串
     */
    public static String isNullStr(String str) {
        return str == null ? "" : str;
    }
}
