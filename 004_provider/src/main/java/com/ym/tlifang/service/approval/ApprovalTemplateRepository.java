/*
 * Repository for approval templates whose declared finders all add delFlag = false; the state
 * filter is an exact string match on the state column.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplate;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ApprovalTemplateRepository extends JpaRepository<ApprovalTemplate, Long> {

    ApprovalTemplate findByIdAndDelFlagFalse(Long id);

    List<ApprovalTemplate> findByCompanyIdAndDelFlagFalse(Long companyId);

    List<ApprovalTemplate> findByCompanyIdAndStateAndDelFlagFalse(Long companyId, String state);
}
