/*
 * Contract for ApprovalTemplateForm records: save one, fetch one by id, and list forms or only
 * their Long ids per template id.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateForm;

import java.util.List;

public interface ApprovalTemplateFormService {

    ApprovalTemplateForm save(ApprovalTemplateForm templateForm);

    List<Long> findIdsByTemplateId(Long templateId);

    ApprovalTemplateForm findById(Long id);

    List<ApprovalTemplateForm> findListByTemplateId(Long templateId);

    int addForm(Long templateId);

}
