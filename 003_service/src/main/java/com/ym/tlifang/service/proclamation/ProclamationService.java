/*
 * Declares proclamation operations: saving, lookups with and without the delete-flag filter,
 * updating drafts, deletion, and adding notices for recipients.
 */
package com.ym.tlifang.service.proclamation;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.proclamation.Proclamation;

import java.util.List;

public interface ProclamationService {
    Proclamation save(Proclamation proclamation);

    Proclamation findByIdAndPromulgatorIdAndDelFlagFalse(Long promulgatorId, Long id);

    Proclamation findByIdAndDelFlagFalse(Long id);

    Proclamation findById(Long id);

    /**
     * Takes both the new and the old proclamation, so callers need to pass in the stored version
     * as well.
     */
    Proclamation updateDrafts(Proclamation newProclamation, Proclamation oldProclamation);

    /**
     * Deletion needs a token and wraps its outcome in a ResultModel typed to Proclamation.
     */
    ResultModel<Proclamation> delPro(Proclamation proclamation,String token);

    /**
     * Recipients are given as a List here, unlike the array that createProclamation takes.
     */
    void addProclamationNotice(Proclamation proclamation, List<Long> userIds);
}
