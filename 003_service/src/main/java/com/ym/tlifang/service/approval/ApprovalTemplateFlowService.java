/*
 * Contract for ApprovalTemplateFlow records, which can be reached by process id, by a pair of
 * string ids, or as a list per apply id.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateFlow;

import java.util.List;

public interface ApprovalTemplateFlowService {

    ApprovalTemplateFlow save(ApprovalTemplateFlow approvalTemplateFlow);

    ApprovalTemplateFlow findByProcessId(Long processId);

    /**
     * Keyed by the same string id pair as findByMongotemplateIdAndMongodbId, with user, serial and
     * approve type as the values passed in.
     */
    void updateByMongotemplateIdAndMongodbId(String mongotemplateId, String mongodbId, String userId, Long serial, String approveType);

    ApprovalTemplateFlow findByMongotemplateIdAndMongodbId(String mongotemplateId, String mongodbId);

    List<ApprovalTemplateFlow> findByApplyId(Long applyId);

}
