/*
 * Dubbo-exported service that passes template form type saves and reads straight to the JPA
 * repository, with no logic in between. Every read goes through the soft-delete filter, and the
 * two list methods share one query: one returns the entities, the other only their ids.
 */
package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.approval.ApprovalTemplateFormType;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalTemplateFormTypeServiceImpl implements ApprovalTemplateFormTypeService {

    @Autowired
    private ApprovalTemplateFormTypeRepository approvalTemplateFormTypeRepository;

    @Override
    public ApprovalTemplateFormType save(ApprovalTemplateFormType approvalTemplateFormType) {
        return approvalTemplateFormTypeRepository.save(approvalTemplateFormType);
    }

    @Override
    public List<ApprovalTemplateFormType> findListByTemplateFormId(Long templateFormId) {
        // Returns the live types of the form in repository order; with no OrderBy in the finder,
        // no particular order is promised.
        return approvalTemplateFormTypeRepository.findByTemplateFormIdAndDelFlagFalse(templateFormId);
    }

    @Override
    public List<Long> findIdsByTemplateFormId(Long templateFormId) {
        // Runs the same query as findListByTemplateFormId and keeps only the ids, in the same
        // order; a form with no live types gives an empty list, not null.
        return approvalTemplateFormTypeRepository.findByTemplateFormIdAndDelFlagFalse(templateFormId).stream().map(ApprovalTemplateFormType::getId).collect(Collectors.toList());
    }

    @Override
    public ApprovalTemplateFormType findById(Long id) {
        return approvalTemplateFormTypeRepository.findByIdAndDelFlagFalse(id);
    }
}
