/*
 * Dubbo-exposed service over ApprovalTemplateFlowSortRepository. It saves sort rows, finds a
 * flow's sort row, and lists an application's flow nodes in sort order, either as entities or as
 * ids.
 */
package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.approval.ApprovalTemplateFlow;
import com.ym.tlifang.approval.ApprovalTemplateFlowSort;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalTemplateFlowSortServiceImpl implements ApprovalTemplateFlowSortService {

    @Autowired
    private ApprovalTemplateFlowSortRepository approvalTemplateFlowSortRepository;

    @Override
    public ApprovalTemplateFlowSort save(ApprovalTemplateFlowSort approvalTemplateFlowSort) {
        return approvalTemplateFlowSortRepository.save(approvalTemplateFlowSort);
    }

    @Override
    public ApprovalTemplateFlowSort findByFlowId(Long flowId) {
        // Null when the flow has no live sort row.
        return approvalTemplateFlowSortRepository.findFirstByFlowIdAndDelFlagFalse(flowId);
    }

    /**
     * 申请的流程节点id，按顺序
     */
    @Override
    public List<BigInteger> findFlowIdsByApplyId(Long applyId) {
        // Ids are converted to BigInteger in the query's order, so nodes 7 and 9 sorted as 9, 7
        // give [9, 7]. Each call runs the join query once.
        return approvalTemplateFlowSortRepository.findFlowsByApplyId(applyId).stream().map(flow -> BigInteger.valueOf(flow.getId())).collect(Collectors.toList());
    }

    @Override
    public List<ApprovalTemplateFlow> findByApplyId(Long applyId) {
        // Runs the same query as findFlowIdsByApplyId but returns the entities. An application
        // with no live nodes gives an empty list.
        return approvalTemplateFlowSortRepository.findFlowsByApplyId(applyId);
    }
}
