/*
 * Turns a 1-based page number into a Spring Data PageRequest. A page that is null or below 1 means
 * the first page, and a size that is null or below 1 means 10, so (3, 20) gives index 2 with 20
 * rows.
 */
package com.ym.tlifang.provider;

import org.springframework.data.domain.PageRequest;

/**
 * 分页参数：页码从 1 开始，默认每页 10 条
 */
public class Pages {

    public static PageRequest of(Integer page, Integer size) {
        return PageRequest.of(page == null || page < 1 ? 0 : page - 1, size == null || size < 1 ? 10 : size);
    }
}
