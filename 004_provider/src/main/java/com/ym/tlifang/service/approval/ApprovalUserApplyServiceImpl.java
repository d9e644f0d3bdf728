package com.ym.tlifang.service.approval;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.model.approval.StatisticsListModel;
import com.ym.tlifang.model.approval.StatisticsModel;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class ApprovalUserApplyServiceImpl implements ApprovalUserApplyService {

    @Autowired
    private ApprovalUserApplyRepository approvalUserApplyRepository;

    @Override
    public ApprovalUserApply save(ApprovalUserApply approvalUserApply) {
        return approvalUserApplyRepository.save(approvalUserApply);
    }

    @Override
    public Map findByUserIdAndCompanyIdAndType(Long userId, Long companyId, String type, Integer page, Integer size, String key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map findApprovalUserIdAndCompanyIdAndType(Long userId, Long companyId, String type, Integer page, Integer size, String key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map findApprovalUserIdAndCompanyId(Long userId, Long companyId, Long id, Integer page, Integer size, String key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ApprovalUserApply> findByUserIdAndCompanyIdAndContent(Long userId, Long companyId, String key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<ApprovalUserApply> findByTemplateId(Long id) {
        return approvalUserApplyRepository.findByTemplateIdAndDelFlagFalse(id);
    }

    @Override
    public ApprovalUserApply findByApplyId(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object findMapByApplyId(Long id) {
        throw new UnsupportedOperationException();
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
        throw new UnsupportedOperationException();
    }

    @Override
    public Double findTime(String startDate, String endDate, Long companyId, Long userId) {
        throw new UnsupportedOperationException();
    }
}
