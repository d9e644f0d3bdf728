/*
 * Declares the meeting service contract: saving and updating meetings, lookups by id, paged and
 * monthly listings, room time checks, counts, a dynamic feed and batch deletion.
 */
package com.ym.tlifang.service.meeting;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.meeting.MeetingEntity;
import com.ym.tlifang.model.meeting.MeetingDynamicModel;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface MeetingService {
    MeetingEntity saveMeeting(MeetingEntity meetingEntity);

    MeetingEntity updateMeeting(MeetingEntity meetingEntity);

    Map<String, Object> findById(Long id);

    MeetingEntity findByMeetingId(Long meetingId);

    PageInfo findByCompanyIdDesc(Long companyId, Integer pageNum, Integer pageSize);

    /**
     * The month is passed as a String date, and the result comes back as a map instead of a list.
     */
    Map<String, Object> findUserMonthMeetingList(Long companyId, Long userId, String date);

    /**
     * Sets a scheduled task for a meeting's next time, keyed only by the meeting id, and reports
     * the outcome as a boolean.
     */
    boolean setNextMeetingTimeScheduleTask(Long meetingId);

    /**
     * Checks a room's start and end time for a company and meeting, with a repeat type, and
     * returns the verdict in a ResultModel.
     */
    ResultModel validateMeetingRoomTime(Long companyId, Long meetingId, Long meetingRoomId, Date startTime, Date endTime, String repeatType);

    int getMemberCompanyMeetingCount(Long companyId, Long memberId);

    List<MeetingDynamicModel> getMeetingDynamic(Long companyId);

    /**
     * Deletes several meetings in one call from an id array, given the acting user id and a token.
     */
    ResultModel deleteMeeting(Long[] ids, Long userId, String token);
}
