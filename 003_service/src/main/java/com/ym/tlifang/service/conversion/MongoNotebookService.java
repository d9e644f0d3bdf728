/*
 * Single no-argument conversion call; the boolean return is the only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中笔记本表数据转换mysql
 */
public interface MongoNotebookService {
    boolean dataConversion();
}
