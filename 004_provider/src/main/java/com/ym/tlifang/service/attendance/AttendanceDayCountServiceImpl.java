/*
 * Turns a company's stored per-member attendance rows for one day, in id order, into
 * DayCountDetailModel items and wraps them in a success result. It also saves rows.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceDayCount;
import com.ym.tlifang.model.attendance.DayCountDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceDayCountServiceImpl implements AttendanceDayCountService {

    @Autowired
    private AttendanceDayCountRepository attendanceDayCountRepository;

    /**
     * 公司某天各应考勤成员的考勤（调用方传入：公司id、日期 yyyy-MM-dd、语言）
     */
    @Override
    public ResultModel<List<DayCountDetailModel>> findByCompanyIdAndRecordDate(Long companyId, String date, String languageType) throws Exception {
        List<DayCountDetailModel> list = new ArrayList<>();
        // The date must equal the stored recordDate exactly. Each row's user is dereferenced for
        // name and avatar. failAttendance is not read from the row but derived: it is true exactly
        // when signIn is null.
        for (AttendanceDayCount attendanceDayCount : attendanceDayCountRepository.findByCompanyIdAndRecordDateAndDelFlagFalseOrderByIdAsc(companyId, date)) {
            DayCountDetailModel model = new DayCountDetailModel();
            model.setUserId(attendanceDayCount.getUserId());
            model.setUserName(attendanceDayCount.getUser().getName());
            model.setAvatar(attendanceDayCount.getUser().getAvatar());
            model.setSignIn(attendanceDayCount.getSignIn());
            model.setSignOut(attendanceDayCount.getSignOut());
            model.setLater(attendanceDayCount.getLater());
            model.setEarly(attendanceDayCount.getEarly());
            model.setFailAttendance(attendanceDayCount.getSignIn() == null);
            model.setOutside(attendanceDayCount.getOutside());
            list.add(model);
        }
        return ResultModel.suc(list, languageType);
    }

    @Override
    public AttendanceDayCount save(AttendanceDayCount attendanceDayCount) {
        return attendanceDayCountRepository.save(attendanceDayCount);
    }
}
