/*
 * Declares the contract for meeting discussion records: saving one entity, listing a meeting's
 * records as maps, and deleting one by id.
 */
package com.ym.tlifang.service.meeting;

import com.ym.tlifang.meeting.MeetingDiscussEntity;

import java.util.List;
import java.util.Map;

public interface MeetingDiscussService {
    MeetingDiscussEntity save(MeetingDiscussEntity meetingDiscussEntity);

    List<Map<String, Object>> findByMeetingId(Long meetingId);

    void deleteMeetingDiscuss(Long id);
}
