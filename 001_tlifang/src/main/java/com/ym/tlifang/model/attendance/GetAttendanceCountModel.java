package com.ym.tlifang.model.attendance;

/**
 * sql查询新语句映射
 */
public interface GetAttendanceCountModel {
        String getId();//id
        String getUserName();//人名
        String getDepartName();//部门
        String getUserId();//用户id
        String getAttendanceTimes();//考勤次数
        String getAttendanceSuccess();//出勤
        String getFailAttendanceArray();//缺勤
        String getLeaveNum();//请假
        String getLaterNum();//迟到
        String getEarlyNum();//早退
        String getRetroactiveNum();//补签
        String getOutsideTimes();//外勤
        String getAvatar();//头像

    }
