/*
 * Classifies clock-in punches, stores them as records, and builds daily and monthly attendance
 * statistics from them. findStatusAndType judges one punch against the day's work times, and other
 * methods list the stored punches per user, per day or per month. A scheduled job runs
 * saveDayCount shortly after midnight for the previous day. For each company and shift listed by
 * the classes service, it uses dayTimes to decide whether the day is a workday. It then adds each
 * member's punches to that month's report and member rows, writes a per-user day count, and writes
 * a company day total whose month figures continue from the latest total already stored for that
 * month.
 */
package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceDayCount;
import com.ym.tlifang.attendance.AttendanceDayTotal;
import com.ym.tlifang.attendance.AttendanceHolidays;
import com.ym.tlifang.attendance.AttendanceReport;
import com.ym.tlifang.attendance.AttendanceReportUser;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUser;
import com.ym.tlifang.attendance.AttendanceUserRecord;
import com.ym.tlifang.attendance.AttendanceWeekday;
import com.ym.tlifang.attendance.AttendanceWorkday;
import com.ym.tlifang.company.CompanyUserRelation;
import com.ym.tlifang.model.attendance.AttendancePersonalDetailModel;
import com.ym.tlifang.service.company.CompanyRepository;
import com.ym.tlifang.service.company.CompanyUserRelationRepository;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.util.JsonUtil;

