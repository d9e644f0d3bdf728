/*
 * Dubbo-exported service for the per-field values of an approval application. Only save and the
 * apply-and-field lookup reach the repository; the remaining methods throw
 * UnsupportedOperationException.
 */
package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.approval.ApprovalUserApplyForm;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalUserApplyFormServiceImpl implements ApprovalUserApplyFormService {

    @Autowired
    private ApprovalUserApplyFormRepository approvalUserApplyFormRepository;

    @Override
    public ApprovalUserApplyForm save(ApprovalUserApplyForm approvalUserApplyForm) {
        return approvalUserApplyFormRepository.save(approvalUserApplyForm);
    }

    @Override
    public ApprovalUserApplyForm findByApplyIdAndFieldId(Long applyId, Long fieldId) {
        // findFirst has no ordering, so if several live rows share the apply and field, any one of
        // them comes back; the result is null when there is none.
        return approvalUserApplyFormRepository.findFirstByApplyIdAndFieldIdAndDelFlagFalse(applyId, fieldId);
    }

    @Override
    public List<String> findByApplyId(Long id, String value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Long> getApplyIds(Long userId, Long companyId, String value, String startDate, String endDate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer countByApplyIds(List applyIds) {
        throw new UnsupportedOperationException();
    }
}
