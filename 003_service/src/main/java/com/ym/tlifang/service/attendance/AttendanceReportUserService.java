/*
 * Declares operations on AttendanceReportUser entries and monthly attendance statistics for a
 * company. These cover saving, per-report and per-user lookups, integer counts for a month string,
 * member statistics and personal detail lists. Two queries declare checked exceptions, and the
 * newest count is paged through PageInfo.
 */
package com.ym.tlifang.service.attendance;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceReportUser;
import com.ym.tlifang.model.attendance.AttendancePersonalDetailModel;
import com.ym.tlifang.model.attendance.GetNewMonthCountModel;
import com.ym.tlifang.model.statistics.MemberStatisticsModel;

import java.text.ParseException;
import java.util.List;

public interface AttendanceReportUserService {
    AttendanceReportUser save(AttendanceReportUser att);

    /**
     * Describe: 获取主表的信息
     */
    List<AttendanceReportUser> findByReportUser(Long id);

    /**
     * Its parameters are a company id, a user id and a month string, and no report id is passed in
     * despite the method name.
     */
    AttendanceReportUser findByReportIdAndUserId(Long companyId, Long userId, String month);

    /**
     * Describe: 获取公司出勤人数
     */
    Integer findMonthPeople(Long id, String nowTime);

    /**
     * Describe: 获取未全勤人数
     */
    Integer findMonthSignOut(Long id, String nowTime);

    /**
     * Describe: 获取考勤失败人次
     */
    Integer findMonthFail(Long id, String nowTime);

    /**
     * startTime and endTime are strings, and the declared ParseException lets an implementation
     * report a value it cannot parse.
     */
    List<MemberStatisticsModel> findMemberStatisticsByCompany(Long type, Long user, Integer sort, String startTime, String endTime, Integer id, Integer pageSize) throws ParseException;

    ResultModel<List<AttendancePersonalDetailModel>> findPersonalDetail(Long userId, Long companyId,String month,String languageType) throws Exception;

    /**
     * Takes a single pageNum and no page size, so the page size comes from the implementation.
     */
    PageInfo<GetNewMonthCountModel> findNewAttendanceCount(String month, Long companyId, String userName,String departName,Integer pageNum);
}
