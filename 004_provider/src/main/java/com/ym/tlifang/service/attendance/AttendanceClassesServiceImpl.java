package com.ym.tlifang.service.attendance;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.attendance.AttendanceClasses;
import com.ym.tlifang.attendance.AttendanceTime;
import com.ym.tlifang.attendance.AttendanceUser;
import com.ym.tlifang.service.push.XgPushService;
import com.ym.tlifang.service.system.NoticeService;
import com.ym.tlifang.service.user.UserRepository;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.StringUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.EventListener;
import org.springframework.scheduling.TaskScheduler;
import org.springframework.stereotype.Component;

@Service
@Component
public class AttendanceClassesServiceImpl implements AttendanceClassesService {

    @Autowired
    private AttendanceClassesRepository attendanceClassesRepository;

    @Autowired
    private AttendanceUserRepository attendanceUserRepository;

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private NoticeService noticeService;

    @Autowired
    private XgPushService xgPushService;

    @Autowired
    private TaskScheduler taskScheduler;

    @Lazy
    @Autowired
    private AttendanceUserRecordServiceImpl attendanceUserRecordService;

    /**
     * 各班次已排定的下一次打卡提醒
     */
    private final Map<Long, ScheduledFuture<?>> noticeTasks = new ConcurrentHashMap<>();

    @Override
    public AttendanceClasses save(AttendanceClasses attendanceClasses) {
        return attendanceClassesRepository.save(attendanceClasses);
    }

    @Override
    public List<AttendanceClasses> findByCompanyIdAndDelFlagFalse(Long companyId) {
        return attendanceClassesRepository.findByCompanyIdAndDelFlagFalse(companyId);
    }

    @Override
    public AttendanceClasses findById(Long id) {
        return attendanceClassesRepository.findByIdAndDelFlagFalse(id);
    }

    @Override
    public AttendanceClasses findByIdAndStatusTrue(Long id) {
        return attendanceClassesRepository.findByIdAndStatusTrueAndDelFlagFalse(id);
    }

    /**
     * 考勤设置任务调度：排定班次的下一次打卡提醒，到时提醒班次成员并排定再下一次
     */
    @Override
    public boolean setNextNoticeTimeScheduleTask(Long companyId, Long classesId) {
        // companyId is not used. The class's pending reminder is replaced by one computed from
        // now.
        return scheduleNotice(classesId, LocalDateTime.now());
    }

    @Override
    public List<AttendanceClasses> findByDelFlagFalse() {
        return attendanceClassesRepository.findByDelFlagFalse();
    }

    /**
     * 提供者启动时排定每个开启的班次的下一次打卡提醒
     */
    @EventListener(ApplicationReadyEvent.class)
    public void scheduleNotices() {
        // Disabled classes schedule nothing; scheduleNotice returns false for them.
        for (AttendanceClasses attendanceClasses : findByDelFlagFalse()) {
            scheduleNotice(attendanceClasses.getId(), LocalDateTime.now());
        }
    }

    /**
     * 开启的班次，每行为公司id、班次id（每日考勤统计用）
     */
    @Override
    public List<Object[]> findCompanyId() {
        return attendanceClassesRepository.findCompanyId();
    }

