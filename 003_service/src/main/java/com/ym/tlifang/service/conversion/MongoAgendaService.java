/*
 * Single no-argument conversion call; the boolean return is the only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中日程表数据转换mysql
 */
public interface MongoAgendaService {
    boolean dataConversion();
}
