/*
 * Single no-argument conversion call; the boolean return is the only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中任务表数据转换mysql中
 */
public interface MongoTaskService {
    boolean dataConversion();
}
