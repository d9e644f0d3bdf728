package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceReport;
import com.ym.tlifang.attendance.AttendanceReportUser;
import com.ym.tlifang.model.attendance.AttendancePersonalDetailModel;
import com.ym.tlifang.model.attendance.GetNewMonthCountModel;
import com.ym.tlifang.model.statistics.MemberStatisticsModel;
import com.ym.tlifang.util.JsonUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceReportUserServiceImpl implements AttendanceReportUserService {

    @Autowired
    private AttendanceReportRepository attendanceReportRepository;

    @Autowired
    private AttendanceReportUserRepository attendanceReportUserRepository;

    @Override
    public AttendanceReportUser save(AttendanceReportUser att) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AttendanceReportUser> findByReportUser(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AttendanceReportUser findByReportIdAndUserId(Long id, Long id1, String afterDate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer findMonthPeople(Long id, String nowTime) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer findMonthSignOut(Long id, String nowTime) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer findMonthFail(Long id, String nowTime) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<MemberStatisticsModel> findMemberStatisticsByCompany(Long type, Long user, Integer sort, String startTime, String endTime, Integer id, Integer pageSize) throws ParseException {
        throw new UnsupportedOperationException();
    }

    /**
     * 个人某月缺勤的日子，取自月统计（调用方传入：用户id、公司id、年月、语言）
     */
    @Override
    public ResultModel<List<AttendancePersonalDetailModel>> findPersonalDetail(Long companyId, Long userId,String startTime,String endTime) throws Exception {
        List<AttendancePersonalDetailModel> list = new ArrayList<>();
        for (AttendanceReport attendanceReport : attendanceReportRepository.findByCompanyIdAndDateAndDelFlagFalse(userId, startTime)) {
            AttendanceReportUser attendanceReportUser = attendanceReportUserRepository.findFirstByReportIdAndUserIdAndDelFlagFalse(attendanceReport.getId(), companyId);
            if (attendanceReportUser != null) {
                List<Integer> days = JsonUtil.jackson.readValue(attendanceReportUser.getFailAttendanceArray(), List.class);
                for (Integer day : days) {
                    AttendancePersonalDetailModel model = new AttendancePersonalDetailModel();
                    model.setDate(startTime + (day < 10 ? "-0" : "-") + day);
                    list.add(model);
                }
            }
        }
        return ResultModel.suc(list, endTime);
    }

    @Override
    public PageInfo<GetNewMonthCountModel> findNewAttendanceCount(String newTime, Long company, String startTime,String endTime,Integer page) {
        throw new UnsupportedOperationException();
    }
}
