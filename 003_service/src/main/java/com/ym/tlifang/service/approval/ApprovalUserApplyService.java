/*
 * Declares operations on ApprovalUserApply records: saving, paged listings returned as untyped
 * Map, lookups by template or apply id, a count, updates of a newMessage value, and statistics
 * queries. The paged listings take a page, a size and a languageType string. The statistics list
 * declares ParseException, so callers must handle it.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.PageInfo;
import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.model.approval.StatisticsListModel;
import com.ym.tlifang.model.approval.StatisticsModel;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

public interface ApprovalUserApplyService {

    ApprovalUserApply save(ApprovalUserApply approvalUserApply);

    public Map findByUserIdAndCompanyIdAndType(Long userId, Long companyId, String type, Integer page, Integer size, String languageType);

    public Map findApprovalUserIdAndCompanyIdAndType(Long userId, Long companyId, String type, Integer page, Integer size, String languageType);

    /**
     * Unlike the two methods above, this variant takes the type as a Long rather than a String, so
     * a String type cannot be passed to it unchanged.
     */
    public Map findApprovalUserIdAndCompanyId(Long userId, Long companyId, Long type, Integer page, Integer size, String languageType);

    public List<ApprovalUserApply> findByUserIdAndCompanyIdAndContent(Long userId, Long companyId, String key);

    //查询当前模板下的消息 无条件
    List<ApprovalUserApply> findByTemplateId(Long id);

    ApprovalUserApply findByApplyId(Long id);

    //查询审批单详情
    public Object findMapByApplyId(Long id);

    int findApprovalByParamsCount(Long companyId, Long userId, String consentStatus, String newMessage);

    public void updateByApplyId(Long newMessage, Long applyId);

    /**
     * Unlike updateByApplyId, this update is keyed by user and company ids instead of an apply id.
     */
    void updateRecord(Long userId, Long companyId, Long newMessage);

    /**
     * 我发起的统计
     *
     * @param statisticsModel
     * @param companyId
     * @return
     * @throws ParseException
     */
    PageInfo<StatisticsListModel> findByStatisticsList(StatisticsModel statisticsModel, Long companyId) throws ParseException;

    /**
     * 统计审批时长
     *
     * @param startDate
     * @param endDate
     * @param userId
     * @param companyId
     * @return
     */
    Double findTime(String startDate, String endDate, Long userId, Long companyId);

}
