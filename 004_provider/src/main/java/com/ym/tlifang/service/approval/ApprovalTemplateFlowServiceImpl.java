/*
 * Dubbo-exposed service for approval flow nodes. It saves them and finds one by id through
 * ApprovalTemplateFlowRepository.
 */
package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.approval.ApprovalTemplateFlow;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalTemplateFlowServiceImpl implements ApprovalTemplateFlowService {

    @Autowired
    private ApprovalTemplateFlowRepository approvalTemplateFlowRepository;

    @Override
    public ApprovalTemplateFlow save(ApprovalTemplateFlow approvalTemplateFlow) {
        // save returns the saved entity, which carries the generated id after an insert.
        return approvalTemplateFlowRepository.save(approvalTemplateFlow);
    }

    @Override
    public ApprovalTemplateFlow findByProcessId(Long processId) {
        // The process id is used as the flow row's own id. A missing or soft-deleted row yields
        // null.
        return approvalTemplateFlowRepository.findByIdAndDelFlagFalse(processId);
    }

    @Override
    public void updateByMongotemplateIdAndMongodbId(String mongotemplateId, String mongodbId, String userId, Long serial, String approveType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ApprovalTemplateFlow findByMongotemplateIdAndMongodbId(String mongotemplateId, String mongodbId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ApprovalTemplateFlow> findByApplyId(Long applyId) {
        throw new UnsupportedOperationException();
    }
}
