/*
 * Declares meeting room operations: listing a company's rooms, saving one room, and deleting one
 * room.
 */
package com.ym.tlifang.service.meeting;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.meeting.MeetingRoomEntity;

import java.util.List;

public interface MeetingRoomService {
    List<MeetingRoomEntity> findMeetingRooms(Long companyId);

    MeetingRoomEntity saveMeetingRoom(MeetingRoomEntity meetingRoom);

    /**
     * Deletion takes a token along with the room id and reports its outcome in a ResultModel.
     */
    ResultModel deleteMeetingRoom(Long meetingRoomId, String token);
}
