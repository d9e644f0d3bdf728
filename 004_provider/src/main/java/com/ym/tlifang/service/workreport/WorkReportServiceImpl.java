package com.ym.tlifang.service.workreport;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.provider.Pages;
import com.ym.tlifang.workreport.WorkReport;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.stereotype.Component;

@Service
@Component
public class WorkReportServiceImpl implements WorkReportService {

    @Autowired
    private WorkReportRepository workReportRepository;

    @Override
    public WorkReport save(WorkReport workReport) {
        return workReportRepository.save(workReport);
    }

    /**
     * 某汇报的抄送
     */
    @Override
    public List<WorkReport> copyTo(Long id) {
        // Rows with receiveType false are copies; mailbox type 5 lists the same kind for one
        // receiver.
        return workReportRepository.findByDetailIdAndReceiveTypeFalseAndDelFlagFalse(id);
    }

    /**
     * 邮箱分页（控制器传入：公司id、用户id、类型 0收件 1发件 2草稿 3收件未读 4收件已读 5抄送、页码、每页数量）
     */
    @Override
    public PageInfo<WorkReport> mailbox(Long companyId, Long userId, String type, Integer pageNum, Integer pageSize) {
        PageRequest pageable = Pages.of(pageNum, pageSize);
        // Switching on a null type throws NullPointerException. "0" and any unlisted value fall to
        // the inbox default.
        switch (type) {
            case "1":
                return PageInfo.fromPage(workReportRepository.findSent(companyId, userId, pageable));
            case "2":
                // Drafts are the sender's own reports with sendOut false, on the main tab, with
                // receiveType true.
                return PageInfo.fromPage(workReportRepository.findByCompanyIdAndSendIdAndSendOutFalseAndTabTrueAndReceiveTypeTrueAndDelFlagFalseOrderByIdDesc(companyId, userId, pageable));
            // Types 3 and 4 share one query, with looked false for 3 and true for 4.
            case "3":
            case "4":
                return PageInfo.fromPage(workReportRepository.findByCompanyIdAndReceiveIdAndLookedAndSendOutTrueAndReceiveTypeTrueAndDelFlagFalseOrderByIdDesc(companyId, userId, "4".equals(type), pageable));
            case "5":
                return PageInfo.fromPage(workReportRepository.findByCompanyIdAndReceiveIdAndSendOutTrueAndReceiveTypeFalseAndDelFlagFalseOrderByIdDesc(companyId, userId, pageable));
            default:
                return PageInfo.fromPage(workReportRepository.findByCompanyIdAndReceiveIdAndSendOutTrueAndReceiveTypeTrueAndDelFlagFalseOrderByIdDesc(companyId, userId, pageable));
        }
    }

    /**
     * 某汇报的主收件人汇报（草稿或已发出）
     */
    @Override
    public WorkReport receive(Long id) {
        // Expects at most one row; the main recipient has tab true and receiveType true.
        return workReportRepository.findByDetailIdAndTabTrueAndReceiveTypeTrueAndDelFlagFalse(id);
    }

    @Override
    public WorkReport findByIdAndDelFlagFalse(Long id) {
        return workReportRepository.findByIdAndDelFlagFalse(id);
    }

    @Override
    public int countByCompanyIdAndReceiveIdAndSendOutTrueAndLookedFalseAndDelFlagFalse(Long companyId, Long userId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 某汇报的副收件人汇报
     */
    @Override
    public List<WorkReport> findTabTwo(Long id) {
        // tab false marks secondary recipients; receiveType is not filtered here.
        return workReportRepository.findByDetailIdAndTabFalseAndDelFlagFalse(id);
    }

    /**
     * 某汇报的全部收件人汇报
     */
    @Override
    public List<WorkReport> findAllReceive(Long id) {
        // Covers main and secondary recipients alike: receiveType true on either tab.
        return workReportRepository.findByDetailIdAndReceiveTypeTrueAndDelFlagFalse(id);
    }

    @Override
    public List<WorkReport> findByIdInAndDelFlagFalse(List<Long> reportIds) {
        throw new UnsupportedOperationException();
    }
}
