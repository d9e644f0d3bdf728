/*
 * Declares how a user's notices are created, paged, counted and marked. getNotice filters by type
 * and read flag, and is the only method declared to throw a checked Exception.
 */
package com.ym.tlifang.service.system;

import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.system.Notice;

import java.util.List;
import java.util.Map;

public interface NoticeService {
    /**
     * The notice body is a raw Map.
     */
    Notice saveSendNotice(Long userId, Constants.NoticeParentType parentType, Constants.NoticeType noticeType, Constants.Originator originatorType, Long originatorId, Map content, String important);

    PageInfo<Notice> getNotice(Long userId, Integer pageNum, Integer pageSize, String type, String isRead)throws Exception;

    void updateNotice(Long userId);

    void updateAll(Long userId);

    List<Notice> findByOriginatorTypeAndOriginatorId(String originatorType, Long originatorId);

    Integer countNotice(Long userId);
}
