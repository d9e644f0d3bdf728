/*
 * Holds one shared Jackson ObjectMapper with default settings for JSON serialization.
 */
package com.ym.tlifang.util;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON 工具
 */
public class JsonUtil {

    public static final ObjectMapper jackson = new ObjectMapper();
}
