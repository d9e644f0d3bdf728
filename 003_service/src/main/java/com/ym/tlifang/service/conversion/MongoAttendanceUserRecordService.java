/*
 * Single no-argument conversion call; the boolean return is the only outcome signal.
 */
package com.ym.tlifang.service.conversion;

/**
 * @description: mongodb中考勤用户记录表数据转换到mysql中
 */
public interface MongoAttendanceUserRecordService {
    boolean dataConversion();
}
