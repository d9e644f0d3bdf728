/*
 * Declares operations on meeting members: saving a member, looking members up by id or meeting,
 * and paging or counting a member's meetings within a company.
 */
package com.ym.tlifang.service.meeting;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.meeting.MeetingMemberEntity;

import java.util.List;
import java.util.Map;

public interface MeetingMemberService {
    /**
     * Saving returns a map instead of the stored entity.
     */
    Map<String, Object> saveMeetingMember(MeetingMemberEntity meetingMemberEntity);

    MeetingMemberEntity findById(Long id);

    List<Map<String, Object>> findByMeetingId(Long meetingId);

    List<MeetingMemberEntity> findByMeetingIds(Long meetingIds);

    /**
     * Takes a status, page number, page size and search value, and returns a single PageInfo page
     * instead of a list.
     */
    PageInfo findByCompanyIdAndMemberId(Long companyId, Long memberId, String status, Integer pageNum, Integer pageSize, String searchVal);

    PageInfo findMyInitiatorMeetingList(Long companyId, Long memberId, String status, Integer pageNum, Integer pageSize, String searchVal);

    int getMyNotEndMeetingCount(Long companyId, Long memberId);
}
