/*
 * Declares saving tomato clock detail records and querying them by record id or user, including an
 * Integer result per user and an unallotted list.
 */
package com.ym.tlifang.service.tomato;

import com.ym.tlifang.tomato.UserTomatoRecord;

import java.util.List;

/**
 * 番茄钟明细 Service 接口
 */
public interface UserTomatoRecordService {
    UserTomatoRecord save(UserTomatoRecord userTomatoRecord);
    UserTomatoRecord findByRecordId(Long recordId);
    Integer findByUserId(Long userId);
    UserTomatoRecord findTomatoByUserId(Long userId);
    List<UserTomatoRecord> findUnallotList(Long userId);
    /**
     * Filters one user's records by two further String arguments, tomatoType and timeType.
     */
    List<UserTomatoRecord> findRecordListByUserIdAndDate(Long userId,String tomatoType, String timeType);
}
