/*
 * Finds approval template forms by id or by template, skipping soft-deleted rows.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateForm;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ApprovalTemplateFormRepository extends JpaRepository<ApprovalTemplateForm, Long> {

    ApprovalTemplateForm findByIdAndDelFlagFalse(Long id);

    /**
     * Returns an empty list, not null, when a template has no live forms.
     */
    List<ApprovalTemplateForm> findByTemplateIdAndDelFlagFalse(Long templateId);

}
