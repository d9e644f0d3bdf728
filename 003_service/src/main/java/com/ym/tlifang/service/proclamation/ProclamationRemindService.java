/*
 * Declares operations on proclamation reminders for users, along with creating a proclamation for
 * recipients and counting proclamations per company and promulgator.
 */
package com.ym.tlifang.service.proclamation;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.proclamation.Proclamation;
import com.ym.tlifang.proclamation.ProclamationRemind;

import java.util.List;

public interface ProclamationRemindService {
    ProclamationRemind save(ProclamationRemind proclamationRemind);

    /**
     * Returns only the user ids instead of the reminder records.
     */
    List<Long> findUserIdsByProclamationId(Long proclamationId);

    List<ProclamationRemind> findByProclamationIdAndDelFlagFalse(Long proclamationId);

    ProclamationRemind findByProclamationIdAndUserIdAndDelFlagFalse(Long proclamationId, Long userId);

    /**
     * Returns a page of Proclamation items instead of reminders, filtered by promulgatorId,
     * company, sortType and type.
     */
    PageInfo<Proclamation> findByUserIdAndCompanyIdAndDelFlagFalse(Long promulgatorId, Long companyId, String sortType, String type, Integer pageNum, Integer pageSize);

    /**
     * Takes the recipient user ids as an array along with the proclamation.
     */
    Proclamation createProclamation(Proclamation proclamation, Long userIds[]);

    int countByProclamations(Long companyId, Long promulgatorId);
}
