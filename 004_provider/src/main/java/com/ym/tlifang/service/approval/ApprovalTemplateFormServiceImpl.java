/*
 * Dubbo-exposed service over ApprovalTemplateFormRepository. It saves template forms and reads
 * live forms by id or by template, either as whole entities or as ids only.
 */
package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.approval.ApprovalTemplateForm;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalTemplateFormServiceImpl implements ApprovalTemplateFormService {

    @Autowired
    private ApprovalTemplateFormRepository approvalTemplateFormRepository;

    @Override
    public ApprovalTemplateForm save(ApprovalTemplateForm templateForm) {
        return approvalTemplateFormRepository.save(templateForm);
    }

    @Override
    public List<Long> findIdsByTemplateId(Long templateId) {
        // Full entities are loaded and then mapped to ids, so each call fetches every column of
        // the template's forms.
        return approvalTemplateFormRepository.findByTemplateIdAndDelFlagFalse(templateId).stream().map(ApprovalTemplateForm::getId).collect(Collectors.toList());
    }

    @Override
    public ApprovalTemplateForm findById(Long id) {
        // Null when the id is missing or the form is soft-deleted.
        return approvalTemplateFormRepository.findByIdAndDelFlagFalse(id);
    }

    @Override
    public List<ApprovalTemplateForm> findListByTemplateId(Long templateId) {
        return approvalTemplateFormRepository.findByTemplateIdAndDelFlagFalse(templateId);
    }

    @Override
    public int addForm(Long templateId) {
        throw new UnsupportedOperationException();
    }
}
