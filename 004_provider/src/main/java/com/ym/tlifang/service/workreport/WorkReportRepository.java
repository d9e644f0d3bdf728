/*
 * Queries WorkReport rows that hang off a detail through detailId and are split by the flags tab,
 * receiveType, sendOut and looked. Per-detail lookups return a detail's row sets. Paged queries
 * filter by company and by receiver or sender, newest id first. Every query skips rows whose
 * delFlag is true.
 */
package com.ym.tlifang.service.workreport;

import com.ym.tlifang.workreport.WorkReport;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * Derived queries using TabTrue skip rows whose tab is null, but findSent keeps them. Unlike the
 * sendOut-false query, findSent also requires sendOut to be true.
 */
public interface WorkReportRepository extends JpaRepository<WorkReport, Long> {

    WorkReport findByIdAndDelFlagFalse(Long id);

    /**
     * This is a single-result query, so a detail with more than one matching live row makes it
     * throw rather than pick a row.
     */
    WorkReport findByDetailIdAndTabTrueAndReceiveTypeTrueAndDelFlagFalse(Long detailId);

    List<WorkReport> findByDetailIdAndTabFalseAndDelFlagFalse(Long detailId);

    List<WorkReport> findByDetailIdAndReceiveTypeFalseAndDelFlagFalse(Long detailId);

    List<WorkReport> findByDetailIdAndReceiveTypeTrueAndDelFlagFalse(Long detailId);

    Page<WorkReport> findByCompanyIdAndReceiveIdAndSendOutTrueAndReceiveTypeTrueAndDelFlagFalseOrderByIdDesc(Long companyId, Long receiveId, Pageable pageable);

    /**
     * The same as the query above, narrowed to the given value of looked.
     */
    Page<WorkReport> findByCompanyIdAndReceiveIdAndLookedAndSendOutTrueAndReceiveTypeTrueAndDelFlagFalseOrderByIdDesc(Long companyId, Long receiveId, Boolean looked, Pageable pageable);

    Page<WorkReport> findByCompanyIdAndReceiveIdAndSendOutTrueAndReceiveTypeFalseAndDelFlagFalseOrderByIdDesc(Long companyId, Long receiveId, Pageable pageable);

    /**
     * The sendOut-false counterpart, which requires both tab and receiveType to be true.
     */
    Page<WorkReport> findByCompanyIdAndSendIdAndSendOutFalseAndTabTrueAndReceiveTypeTrueAndDelFlagFalseOrderByIdDesc(Long companyId, Long sendId, Pageable pageable);

    /**
     * 发件：主收件人的汇报与转发的汇报（副收件人、抄送不重复列出）
     */
    @Query("select w from WorkReport w where w.companyId = ?1 and w.sendId = ?2 and w.sendOut = true and w.receiveType = true"
            + " and (w.tab is null or w.tab = true) and w.delFlag = false order by w.id desc")
    Page<WorkReport> findSent(Long companyId, Long sendId, Pageable pageable);
}
