/*
 * Single no-argument conversion call; the boolean return is the only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中通知公告表数据转换mysql
 */
public interface MongoAnnouncementService {
    boolean dataConversion();
}
