/*
 * Exposes findAllMongoUserSaveMysql instead of dataConversion, and it returns a boolean outcome.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中用户表数据转换mysql
 */
public interface MongoUserService {
    boolean findAllMongoUserSaveMysql();
}
