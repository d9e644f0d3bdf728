package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.approval.ApprovalTemplate;
import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.model.approval.StatisticsListModel;
import com.ym.tlifang.model.approval.StatisticsModel;
import com.ym.tlifang.provider.Pages;
import com.ym.tlifang.util.DateUtils;
import com.ym.tlifang.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalUserApplyServiceImpl implements ApprovalUserApplyService {

    @Autowired
    private ApprovalUserApplyRepository approvalUserApplyRepository;

    /**
     * 页码从 1 开始，默认每页 10 条
     */

    /**
     * 分页结果（总数、页码、总页数、记录）；英文时模板名取英文名
     */
    private static Map<String, Object> pageMap(Page<ApprovalUserApply> page, String languageType) {
        for (ApprovalUserApply apply : page.getContent()) {
            ApprovalTemplate template = apply.getApprovalTemplate();
            if (Constants.LanguageType.US.getName().equals(languageType) && template != null && template.getEnName() != null) {
                template.setName(template.getEnName());
            }
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("total", page.getTotalElements());
        map.put("pageNo", page.getNumber() + 1);
        map.put("pages", page.getTotalPages());
        map.put("rows", page.getContent());
        return map;
    }

    @Override
    public ApprovalUserApply save(ApprovalUserApply approvalUserApply) {
        return approvalUserApplyRepository.save(approvalUserApply);
    }

    /**
     * 我提交的申请（调用方传入：用户id、公司id、类型、页码、每页数量、语言类型）
     */
    @Override
    public Map findByUserIdAndCompanyIdAndType(Long userId, Long companyId, String type, Integer page, Integer size, String key) {
        return pageMap(approvalUserApplyRepository.findSubmitted(userId, companyId, type, Pages.of(page, size)), key);
    }

    /**
     * 我审批的申请（调用方传入：用户id、公司id、类型、页码、每页数量、语言类型）
     */
    @Override
    public Map findApprovalUserIdAndCompanyIdAndType(Long userId, Long companyId, String type, Integer page, Integer size, String key) {
        return pageMap(approvalUserApplyRepository.findApproval(userId, companyId, type, Pages.of(page, size)), key);
    }

    /**
     * 我申请的、我审批的与抄送我的申请（调用方传入：用户id、公司id、类型、页码、每页数量、语言类型）
     */
    @Override
    public Map findApprovalUserIdAndCompanyId(Long userId, Long companyId, Long id, Integer page, Integer size, String key) {
        return pageMap(approvalUserApplyRepository.findRelated(userId, companyId, id, Pages.of(page, size)), key);
    }

    @Override
    public List<ApprovalUserApply> findByUserIdAndCompanyIdAndContent(Long userId, Long companyId, String key) {
        return approvalUserApplyRepository.search(userId, companyId, key);
    }

    @Override
    public List<ApprovalUserApply> findByTemplateId(Long id) {
        return approvalUserApplyRepository.findByTemplateIdAndDelFlagFalse(id);
    }

    @Override
    public ApprovalUserApply findByApplyId(Long id) {
        return approvalUserApplyRepository.findByIdAndDelFlagFalse(id);
    }

    /**
     * 导出的一行：申请人、申请类型（模板名）、状态、内容、申请时间
     */
    @Override
    public Object findMapByApplyId(Long id) {
        ApprovalUserApply apply = approvalUserApplyRepository.findByIdAndDelFlagFalse(id);
        return new Object[]{apply.getUser().getName(), apply.getApprovalTemplate().getName(), apply.getState(), apply.getContent(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(apply.getCreateDate())};
    }

    @Override
    public int findApprovalByParamsCount(Long companyId, Long userId, String consentStatus, String newMessage) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateByApplyId(Long newMessage, Long applyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateRecord(Long userId, Long companyId, Long newMessage) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<StatisticsListModel> findByStatisticsList(StatisticsModel statisticsModel, Long companyId) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date start = StringUtils.isEmpty(statisticsModel.getStartDate()) ? null : format.parse(statisticsModel.getStartDate());
        Date end = StringUtils.isEmpty(statisticsModel.getEndDate()) ? null : DateUtils.dayEnd(format.parse(statisticsModel.getEndDate()));
        String state = StringUtils.isEmpty(statisticsModel.getState()) ? null : statisticsModel.getState();
        return PageInfo.fromPage(approvalUserApplyRepository.findStatistics(companyId, statisticsModel.getTemplateId(), state, start, end,
                Pages.of(statisticsModel.getPageNo(), statisticsModel.getPageSize())));
    }

    /**
     * 两个时间（yyyy-MM-dd HH:mm）之间的小时数（调用方传入：开始时间、结束时间、用户id、公司id）
     */
    @Override
    public Double findTime(String startDate, String endDate, Long companyId, Long userId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return (format.parse(endDate).getTime() - format.parse(startDate).getTime()) / 3600000.0;
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
