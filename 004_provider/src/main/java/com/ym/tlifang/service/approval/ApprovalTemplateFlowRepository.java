/*
 * Looks up approval flow nodes by id, ignoring soft-deleted rows.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateFlow;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ApprovalTemplateFlowRepository extends JpaRepository<ApprovalTemplateFlow, Long> {

    ApprovalTemplateFlow findByIdAndDelFlagFalse(Long id);
}
