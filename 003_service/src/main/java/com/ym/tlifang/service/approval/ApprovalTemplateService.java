/*
 * Contract for ApprovalTemplate records: save one, look one up by Long id or string id, list
 * templates per company with an optional state filter, and run a per-company setup call.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplate;

import java.util.List;

public interface ApprovalTemplateService {

    ApprovalTemplate save(ApprovalTemplate approvalTemplate);

    ApprovalTemplate findById(Long id);

    ApprovalTemplate findByIdNotDelFlag(Long id);

    ApprovalTemplate findByOne(Long id);

    List<ApprovalTemplate> findByCompanyId(Long companyId);

    List<ApprovalTemplate> findByCompanyIdAndState(Long companyId, String state);

    // 保存公司的审批模板
    void saveInitTemplate(Long companyId, String userId);

    public ApprovalTemplate findByMongodbId(String mongodbId);

    ApprovalTemplate findByCompanyIdAndStateAndSign(Long companyId, String state, String sign);

    /**
     * Returns only Long ids for the given type, not the templates themselves.
     */
    List<Long> findByTypeAndDelFlagFalse(String type);

}
