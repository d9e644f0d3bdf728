/*
 * Contract for ApprovalTemplateFlowSort records, found by flow id, and for the flows tied to an
 * apply id, returned either as BigInteger ids or as ApprovalTemplateFlow objects.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateFlow;
import com.ym.tlifang.approval.ApprovalTemplateFlowSort;

import java.math.BigInteger;
import java.util.List;

public interface ApprovalTemplateFlowSortService {

    ApprovalTemplateFlowSort save(ApprovalTemplateFlowSort approvalTemplateFlowSort);

    ApprovalTemplateFlowSort findByFlowId(Long flowId);

    List<BigInteger> findFlowIdsByApplyId(Long applyId);

    List<ApprovalTemplateFlow> findByApplyId(Long applyId);

}
