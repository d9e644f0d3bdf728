/*
 * Declares operations on AttendanceUserRecord entries. These cover saving and lookups by user,
 * company and date, and per-person views for web and app. They also cover counts of successful
 * checks and abnormal days, a daily count save keyed by a date string, and month summaries.
 * Another method builds AttendanceTime lists for a date from a class together with its holidays,
 * weekdays and workdays.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceHolidays;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUserRecord;
import com.ym.tlifang.attendance.AttendanceWeekday;
import com.ym.tlifang.attendance.AttendanceWorkday;
import com.ym.tlifang.model.attendance.AttendancePersonalDetailModel;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AttendanceUserRecordService {
    /**
     * Takes the user's work times as strings, the check time, the number of checks so far and the
     * early and late minute thresholds, and returns a list of strings. It declares ParseException,
     * which an implementation can raise for input it cannot parse.
     */
    List<String> findStatusAndType(Long userId, List<String> workTimes, Date time, Integer signedCount, Long companyId, Integer earlyMinutes, Integer lateMinutes) throws ParseException;

    Integer findDegree(Long userId, Long companyId, String date);

    AttendanceUserRecord save(AttendanceUserRecord attendanceUserRecord);

    List<AttendanceUserRecord> findByCompanyId(Long companyId);

    AttendanceUserRecord findByUserId(Long userId, Long companyId);

    /**
     * 查询某人的打卡状态
     *
     * @return
     */
    List<Integer> findAttendance(Long companyId, Long userId, String date);

    List<AttendanceUserRecord> findByTrueAttendance(Long companyId, Long userId, String date);

    /**
     * The web and app variants take the same user, company and month. The web one returns a
     * string-keyed map, and the app one returns a list of records.
     */
    Map<String, Object> findWebPersonRecord(Long userId, Long companyId, String month);

    List<AttendanceUserRecord> findAppPersonRecord(Long userId, Long companyId, String month);

    /**
     * The number argument is a String. It returns a list of Booleans and declares a checked
     * Exception.
     */
    List<Boolean> updateEarlyLater(String newTime, Long companyId, Long type, String number) throws Exception;

    /**
     * 根据时间判断记录是否存在
     *
     * @param companyId
     * @param date
     * @return
     */
    List<AttendanceUserRecord> findByCompanyIdDate(Long companyId, String date);

    /**
     * 计算一段时间内 员工打卡成功的时间段
     *
     * @param company 公司ID
     * @param date    月份
     * @param t       员工ID
     * @return 打卡成功
     */
    Integer findSuccessTime(Long company, String date, Long t);

    /**
     * 保存每天的考勤记录
     *
     * @param date
     */
    void saveDayCount(String date);

    /**
     * 查询个人详情
     *
     * @param userId
     * @param companyId
     * @param month
     * @param signResult
     * @param languageType
     * @return
     */
    ResultModel<List<AttendancePersonalDetailModel>> findPersonalDetail(Long userId, Long companyId,String month,String signResult, String languageType);

    /**
     * Holidays, weekdays and a string-keyed workday map are passed in already loaded, so a caller
     * looping over many dates can fetch them once and reuse them for each date.
     */
    List<AttendanceTime> getAttendanceTime(Date dateTime, AttendanceClasses attendanceClasses, List<AttendanceHolidays> holidays, List<AttendanceWeekday> weekdays, Map<String, AttendanceWorkday> workDayMap);

    /**
     * Describe: 获取某段时间内所有员工考勤异常的天数，如果没有异常天数则没有数据
     * @param companyId
     * @param monthPattern
     * @param signResult
     * @return
     */
    Map<Long, Integer> findTotalAbnormalTime(Long companyId, String monthPattern, String signResult);

    /**
     * 获取本月的考勤任务
     * @param companyId
     * @param monthPattern
     * @param languageType
     * @return
     */
    Map<String, Map<String,List<String>>> findMonthRecord(Long companyId, String monthPattern, String languageType);

}
