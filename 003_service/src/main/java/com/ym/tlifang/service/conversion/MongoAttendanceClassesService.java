/*
 * The conversion call declares checked ParseException, so callers must catch or rethrow it.
 */
package com.ym.tlifang.service.conversion;

import java.text.ParseException;

/**
 * @description: mongodb中考勤班次表数据转换mysql
 */
public interface MongoAttendanceClassesService {
    boolean dataConversion() throws ParseException;
}
