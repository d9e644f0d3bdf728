/*
 * Dubbo-exported Spring bean answering meeting queries through one injected repository. The month
 * view takes any day of a month and builds a range from the first of that month to the first of
 * the next. It asks the repository for the member's meetings in that company and range. It returns
 * them grouped by start day in a sorted map.
 */
package com.ym.tlifang.service.meeting;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.meeting.MeetingEntity;
import com.ym.tlifang.model.meeting.MeetingDynamicModel;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class MeetingServiceImpl implements MeetingService {

    @Autowired
    private MeetingRepository meetingRepository;

    @Override
    public MeetingEntity saveMeeting(MeetingEntity meetingEntity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MeetingEntity updateMeeting(MeetingEntity meetingEntity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> findById(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MeetingEntity findByMeetingId(Long meetingId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo findByCompanyIdDesc(Long companyId, Integer pageNum, Integer pageSize) {
        throw new UnsupportedOperationException();
    }

    /**
     * 用户当月参加的公司会议，按开始日期分组（date 为当月某天 yyyy-MM-dd）
     */
    @Override
    public Map<String, Object> findUserMonthMeetingList(Long companyId, Long userId, String date) {
        // date must be ISO yyyy-MM-dd or LocalDate.parse throws DateTimeParseException. Any day of
        // the month works; the 17th becomes the 1st of the same month.
        LocalDate first = LocalDate.parse(date).withDayOfMonth(1);
        // A new SimpleDateFormat is made per call because the class is not thread-safe and the
        // singleton bean serves concurrent calls. It formats in the JVM's default time zone.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The upper bound is the 1st of the next month, and plusMonths carries December into
        // January of the following year. Grouping keys are yyyy-MM-dd strings, which TreeMap sorts
        // lexically in the same order as by date. Days with no meeting have no key, and each value
        // is the list of that day's meetings.
        return new TreeMap<>(meetingRepository.findMemberMeetings(companyId, userId, java.sql.Date.valueOf(first), java.sql.Date.valueOf(first.plusMonths(1)))
                .stream().collect(Collectors.groupingBy(meeting -> dayFormat.format(meeting.getStartTime()))));
    }

    @Override
    public boolean setNextMeetingTimeScheduleTask(Long meetingId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel validateMeetingRoomTime(Long companyId, Long meetingId, Long meetingRoomId, Date startTime, Date endTime, String repeatType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getMemberCompanyMeetingCount(Long companyId, Long memberId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<MeetingDynamicModel> getMeetingDynamic(Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel deleteMeeting(Long[] ids, Long userId, String token) {
        throw new UnsupportedOperationException();
    }
}
