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
    List<String> findStatusAndType(Long companyId, List<String> work, Date time, Integer type, Long userId, Integer page, Integer size) throws ParseException;

    Integer findDegree(Long id, Long userId, String nowDate);

    AttendanceUserRecord save(AttendanceUserRecord attendanceUserRecord);

    List<AttendanceUserRecord> findByCompanyId(Long companyId);

    AttendanceUserRecord findByUserId(Long id, Long userId);

    /**
     * 查询某人的打卡状态
     *
     * @return
     */
    List<Integer> findAttendance(Long companyId, Long userId, String date);

    List<AttendanceUserRecord> findByTrueAttendance(Long companyId, Long userId, String date);

    Map<String, Object> findWebPersonRecord(Long companyId, Long userId, String nowTime);

    List<AttendanceUserRecord> findAppPersonRecord(Long companyId, Long userId, String nowTime);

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
     * @param companyId
     * @param userId
     * @param startDate
     * @param endDate
     * @param sort
     * @return
     */
    ResultModel<List<AttendancePersonalDetailModel>> findPersonalDetail(Long companyId, Long userId,String startDate,String endDate, String sort);

    List<AttendanceTime> getAttendanceTime(Date dateTime, AttendanceClasses attendanceClasses, List<AttendanceHolidays> holidays, List<AttendanceWeekday> weekdays, Map<String, AttendanceWorkday> workDayMap);

    /**
     * Describe: 获取某段时间内所有员工考勤异常的天数，如果没有异常天数则没有数据
     * @param companyId
     * @param startDate
     * @param endDate
     * @return
     */
    Map<Long, Integer> findTotalAbnormalTime(Long companyId, String startDate, String endDate);

    /**
     * 获取本月的考勤任务
     * @param company
     * @param startTime
     * @param endTime
     * @return
     */
    Map<String, Map<String,List<String>>> findMonthRecord(Long company, String startTime, String endTime);

}