import java.text.ParseException;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceUserRecordServiceImpl implements AttendanceUserRecordService {

    @Autowired
    private AttendanceUserRecordRepository attendanceUserRecordRepository;

    @Autowired
    private AttendanceClassesService attendanceClassesService;

    @Autowired
    private AttendanceWeekdayService attendanceWeekdayService;

    @Autowired
    private AttendanceHolidaysService attendanceHolidaysService;

    @Autowired
    private AttendanceWorkdayService attendanceWorkdayService;

    @Autowired
    private AttendanceReportService attendanceReportService;

    @Autowired
    private AttendanceReportUserService attendanceReportUserService;

    @Autowired
    private AttendanceDayCountService attendanceDayCountService;

    @Autowired
    private AttendanceDayTotalService attendanceDayTotalService;

    @Autowired
    private AttendanceUserRepository attendanceUserRepository;

    @Autowired
    private AttendanceReportUserRepository attendanceReportUserRepository;

    @Autowired
    private AttendanceDayTotalRepository attendanceDayTotalRepository;

    @Autowired
    private AttendanceOutsideRepository attendanceOutsideRepository;

    @Autowired
    private CompanyUserRelationRepository companyUserRelationRepository;

    @Autowired
    private CompanyRepository companyRepository;

    @Autowired
    private UserRepository userRepository;

    /**
     * 本次打卡的下一类型、状态（1签到 0签退）、结果与异常分钟数（调用方传入：用户id、当天上下班时间、打卡时间、今天已打卡次数、公司id、可提前分钟、可延后分钟）；未到允许的打卡时间时为 null
     */
    @Override
    public List<String> findStatusAndType(Long userId, List<String> workTimes, Date time, Integer signedCount, Long companyId, Integer earlyMinutes, Integer lateMinutes) throws ParseException {
        // The punch instant is reduced to a wall-clock time in the server's default zone, so the
        // comparison ignores the date and assumes the punch falls on the day that workTimes
        // describe.
        LocalTime now = time.toInstant().atZone(ZoneId.systemDefault()).toLocalTime();
        // workTimes alternates the start and end of each period, and signedCount indexes the punch
        // about to be made, so it must be below workTimes.size(). Each entry must parse as an ISO
        // local time such as HH:mm.
        LocalTime signTime = LocalTime.parse(workTimes.get(signedCount));
        //偶数次为上班签到，奇数次为下班签退
        if (signedCount % 2 == 0) {
            //可提前分钟为 0 时不限
            if (earlyMinutes > 0 && now.isBefore(signTime.minusMinutes(earlyMinutes))) {
                // A null result means the punch is earlier than the start time minus earlyMinutes
                // and is refused.
                return null;
            }
            // Seconds past the start time, negative when early. With start 09:00, lateMinutes 5
            // and a punch at 09:05:30, late is 330, which exceeds 300. The punch is therefore
            // late, reported as (330 + 59) / 60 = 6 minutes, rounded up to whole minutes.
            long late = Duration.between(signTime, now).getSeconds();
            boolean isLate = late > lateMinutes * 60L;
            // Sign-ins report type 0 and status 1; the fourth entry is the late minutes, or empty
            // when on time.
            return new ArrayList<>(Arrays.asList("0", "1", isLate ? Constants.SignResult.late.getType() : Constants.SignResult.workOn.getType(),
                    isLate ? String.valueOf((late + 59) / 60) : ""));
        }
        // Seconds still left before the end time. Any positive amount counts as leaving early,
        // with no grace period: end 18:00 and a punch at 17:58:10 give 110 seconds, reported as
        // (110 + 59) / 60 = 2 minutes.
        long early = Duration.between(now, signTime).getSeconds();
        // Type 2 marks the final punch of the day (index workTimes.size() - 1) and type 1 an
        // intermediate sign-out; status 0 marks a sign-out.
        return new ArrayList<>(Arrays.asList(signedCount + 1 == workTimes.size() ? "2" : "1", "0",
                early > 0 ? Constants.SignResult.early.getType() : Constants.SignResult.workOff.getType(), early > 0 ? String.valueOf((early + 59) / 60) : ""));
    }

    /**
     * 今天已打卡次数
     */
    @Override
    public Integer findDegree(Long userId, Long companyId, String date) {
        // The derived count query returns a long, which is cast to int. The count is the number of
        // punches already made today, which is what findStatusAndType expects as signedCount.
        return (int) attendanceUserRecordRepository.countByUserIdAndCompanyIdAndAttendanceDateAndDelFlagFalse(userId, companyId, date);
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
     * 用户最近的一次打卡
     */
    @Override
    public AttendanceUserRecord findByUserId(Long userId, Long companyId) {
        // Highest id first, so this is the most recently saved punch; null when the user has none
        // in the company.
        return attendanceUserRecordRepository.findFirstByUserIdAndCompanyIdAndDelFlagFalseOrderByIdDesc(userId, companyId);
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
     * 个人某月的打卡，按日期分组
     */
    @Override
    public Map<String, Object> findWebPersonRecord(Long userId, Long companyId, String month) {
        Map<String, Object> days = new LinkedHashMap<>();
        // Records arrive in id order. The LinkedHashMap keeps each date in the order it first
        // appears, and each day's list keeps its punches in id order.
        for (AttendanceUserRecord attendanceUserRecord : findAppPersonRecord(userId, companyId, month)) {
            ((List<AttendanceUserRecord>) days.computeIfAbsent(attendanceUserRecord.getAttendanceDate(), k -> new ArrayList<AttendanceUserRecord>())).add(attendanceUserRecord);
        }
        return days;
    }

    /**
     * 个人某月的打卡
     */
    @Override
    public List<AttendanceUserRecord> findAppPersonRecord(Long userId, Long companyId, String month) {
        // A prefix match on attendanceDate: with month given as yyyy-MM, it picks up every
        // yyyy-MM-dd of that month.
        return attendanceUserRecordRepository.findByUserIdAndCompanyIdAndAttendanceDateStartingWithAndDelFlagFalseOrderByIdAsc(userId, companyId, month);
    }

    @Override
    public List<Boolean> updateEarlyLater(String newTime, Long companyId, Long type, String number) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<AttendanceUserRecord> findByCompanyIdDate(Long companyId, String date) {
        // Here the date is matched exactly, not as a prefix.
        return attendanceUserRecordRepository.findByCompanyIdAndAttendanceDateAndDelFlagFalseOrderByIdAsc(companyId, date);
    }

    @Override
    public Integer findSuccessTime(Long company, String date, Long t) {
        throw new UnsupportedOperationException();
    }

    /**
     * 每天 0:30 统计前一天的考勤
     */
    @Scheduled(cron = "0 30 0 * * ?")
    public void saveYesterdayCount() {
        // LocalDate.toString() yields ISO yyyy-MM-dd as saveDayCount needs; the server's default
        // zone decides which day counts as yesterday.
        saveDayCount(LocalDate.now().minusDays(1).toString());
    }

    /**
     * 统计某天（yyyy-MM-dd）的考勤：开启的班次的成员当天的打卡记入各班次的月统计表与人员统计、
     * 各人的日统计详情和公司的日总计（含本月累计）；公司当天已统计过的跳过
     */
    @Override
    public void saveDayCount(String date) {
        // date must be ISO yyyy-MM-dd. It is parsed here, and its first seven characters serve as
        // the month key yyyy-MM for reports and day totals.
        LocalDate localDate = LocalDate.parse(date);
        String month = date.substring(0, 7);
        //公司id -> 开启的班次id
        Map<Long, List<Long>> companies = new LinkedHashMap<>();
        // Each row is a pair [companyId, classesId]. Grouping keeps companies in row order, so
        // each company gets a single day total covering all its shifts.
        for (Object[] row : attendanceClassesService.findCompanyId()) {
            companies.computeIfAbsent((Long) row[0], k -> new ArrayList<>()).add((Long) row[1]);
        }
        for (Map.Entry<Long, List<Long>> company : companies.entrySet()) {
            Long companyId = company.getKey();
            // A company that already has a total for this date is skipped as a whole, which keeps
            // a rerun from counting the same day twice.
            if (attendanceDayTotalService.findAttendanceDayTotal(companyId, date)) {
                continue;
            }
            //当天应考勤、签到、签退、迟到、早退、外勤、全勤、缺勤的人数
            int userCount = 0, signIn = 0, signOut = 0, later = 0, early = 0, outside = 0, full = 0, fail = 0;
            // The company counters declared above sum over every shift of the company, since the
            // day total is per company.
            for (Long classesId : company.getValue()) {
                AttendanceClasses attendanceClasses = attendanceClassesService.findByIdAndStatusTrue(classesId);
                // Two punches per period, a sign-in and a sign-out: a day with two periods needs
                // 4, and 0 means the shift does not work that day.
                int times = dayTimes(attendanceClasses, localDate).size() * 2;
                // There is one report per company, month and shift. It is created on the first
                // counted day of the month, with the month's length in days.
                AttendanceReport attendanceReport = attendanceReportService.findByCompanyIdAndDateAndClassesId(companyId, month, classesId);
                if (attendanceReport == null) {
                    attendanceReport = new AttendanceReport(companyId, classesId, month, localDate.lengthOfMonth(), null);
                }
                attendanceReport.setRecordTime(date);
                // The report is saved before the members are handled, because a new report only
                // gets the id that member rows point to once it is saved. recordTime notes the
                // latest day counted into it.
                attendanceReport = attendanceReportService.save(attendanceReport);
                for (AttendanceUser attendanceUser : attendanceUserRepository.findByClassesIdAndDelFlagFalse(classesId)) {
                    Long userId = attendanceUser.getUserId();
                    // Member rows are found or created per report, so the same user is tracked
                    // separately in each shift's report.
                    AttendanceReportUser reportUser = attendanceReportUserRepository.findFirstByReportIdAndUserIdAndDelFlagFalse(attendanceReport.getId(), userId);
                    if (reportUser == null) {
                        // A new row starts with the user's current department names and name, five
                        // empty JSON day arrays and eight zeroed counters.
                        reportUser = new AttendanceReportUser(departName(companyId, userId), userId, userRepository.findByIdAndDelFlagFalse(userId).getName(),
                                attendanceReport.getId(), "[]", "[]", "[]", "[]", "[]", 0, 0, 0, 0, 0, 0, 0, 0);
                    }
                    // Outside-work entries whose date starts with the day string count for this
                    // day. They are added to the member's month total, while outside counts people
                    // with at least one entry rather than the entries themselves.
                    int outsideTimes = (int) attendanceOutsideRepository.countByCompanyIdAndUserIdAndDateStartingWithAndDelFlagFalse(companyId, userId, date);
                    reportUser.setOutsideTimes(reportUser.getOutsideTimes() + outsideTimes);
                    outside += outsideTimes > 0 ? 1 : 0;
                    // On a day without periods the member only gets the day added to the rest
                    // array. They are left out of every day counter except outside, and no
                    // day-count row is written.
                    if (times == 0) {
                        reportUser.setRestArray(addDay(reportUser.getRestArray(), localDate.getDayOfMonth()));
                        attendanceReportUserService.save(reportUser);
                        continue;
                    }
                    AttendanceDayCount attendanceDayCount = new AttendanceDayCount();
                    attendanceDayCount.setCompanyId(companyId);
                    attendanceDayCount.setUserId(userId);
                    attendanceDayCount.setRecordDate(date);
                    attendanceDayCount.setOutside(outsideTimes);
                    int laterTimes = 0, earlyTimes = 0;
                    // Same prefix query as findAppPersonRecord, but given the full day, so it
                    // returns that day's punches in id order.
                    List<AttendanceUserRecord> records = attendanceUserRecordRepository.findByUserIdAndCompanyIdAndAttendanceDateStartingWithAndDelFlagFalseOrderByIdAsc(userId, companyId, date);
                    for (AttendanceUserRecord attendanceUserRecord : records) {
                        // Status 1 is a sign-in and 0 a sign-out, as findStatusAndType sets them.
                        // The first sign-in is kept while each later sign-out overwrites the
                        // previous one, so the day count holds the earliest arrival and the last
                        // departure by id order.
                        if ("1".equals(attendanceUserRecord.getStatus()) && attendanceDayCount.getSignIn() == null) {
                            attendanceDayCount.setSignIn(attendanceUserRecord.getTime());
                        } else if ("0".equals(attendanceUserRecord.getStatus())) {
                            attendanceDayCount.setSignOut(attendanceUserRecord.getTime());
                        }
                        // Counts punches, not periods: a member late for two periods adds 2 to
                        // laterTimes.
                        laterTimes += Constants.SignResult.late.getType().equals(attendanceUserRecord.getSignResult()) ? 1 : 0;
                        earlyTimes += Constants.SignResult.early.getType().equals(attendanceUserRecord.getSignResult()) ? 1 : 0;
                    }
                    attendanceDayCount.setLater(laterTimes);
                    attendanceDayCount.setEarly(earlyTimes);
                    attendanceDayCountService.save(attendanceDayCount);

                    // attendanceTimes counts the member's workdays this month. Any punch at all
                    // makes the day a success; only a day without a single punch is recorded as
                    // missed.
                    reportUser.setAttendanceTimes(reportUser.getAttendanceTimes() + 1);
                    if (records.isEmpty()) {
                        reportUser.setFailAttendanceArray(addDay(reportUser.getFailAttendanceArray(), localDate.getDayOfMonth()));
                    } else {
                        reportUser.setAttendanceSuccess(reportUser.getAttendanceSuccess() + 1);
                    }
                    reportUser.setLaterNum(reportUser.getLaterNum() + laterTimes);
                    reportUser.setEarlyNum(reportUser.getEarlyNum() + earlyTimes);
                    // The late and early arrays list days with at least one such punch, while
                    // laterNum and earlyNum add up the punches themselves.
                    if (laterTimes > 0) {
                        reportUser.setLaterArray(addDay(reportUser.getLaterArray(), localDate.getDayOfMonth()));
                    }
                    if (earlyTimes > 0) {
                        reportUser.setEarlyArray(addDay(reportUser.getEarlyArray(), localDate.getDayOfMonth()));
                    }
                    attendanceReportUserService.save(reportUser);

                    userCount++;
                    signIn += attendanceDayCount.getSignIn() == null ? 0 : 1;
                    signOut += attendanceDayCount.getSignOut() == null ? 0 : 1;
                    later += laterTimes > 0 ? 1 : 0;
                    early += earlyTimes > 0 ? 1 : 0;
                    // Full attendance needs at least as many punches as the periods require, with
                    // none late or early: with 2 periods, 4 on-time punches count and 3 do not.
                    full += records.size() >= times && laterTimes + earlyTimes == 0 ? 1 : 0;
                    fail += records.isEmpty() ? 1 : 0;
                }
            }
            //本月累计接着本月最近一次的日总计
            AttendanceDayTotal last = attendanceDayTotalRepository.findFirstByCompanyIdAndRecordDateStartingWithAndDelFlagFalseOrderByRecordDateDesc(companyId, month);
            // last is read before today's total is saved, so it is the latest stored total of the
            // month. On the month's first counted day it is null and the running figures start at
            // zero.
            AttendanceDayTotal total = new AttendanceDayTotal();
            total.setCompanyId(companyId);
            total.setRecordDate(date);
            total.setUserCount(userCount);
            total.setSignIn(signIn);
            total.setSignOut(signOut);
            total.setLater(later);
            total.setEarly(early);
            total.setOutsideAttendance(outside);
            // Month figures are running sums: if the previous total had monthPeople 40 and 20
            // members worked today, this one stores 60. monthSignIn accumulates the
            // full-attendance count, not sign-ins.
            total.setMonthPeople((last == null ? 0 : last.getMonthPeople()) + userCount);
            total.setMonthSignIn((last == null ? 0 : last.getMonthSignIn()) + full);
            total.setMonthLater((last == null ? 0 : last.getMonthLater()) + later);
            total.setMonthEarly((last == null ? 0 : last.getMonthEarly()) + early);
            total.setMonthFailAttendance((last == null ? 0 : last.getMonthFailAttendance()) + fail);
            total.setMonthOutside((last == null ? 0 : last.getMonthOutside()) + outside);
            attendanceDayTotalService.save(total);
        }
    }

    /**
     * 班次某天的上下班时间段（每段上下班各打卡一次）：特殊工作日按其时间段；特殊休息日、法定假日（班次按法定假日休息时）与非考勤日没有。
     * 打卡提醒与请假时长也按此
     */
    public List<AttendanceTime> dayTimes(AttendanceClasses attendanceClasses, LocalDate localDate) {
        // Midnight of the day in the default zone, passed to the weekday and workday services as a
        // Date; AttendanceWeekdayServiceImpl formats it back to yyyy-MM-dd.
        Date day = Date.from(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant());
        // The order of the checks sets the precedence: a special working day's own periods win
        // over everything else. Next come a special rest day, or a holiday for shifts that follow
        // legal holidays, and only then the shift's regular workday schedule.
        List<?> timeList = attendanceWeekdayService.findByTypeTwo(attendanceClasses.getId(), day);
        if (!timeList.isEmpty()) {
            // findByTypeTwo yields raw JSON maps, which Jackson converts into AttendanceTime
            // entries one by one.
            return timeList.stream().map(time -> JsonUtil.jackson.convertValue(time, AttendanceTime.class)).collect(Collectors.toList());
        }
        if (attendanceWeekdayService.findByType(attendanceClasses.getId(), day) != null
                || attendanceClasses.getLegal() && attendanceHolidaysService.findByDate(localDate.toString()) != null) {
            return new ArrayList<>();
        }
        // No workday entry for the shift on that day means no periods, which saveDayCount treats
        // as a rest day.
        AttendanceWorkday attendanceWorkday = attendanceWorkdayService.findByClassesId(attendanceClasses.getId(), day);
        return attendanceWorkday == null ? new ArrayList<>() : attendanceWorkday.getAttendanceTimeList();
    }

    /**
     * 日子数组（JSON）末尾加上一天
     */
    private static String addDay(String days, int day) {
        // Appends by editing the string rather than parsing it: [] with 7 gives [7], and [3,5]
        // with 7 gives [3,5,7]. The input must be a non-null JSON array ending in ], which the []
        // starting value of new member rows ensures.
        return "[]".equals(days) ? "[" + day + "]" : days.substring(0, days.length() - 1) + "," + day + "]";
    }

    /**
     * 用户在公司里的部门名，多个以 / 分隔（只在公司本身时为公司名）
     */
    private String departName(Long companyId, Long userId) {
        // A user can have several relations in one company; a relation whose departmentId equals
        // the companyId stands for the company itself.
        List<CompanyUserRelation> companyUserRelationList = companyUserRelationRepository.findByUserIdAndCompanyIdAndDelFlagFalse(userId, companyId);
        StringJoiner names = new StringJoiner("/");
        for (CompanyUserRelation companyUserRelation : companyUserRelationList) {
            // The company-itself relation is skipped unless it is the only one. Relations to the
            // company, department A and department B give A/B, while only the company relation
            // gives the company's name, and no relations give an empty string.
            if (!companyUserRelation.getCompanyId().equals(companyUserRelation.getDepartmentId()) || companyUserRelationList.size() == 1) {
                names.add(companyRepository.findByIdAndDelFlagFalse(companyUserRelation.getDepartmentId()).getName());
            }
        }
        return names.toString();
    }

    /**
     * 个人某月迟到或早退的打卡（调用方传入：用户id、公司id、年月、打卡结果 4迟到 3早退、语言）
     */
    @Override
    public ResultModel<List<AttendancePersonalDetailModel>> findPersonalDetail(Long userId, Long companyId,String month,String signResult, String languageType) {
        List<AttendancePersonalDetailModel> list = new ArrayList<>();
        // Month prefix and sign result are both filtered in the query. Each matching punch becomes
        // one model carrying its date, time, signTime and throughTime.
        for (AttendanceUserRecord attendanceUserRecord : attendanceUserRecordRepository
                .findByUserIdAndCompanyIdAndAttendanceDateStartingWithAndSignResultAndDelFlagFalseOrderByIdAsc(userId, companyId, month, signResult)) {
            AttendancePersonalDetailModel model = new AttendancePersonalDetailModel();
            model.setDate(attendanceUserRecord.getAttendanceDate());
            model.setTime(attendanceUserRecord.getTime());
            model.setSignTime(attendanceUserRecord.getSignTime());
            model.setThroughTime(attendanceUserRecord.getThroughTime());
            list.add(model);
        }
        return ResultModel.suc(list, languageType);
    }

    @Override
    public List<AttendanceTime> getAttendanceTime(Date dateTime, AttendanceClasses attendanceClasses, List<AttendanceHolidays> holidays, List<AttendanceWeekday> weekdays, Map<String, AttendanceWorkday> workDayMap) {
        throw new UnsupportedOperationException();
    }

    /**
     * 公司某月各人迟到或早退的总分钟数（调用方传入：公司id、年月%、打卡结果 4迟到 3早退）
     */
    @Override
    public Map<Long, Integer> findTotalAbnormalTime(Long companyId, String monthPattern, String signResult) {
        Map<Long, Integer> minutes = new HashMap<>();
        // monthPattern is used as a LIKE pattern such as yyyy-MM%; the sign result is filtered
        // here in memory rather than in the query.
        for (AttendanceUserRecord attendanceUserRecord : attendanceUserRecordRepository.findByCompanyIdAndAttendanceDateLikeAndDelFlagFalseOrderByIdAsc(companyId, monthPattern)) {
            if (signResult.equals(attendanceUserRecord.getSignResult()) && attendanceUserRecord.getThroughTime() != null) {
                // Sums throughTime per user. Records without it are ignored, and users with no
                // matching punch are absent from the map rather than mapped to 0.
                minutes.merge(attendanceUserRecord.getUserId(), attendanceUserRecord.getThroughTime(), Integer::sum);
            }
        }
        return minutes;
    }

    /**
     * 公司某月的打卡：用户id -> 日 -> 打卡时间与结果（调用方传入：公司id、年月%、语言）
     */
    @Override
    public Map<String, Map<String,List<String>>> findMonthRecord(Long companyId, String monthPattern, String languageType) {
        Map<String, Map<String, List<String>>> users = new LinkedHashMap<>();
        for (AttendanceUserRecord attendanceUserRecord : attendanceUserRecordRepository.findByCompanyIdAndAttendanceDateLikeAndDelFlagFalseOrderByIdAsc(companyId, monthPattern)) {
            String result = "";
            // Picks the display label of the SignResult whose type matches. The English name is
            // used only when languageType equals the US language name, and an unmatched result
            // gets no label.
            for (Constants.SignResult signResult : Constants.SignResult.values()) {
                if (signResult.getType().equals(attendanceUserRecord.getSignResult())) {
                    result = " " + (Constants.LanguageType.US.getName().equals(languageType) ? signResult.getEnglishName() : signResult.getName());
                }
            }
            // Drops the leading zero of the day, so a date ending in 07 gives key 7. The date must
            // have its day starting at position 8, as in yyyy-MM-dd.
            String day = String.valueOf(Integer.parseInt(attendanceUserRecord.getAttendanceDate().substring(8)));
            // Users are keyed by id as a string, then days in order of first punch, each day
            // holding entries of the time, a space and the label.
            users.computeIfAbsent(attendanceUserRecord.getUserId().toString(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(day, k -> new ArrayList<>()).add(attendanceUserRecord.getTime() + result);
        }
        return users;
    }
}
