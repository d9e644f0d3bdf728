/*
 * Finds a company's meetings for one member by joining each meeting with its member rows.
 */
package com.ym.tlifang.service.meeting;

import com.ym.tlifang.meeting.MeetingEntity;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * In findMemberMeetings the time range is half-open, with from inclusive and to exclusive, so
 * back-to-back ranges never return the same meeting twice. Both the meeting and the membership row
 * must have delFlag false.
 */
public interface MeetingRepository extends JpaRepository<MeetingEntity, Long> {

    /**
     * 用户参加的、在某段时间内开始的公司会议
     */
    @Query("select m from MeetingEntity m, MeetingMemberEntity mm where mm.meetingId = m.id and mm.memberId = ?2 and mm.delFlag = false"
            + " and m.companyId = ?1 and m.delFlag = false and m.startTime >= ?3 and m.startTime < ?4 order by m.startTime")
    List<MeetingEntity> findMemberMeetings(Long companyId, Long memberId, Date from, Date to);
}