    /**
     * 排定开启的班次在 after 之后的第一次打卡提醒：上班前 remind 分钟，开启下班提醒时另在下班时；
     * 哪天、几点上下班同每日考勤统计（特殊工作日、特殊休息日、法定假日、考勤日）
     */
    private synchronized boolean scheduleNotice(Long classesId, LocalDateTime after) {
        // Removing first means a class that is now disabled or deleted also loses its pending
        // reminder.
        ScheduledFuture<?> old = noticeTasks.remove(classesId);
        if (old != null) {
            // When reached from sendNotice, old is the running reminder itself; cancel(false) lets
            // it finish instead of interrupting it.
            old.cancel(false);
        }
        AttendanceClasses attendanceClasses = attendanceClassesRepository.findByIdAndStatusTrueAndDelFlagFalse(classesId);
        if (attendanceClasses == null) {
            return false;
        }
        // A null remind means the on-duty reminder fires at the start time itself.
        long remind = attendanceClasses.getRemind() == null ? 0 : attendanceClasses.getRemind();
        //提醒时间 -> 提醒内容与打卡时间
        TreeMap<LocalDateTime, Map.Entry<Constants.ContentNotify, String>> notices = new TreeMap<>();
        // Looks at most 32 days ahead (i = 0..31) and stops at the first day that yields a time
        // after after. For example, with after at 17:30, times 09:00–18:00, remind 10 and down
        // remind on, today gives 08:50 and 18:00, so 18:00 is next. If nothing turns up in 32
        // days, the class gets no reminder until it is scheduled again.
        for (int i = 0; i <= 31 && notices.higherKey(after) == null; i++) {
            LocalDate day = after.toLocalDate().plusDays(i);
            for (AttendanceTime attendanceTime : attendanceUserRecordService.dayTimes(attendanceClasses, day)) {
                // When reminder times are equal, only the entry put last is kept.
                notices.put(day.atTime(LocalTime.parse(attendanceTime.getBegin())).minusMinutes(remind),
                        new AbstractMap.SimpleEntry<>(Constants.ContentNotify.attendanceOn, attendanceTime.getBegin()));
                if (Boolean.TRUE.equals(attendanceClasses.getDownRemind())) {
                    notices.put(day.atTime(LocalTime.parse(attendanceTime.getEnd())),
                            new AbstractMap.SimpleEntry<>(Constants.ContentNotify.attendanceOff, attendanceTime.getEnd()));
                }
            }
        }
        // The entry must be strictly after after, so rescheduling from a reminder's own time never
        // repeats that reminder.
        Map.Entry<LocalDateTime, Map.Entry<Constants.ContentNotify, String>> next = notices.higherEntry(after);
        if (next == null) {
            return false;
        }
        // The local time is read in the JVM's default zone.
        noticeTasks.put(classesId, taskScheduler.schedule(() -> sendNotice(classesId, next.getKey(), next.getValue().getKey(), next.getValue().getValue()),
                next.getKey().atZone(ZoneId.systemDefault()).toInstant()));
        return true;
    }

    /**
     * 提醒班次成员打卡（通知，有推送 token 的再推送），然后排定下一次
     */
    private void sendNotice(Long classesId, LocalDateTime noticeTime, Constants.ContentNotify contentNotify, String time) {
        // Rescheduling from noticeTime rather than now means a late run moves on to the reminder
        // right after this one.
        try {
            AttendanceClasses attendanceClasses = attendanceClassesRepository.findByIdAndStatusTrueAndDelFlagFalse(classesId);
            if (attendanceClasses != null) {
                for (AttendanceUser attendanceUser : attendanceUserRepository.findByClassesIdAndDelFlagFalse(classesId)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("classesId", classesId);
                    map.put("msg", contentNotify.getName() + attendanceClasses.getClassName() + " " + time);
                    map.put("msgEn", contentNotify.getEnglishName() + attendanceClasses.getClassName() + " " + time);
                    noticeService.saveSendNotice(attendanceUser.getUserId(), Constants.NoticeParentType.attendance,
                            Constants.NoticeType.attendanceRemind, Constants.Originator.system, classesId, map, "2");
                    User user = userRepository.findByIdAndDelFlagFalse(attendanceUser.getUserId());
                    // The notice is saved for every member; only members with a non-blank push
                    // token also get a push.
                    if (user != null && StringUtils.isNotBlank(user.getPushToken())) {
                        xgPushService.pushTokenIosOrAndroidBelievers(user.getPushToken(), Constants.TitleNotify.attendance.getName(),
                                map.get("msg").toString(), null, Constants.IntentType.systemNotice.getType());
                    }
                }
            }
        } finally {
            //某个成员的通知或推送出错也排定下一次
            scheduleNotice(classesId, noticeTime);
        }
    }
}
