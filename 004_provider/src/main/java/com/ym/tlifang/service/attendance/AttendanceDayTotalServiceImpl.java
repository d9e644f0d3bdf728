/*
 * Reads a company's daily attendance total rows. It answers whether a day already has a total, one
 * day's counts, and a month's running totals taken from the latest day; it returns all-zero models
 * when no row exists.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceDayTotal;
import com.ym.tlifang.model.attendance.DayCountModel;
import com.ym.tlifang.model.attendance.MonthCountModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceDayTotalServiceImpl implements AttendanceDayTotalService {

    @Autowired
    private AttendanceDayTotalRepository attendanceDayTotalRepository;

    /**
     * 公司某天是否已有日总计（每日考勤统计用，已有则不再统计）
     */
    @Override
    public Boolean findAttendanceDayTotal(Long companyId, String startDate) {
        // Any non-deleted row for that company and date counts; its contents are not checked.
        return attendanceDayTotalRepository.findFirstByCompanyIdAndRecordDateAndDelFlagFalse(companyId, startDate) != null;
    }

    @Override
    public AttendanceDayTotal save(AttendanceDayTotal byDate) {
        return attendanceDayTotalRepository.save(byDate);
    }

    /**
     * 公司某天的考勤人次；缺勤为应考勤而未签到的人次（调用方传入：公司id、日期 yyyy-MM-dd、语言）
     */
    @Override
    public ResultModel<DayCountModel> findDayCount(Long companyId, String date, String languageType) {
        // Absence is derived as userCount − signIn: 20 expected members with 17 sign-ins give 3.
        // The model arguments follow the order users, sign-in, sign-out, late, early, absence,
        // outside.
        AttendanceDayTotal total = attendanceDayTotalRepository.findFirstByCompanyIdAndRecordDateAndDelFlagFalse(companyId, date);
        if (total == null) {
            return ResultModel.suc(new DayCountModel(0, 0, 0, 0, 0, 0, 0), languageType);
        }
        return ResultModel.suc(new DayCountModel(total.getUserCount(), total.getSignIn(), total.getSignOut(), total.getLater(), total.getEarly(),
                total.getUserCount() - total.getSignIn(), total.getOutsideAttendance()), languageType);
    }

    /**
     * 公司某月的考勤人次，取本月最近一次日总计里的本月累计
     */
    @Override
    public ResultModel<MonthCountModel> findMonthCount(Long companyId, String month, String languageType) {
        // month is matched as a prefix of recordDate, and the row with the greatest recordDate
        // wins. Dates in yyyy-MM-dd sort correctly as text, so that row is the latest day with
        // stored month totals.
        AttendanceDayTotal total = attendanceDayTotalRepository.findFirstByCompanyIdAndRecordDateStartingWithAndDelFlagFalseOrderByRecordDateDesc(companyId, month);
        if (total == null) {
            return ResultModel.suc(new MonthCountModel(0, 0, 0, 0, 0, 0), languageType);
        }
        return ResultModel.suc(new MonthCountModel(total.getMonthPeople(), total.getMonthSignIn(), total.getMonthLater(), total.getMonthEarly(),
                total.getMonthFailAttendance(), total.getMonthOutside()), languageType);
    }
}
