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

    AttendanceReportUser findByReportIdAndUserId(Long id, Long id1, String afterDate);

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

    List<MemberStatisticsModel> findMemberStatisticsByCompany(Long type, Long user, Integer sort, String startTime, String endTime, Integer id, Integer pageSize) throws ParseException;

    ResultModel<List<AttendancePersonalDetailModel>> findPersonalDetail(Long companyId, Long userId,String startTime,String endTime) throws Exception;

    PageInfo<GetNewMonthCountModel> findNewAttendanceCount(String newTime, Long company, String startTime,String endTime,Integer page);
}
