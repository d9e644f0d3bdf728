/*
 * Serves the per-member monthly attendance figures: saving rows, finding one user's figures for a
 * month, listing the days a user missed, and paging a company's members with their counts. A
 * user's month figures are reached by first loading the company's reports for that month, then
 * looking up the user's row in each report. Missed days are stored in failAttendanceArray as a
 * JSON array of day-of-month numbers, which two methods parse with the shared Jackson mapper.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceReport;
import com.ym.tlifang.attendance.AttendanceReportUser;
import com.ym.tlifang.model.attendance.AttendancePersonalDetailModel;
import com.ym.tlifang.model.attendance.GetNewMonthCountModel;
import com.ym.tlifang.model.statistics.MemberStatisticsModel;
import com.ym.tlifang.provider.Pages;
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
        return attendanceReportUserRepository.save(att);
    }

    @Override
    public List<AttendanceReportUser> findByReportUser(Long id) {
        return attendanceReportUserRepository.findByReportIdAndDelFlagFalseOrderByIdAsc(id);
    }

    /**
     * 用户某月的统计
     */
    @Override
    public AttendanceReportUser findByReportIdAndUserId(Long companyId, Long userId, String month) {
        // Reports are tried in the order the repository returns them, and the first report holding
        // a live row for the user wins. The result is null when none does, including when the
        // month has no reports at all.
        for (AttendanceReport attendanceReport : attendanceReportRepository.findByCompanyIdAndDateAndDelFlagFalse(companyId, month)) {
            AttendanceReportUser attendanceReportUser = attendanceReportUserRepository.findFirstByReportIdAndUserIdAndDelFlagFalse(attendanceReport.getId(), userId);
            if (attendanceReportUser != null) {
                return attendanceReportUser;
            }
        }
        return null;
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
     * 个人某月缺勤的日子，取自月统计
     */
    @Override
    public ResultModel<List<AttendancePersonalDetailModel>> findPersonalDetail(Long userId, Long companyId,String month,String languageType) throws Exception {
        List<AttendancePersonalDetailModel> list = new ArrayList<>();
        for (AttendanceReport attendanceReport : attendanceReportRepository.findByCompanyIdAndDateAndDelFlagFalse(companyId, month)) {
            AttendanceReportUser attendanceReportUser = attendanceReportUserRepository.findFirstByReportIdAndUserIdAndDelFlagFalse(attendanceReport.getId(), userId);
            if (attendanceReportUser != null) {
                // failAttendanceArray holds day-of-month numbers such as [3,17]; Jackson reads
                // JSON integers in int range as Integer, which the loop below relies on. A
                // malformed array makes the whole call fail with the parse exception.
                List<Integer> days = JsonUtil.jackson.readValue(attendanceReportUser.getFailAttendanceArray(), List.class);
                for (Integer day : days) {
                    AttendancePersonalDetailModel model = new AttendancePersonalDetailModel();
                    // Pads the day to two digits: month yyyy-MM with day 3 gives yyyy-MM-03, and
                    // day 17 gives yyyy-MM-17. Days from each report holding the user are appended
                    // one after another, in report order.
                    model.setDate(month + (day < 10 ? "-0" : "-") + day);
                    list.add(model);
                }
            }
        }
        return ResultModel.suc(list, languageType);
    }

    /**
     * 公司某月各人的统计，每页 10 条
     */
    @Override
    public PageInfo<GetNewMonthCountModel> findNewAttendanceCount(String month, Long companyId, String userName,String departName,Integer pageNum) {
        // Fetches a page of ten members of the company's reports for the month, with a null name
        // or department meaning no filter. Each entity is mapped to the response model, and
        // PageInfo.fromPage carries the mapped page out.
        return PageInfo.fromPage(attendanceReportUserRepository.findMonthPage(companyId, month, userName, departName, Pages.of(pageNum, 10)).map(attendanceReportUser -> {
            GetNewMonthCountModel model = new GetNewMonthCountModel();
            model.setId(attendanceReportUser.getId());
            model.setUserId(attendanceReportUser.getUserId());
            model.setUserName(attendanceReportUser.getUserName());
            model.setDepartName(attendanceReportUser.getDepartName());
            // The avatar is the only field taken from the linked user entity rather than from the
            // report row itself.
            model.setAvatar(attendanceReportUser.getUser().getAvatar());
            model.setAttendanceTimes(attendanceReportUser.getAttendanceTimes());
            model.setAttendanceSuccess(attendanceReportUser.getAttendanceSuccess());
            model.setLaterNum(attendanceReportUser.getLaterNum());
            model.setEarlyNum(attendanceReportUser.getEarlyNum());
            model.setRetroactiveNum(attendanceReportUser.getRetroactiveNum());
            model.setLeaveNum(attendanceReportUser.getLeaveNum());
            model.setOutsideTimes(attendanceReportUser.getOutsideTimes());
            model.setFailAttendanceArray(attendanceReportUser.getFailAttendanceArray());
            try {
                // The count is just the length of the missed-days array: [2,9,15] gives 3. The
                // checked parse error is rewrapped as IllegalArgumentException because the mapping
                // lambda cannot throw checked exceptions.
                model.setFailAttendanceNum(JsonUtil.jackson.readValue(attendanceReportUser.getFailAttendanceArray(), List.class).size());
            } catch (JsonProcessingException e) {
                throw new IllegalArgumentException(e);
            }
            return model;
        }));
    }
}
