package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceHolidays;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUserRecord;
import com.ym.tlifang.attendance.AttendanceWeekday;
import com.ym.tlifang.attendance.AttendanceWorkday;
import com.ym.tlifang.model.attendance.AttendancePersonalDetailModel;

import java.text.ParseException;
import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceUserRecordServiceImpl implements AttendanceUserRecordService {

    @Autowired
    private AttendanceUserRecordRepository attendanceUserRecordRepository;

    /**
     * 本次打卡的下一类型、状态（1签到 0签退）、结果与异常分钟数（调用方传入：用户id、当天上下班时间、打卡时间、今天已打卡次数、公司id、可提前分钟、可延后分钟）；未到允许的打卡时间时为 null
     */
    @Override
    public List<String> findStatusAndType(Long companyId, List<String> work, Date time, Integer type, Long userId, Integer page, Integer size) throws ParseException {
        LocalTime now = time.toInstant().atZone(ZoneId.systemDefault()).toLocalTime();
        LocalTime signTime = LocalTime.parse(work.get(type));
        //偶数次为上班签到，奇数次为下班签退
        if (type % 2 == 0) {
            //可提前分钟为 0 时不限
            if (page > 0 && now.isBefore(signTime.minusMinutes(page))) {
                return null;
            }
            long late = Duration.between(signTime, now).getSeconds();
            boolean isLate = late > size * 60L;
            return new ArrayList<>(Arrays.asList("0", "1", isLate ? Constants.SignResult.late.getType() : Constants.SignResult.workOn.getType(),
                    isLate ? String.valueOf((late + 59) / 60) : ""));
        }
        long early = Duration.between(now, signTime).getSeconds();
        return new ArrayList<>(Arrays.asList(type + 1 == work.size() ? "2" : "1", "0",
                early > 0 ? Constants.SignResult.early.getType() : Constants.SignResult.workOff.getType(), early > 0 ? String.valueOf((early + 59) / 60) : ""));
    }

    /**
     * 今天已打卡次数（调用方传入：用户id、公司id、日期）
     */
    @Override
    public Integer findDegree(Long id, Long userId, String nowDate) {
        return (int) attendanceUserRecordRepository.countByUserIdAndCompanyIdAndAttendanceDateAndDelFlagFalse(id, userId, nowDate);
    }

    @Override
    public AttendanceUserRecord save(AttendanceUserRecord attendanceUserRecord) {
        return attendanceUserRecordRepository.save(attendanceUserRecord);
    }

    @Override
    public List<AttendanceUserRecord> findByCompanyId(Long companyId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 用户最近的一次打卡（调用方传入：用户id、公司id）
     */
    @Override
    public AttendanceUserRecord findByUserId(Long id, Long userId) {
        return attendanceUserRecordRepository.findFirstByUserIdAndCompanyIdAndDelFlagFalseOrderByIdDesc(id, userId);
    }

    @Override
    public List<Integer> findAttendance(Long companyId, Long userId, String date) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AttendanceUserRecord> findByTrueAttendance(Long companyId, Long userId, String date) {
        throw new UnsupportedOperationException();
    }

    /**
     * 个人某月的打卡，按日期分组（调用方传入：用户id、公司id、年月）
     */
    @Override
    public Map<String, Object> findWebPersonRecord(Long companyId, Long userId, String nowTime) {
        Map<String, Object> days = new LinkedHashMap<>();
        for (AttendanceUserRecord attendanceUserRecord : findAppPersonRecord(companyId, userId, nowTime)) {
            ((List<AttendanceUserRecord>) days.computeIfAbsent(attendanceUserRecord.getAttendanceDate(), k -> new ArrayList<AttendanceUserRecord>())).add(attendanceUserRecord);
        }
        return days;
    }

    /**
     * 个人某月的打卡（调用方传入：用户id、公司id、年月）
     */
    @Override
    public List<AttendanceUserRecord> findAppPersonRecord(Long companyId, Long userId, String nowTime) {
        return attendanceUserRecordRepository.findByUserIdAndCompanyIdAndAttendanceDateStartingWithAndDelFlagFalseOrderByIdAsc(companyId, userId, nowTime);
    }

    @Override
    public List<Boolean> updateEarlyLater(String newTime, Long companyId, Long type, String number) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AttendanceUserRecord> findByCompanyIdDate(Long companyId, String date) {
        return attendanceUserRecordRepository.findByCompanyIdAndAttendanceDateAndDelFlagFalseOrderByIdAsc(companyId, date);
    }

    @Override
    public Integer findSuccessTime(Long company, String date, Long t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void saveDayCount(String date) {
        throw new UnsupportedOperationException();
    }

    /**
     * 个人某月迟到或早退的打卡（调用方传入：用户id、公司id、年月、打卡结果 4迟到 3早退、语言）
     */
    @Override
    public ResultModel<List<AttendancePersonalDetailModel>> findPersonalDetail(Long companyId, Long userId,String startDate,String endDate, String sort) {
        List<AttendancePersonalDetailModel> list = new ArrayList<>();
        for (AttendanceUserRecord attendanceUserRecord : attendanceUserRecordRepository
                .findByUserIdAndCompanyIdAndAttendanceDateStartingWithAndSignResultAndDelFlagFalseOrderByIdAsc(companyId, userId, startDate, endDate)) {
            AttendancePersonalDetailModel model = new AttendancePersonalDetailModel();
            model.setDate(attendanceUserRecord.getAttendanceDate());
            model.setTime(attendanceUserRecord.getTime());
            model.setSignTime(attendanceUserRecord.getSignTime());
            model.setThroughTime(attendanceUserRecord.getThroughTime());
            list.add(model);
        }
        return ResultModel.suc(list, sort);
    }

    @Override
    public List<AttendanceTime> getAttendanceTime(Date dateTime, AttendanceClasses attendanceClasses, List<AttendanceHolidays> holidays, List<AttendanceWeekday> weekdays, Map<String, AttendanceWorkday> workDayMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<Long, Integer> findTotalAbnormalTime(Long companyId, String startDate, String endDate) {
        throw new UnsupportedOperationException();
    }

    /**
     * 公司某月的打卡：用户id -> 日 -> 打卡时间与结果（调用方传入：公司id、年月%、语言）
     */
    @Override
    public Map<String, Map<String,List<String>>> findMonthRecord(Long company, String startTime, String endTime) {
        Map<String, Map<String, List<String>>> users = new LinkedHashMap<>();
        for (AttendanceUserRecord attendanceUserRecord : attendanceUserRecordRepository.findByCompanyIdAndAttendanceDateLikeAndDelFlagFalseOrderByIdAsc(company, startTime)) {
            String result = "";
            for (Constants.SignResult signResult : Constants.SignResult.values()) {
                if (signResult.getType().equals(attendanceUserRecord.getSignResult())) {
                    result = " " + (Constants.LanguageType.US.getName().equals(endTime) ? signResult.getEnglishName() : signResult.getName());
                }
            }
            String day = String.valueOf(Integer.parseInt(attendanceUserRecord.getAttendanceDate().substring(8)));
            users.computeIfAbsent(attendanceUserRecord.getUserId().toString(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(day, k -> new ArrayList<>()).add(attendanceUserRecord.getTime() + result);
        }
        return users;
    }
}
