/*
 * Dubbo-exported service over the approval template repository. save, the id lookups and the
 * company queries pass straight through to it, while the other interface methods throw
 * UnsupportedOperationException. The two id lookups differ in how they treat deletion: findById
 * hides soft-deleted templates, while findByOne uses the inherited findById and so also returns
 * deleted ones.
 */
package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.approval.ApprovalTemplate;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalTemplateServiceImpl implements ApprovalTemplateService {

    @Autowired
    private ApprovalTemplateRepository approvalTemplateRepository;

    @Override
    public ApprovalTemplate save(ApprovalTemplate approvalTemplate) {
        return approvalTemplateRepository.save(approvalTemplate);
    }

    @Override
    public ApprovalTemplate findById(Long id) {
        // Returns null both when the template does not exist and when it has been soft-deleted, so
        // a caller cannot tell the two cases apart.
        return approvalTemplateRepository.findByIdAndDelFlagFalse(id);
    }

    @Override
    public ApprovalTemplate findByIdNotDelFlag(Long id) {
        throw new UnsupportedOperationException();
    }

    /**
     * 审批模板，已删除的也取（申请详情用）
     */
    @Override
    public ApprovalTemplate findByOne(Long id) {
        // orElse(null) turns an absent row into null, giving the same null result as findById when
        // no row has this id.
        return approvalTemplateRepository.findById(id).orElse(null);
    }

    @Override
    public List<ApprovalTemplate> findByCompanyId(Long companyId) {
        return approvalTemplateRepository.findByCompanyIdAndDelFlagFalse(companyId);
    }

    @Override
    public List<ApprovalTemplate> findByCompanyIdAndState(Long companyId, String state) {
        // Only live templates of the company whose state equals the given string exactly are
        // returned.
        return approvalTemplateRepository.findByCompanyIdAndStateAndDelFlagFalse(companyId, state);
    }

    @Override
    public void saveInitTemplate(Long companyId, String userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ApprovalTemplate findByMongodbId(String mongodbId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ApprovalTemplate findByCompanyIdAndStateAndSign(Long companyId, String state, String sign) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Long> findByTypeAndDelFlagFalse(String type) {
        throw new UnsupportedOperationException();
    }
}
