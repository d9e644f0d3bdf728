package com.ym.tlifang.service.attendance;

import com.ym.tlifang.attendance.AttendanceWorkday;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AttendanceWorkdayService {

    AttendanceWorkday save(AttendanceWorkday attendanceWorkday);

    List<AttendanceWorkday> findByClassesIdAndDelFlagFalse(Long id);


    /**
     * Describe:查询班次下指定日期的考勤日
     */
    AttendanceWorkday findByClassesId(Long id, Date date);

    /**
     * 获取考勤日提醒
     * @param id
     * @param day
     * @param beforeOrAfterDay
     * @param beforeTime
     * @param beforeWorkOnTime
     * @param beforeWorkOffTime
     * @param num
     * @return
     */
    List<String> getRemind(Long id, Date day, String beforeOrAfterDay, Boolean beforeTime, Boolean beforeWorkOnTime, Boolean beforeWorkOffTime, int num);

    /**
     * 获取班次下的所有时间段
     * @param classesId
     * @return
     */
    Map<String,AttendanceWorkday> getAllWorkDay(Long classesId);

    /**
     * 删除班次下所有的考勤日
     * @param id
     */
    void deleteAllWorkDay(Long id);

    List<AttendanceWorkday> saveAll(List<AttendanceWorkday> dayList);
}
