package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalUserApplyForm;

import java.util.List;

public interface ApprovalUserApplyFormService {

    ApprovalUserApplyForm save(ApprovalUserApplyForm approvalUserApplyForm);

    ApprovalUserApplyForm findByApplyIdAndFieldId(Long applyId, Long fieldId);

    List<String> findByApplyId(Long id, String value);

    /**
     * 根据条件查询审批id集合
     *
     *
     * @param userId
     * @param companyId
     * @param value
     * @param startDate
     * @param endDate
     * @return
     */
    List<Long> getApplyIds(Long userId, Long companyId, String value, String startDate, String endDate);

    /**
     * 根据applyIds 获取 总时长 - 为统计服务
     *
     * @param applyIds
     * @return
     */
    Integer countByApplyIds(List applyIds);


}
