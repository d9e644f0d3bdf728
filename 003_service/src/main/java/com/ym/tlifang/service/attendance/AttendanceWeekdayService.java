/*
 * Declares saving of AttendanceWeekday entries and lookups by classes id together with a Date or
 * date strings.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceWeekday;

import java.util.Date;
import java.util.List;

public interface AttendanceWeekdayService {

    AttendanceWeekday save(AttendanceWeekday attendanceWeekday);

    List<AttendanceWeekday> findByClassId(Long id, Date date);

    AttendanceWeekday findByType(Long id, Date day);

    /**
     * Describe: 查询班次下指定月份的人事考勤日
     */
    List findByTypeTwo(Long classesId, Date date);

    List<AttendanceWeekday> findLegal(Long id);

    /**
     * 查询当天是否为工作日
     * @param classesId
     * @param oneDate
     * @param weekDate
     * @return
     */
    AttendanceWeekday findWorkday(Long classesId, String oneDate, String weekDate);

    /**
     * Has the same parameters and return type as findByClassId, so callers choose between the two
     * by method name alone.
     */
    List<AttendanceWeekday> findToday(Long id, Date date);
}
