/*
 * Spring Data JPA repository for template form types; both derived finders add delFlag = false, so
 * soft-deleted types never come back from them.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateFormType;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ApprovalTemplateFormTypeRepository extends JpaRepository<ApprovalTemplateFormType, Long> {

    ApprovalTemplateFormType findByIdAndDelFlagFalse(Long id);

    List<ApprovalTemplateFormType> findByTemplateFormIdAndDelFlagFalse(Long templateFormId);

}
