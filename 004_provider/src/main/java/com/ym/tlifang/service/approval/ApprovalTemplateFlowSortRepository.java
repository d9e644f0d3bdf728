/*
 * Reads the sort rows that order approval flow nodes, and joins them with the nodes of one
 * application.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateFlow;
import com.ym.tlifang.approval.ApprovalTemplateFlowSort;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface ApprovalTemplateFlowSortRepository extends JpaRepository<ApprovalTemplateFlowSort, Long> {

    /**
     * Returns at most one live sort row for the flow, or null when there is none.
     */
    ApprovalTemplateFlowSort findFirstByFlowIdAndDelFlagFalse(Long flowId);

    /**
     * 申请的流程节点，按顺序（转批的节点排在原节点之后）
     */
    @Query("select f from ApprovalTemplateFlow f, ApprovalTemplateFlowSort s where s.flowId = f.id and f.applyId = ?1"
            + " and f.delFlag = false and s.delFlag = false order by s.sort, f.id")
    List<ApprovalTemplateFlow> findFlowsByApplyId(Long applyId);
}
