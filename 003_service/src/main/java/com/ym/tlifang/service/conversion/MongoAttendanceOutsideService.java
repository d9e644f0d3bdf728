/*
 * Single no-argument conversion call; the boolean return is the only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中外勤考勤表数据转换进入mysql
 */
public interface MongoAttendanceOutsideService {
    boolean dataConversion();
}
