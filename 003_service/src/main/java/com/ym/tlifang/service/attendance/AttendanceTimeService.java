/*
 * Contract for AttendanceTime records: save one or a whole list, fetch one by string id, and list
 * the records by classes id or by workday id, each passed as a Long.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceTime;

import java.util.List;

public interface AttendanceTimeService {

    AttendanceTime save(AttendanceTime attendanceTime);

    List<AttendanceTime> findByClassesIdAndDelFlagFalse(Long id);

    List<AttendanceTime> findByWorkdayIdAndDelFlagFalse(Long id);

    AttendanceTime findByMongodbId(String mongodbId);

    /**
     * Describe:删除班次时间
     */
    void deleteAllClassTime(Long id);

    List<AttendanceTime> saveAll(List<AttendanceTime> timeList);
}
