/*
 * Contract for ApprovalTemplateFormType records grouped under a template form id: save one, fetch
 * one by id, and list the types or only their ids per form.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateFormType;

import java.util.List;

public interface ApprovalTemplateFormTypeService {

    ApprovalTemplateFormType save(ApprovalTemplateFormType approvalTemplateFormType);

    List<ApprovalTemplateFormType> findListByTemplateFormId(Long templateFormId);

    List<Long> findIdsByTemplateFormId(Long templateFormId);

    ApprovalTemplateFormType findById(Long id);

}
