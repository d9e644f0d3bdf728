/*
 * Repository for the field values of an application; the lookup returns one live value for an
 * apply and field pair, or null.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalUserApplyForm;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ApprovalUserApplyFormRepository extends JpaRepository<ApprovalUserApplyForm, Long> {

    ApprovalUserApplyForm findFirstByApplyIdAndFieldIdAndDelFlagFalse(Long applyId, Long fieldId);
}
