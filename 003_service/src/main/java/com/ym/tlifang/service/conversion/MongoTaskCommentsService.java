/*
 * Single no-argument conversion call; the boolean return is the only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中任务评论表管理数据转换mysql中
 */
public interface MongoTaskCommentsService {
    boolean dataConversion();
}
