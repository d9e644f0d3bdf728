/*
 * Repository for approval applications whose JPQL queries build the submitted, approval, related,
 * search and statistics lists for one user inside one company. Each query reaches the company
 * through the apply's template and drops soft-deleted applies. Pending means state '1' or '4', the
 * states the list comments call in approval or transferred. In the three paged list queries, the
 * type argument picks a branch inside a single query, so an unknown type matches no branch and the
 * page comes back empty.
 */
package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalUserApply;
import com.ym.tlifang.model.approval.StatisticsListModel;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * In findApproval, a pending apply counts for a user only when the flow step named by
 * currentProcessId is theirs, while a handled apply needs a flow row of theirs with status true.
 * Each test is an exists subquery, so an apply with several of the user's flow rows still appears
 * once. findRelated accepts a flow row whatever its status and compares its Long type with 0L, 1L
 * and 3L. A null state fails both in and not in, so such applies appear only under type 3.
 */
public interface ApprovalUserApplyRepository extends JpaRepository<ApprovalUserApply, Long> {

    /**
     * Returns the live applies created from one template; no company condition is applied.
     */
    List<ApprovalUserApply> findByTemplateIdAndDelFlagFalse(Long templateId);

    /**
     * Returns null when the apply is missing or soft-deleted.
     */
    ApprovalUserApply findByIdAndDelFlagFalse(Long id);

    /**
     * 我提交的：0 待处理（审批中、转批） 1 已处理 3 全部
     */
    @Query("select a from ApprovalUserApply a where a.userId = ?1 and a.approvalTemplate.companyId = ?2 and a.delFlag = false"
            + " and (?3 = '3' or (?3 = '0' and a.state in ('1', '4')) or (?3 = '1' and a.state not in ('1', '4')))"
            + " order by a.createDate desc")
    Page<ApprovalUserApply> findSubmitted(Long userId, Long companyId, String type, Pageable pageable);

    /**
     * 我审批的：0 待我处理 1 我已处理 2 抄送我 3 待我处理与我已处理
     */
    @Query("select a from ApprovalUserApply a where a.approvalTemplate.companyId = ?2 and a.delFlag = false and ("
            + " ((?3 = '0' or ?3 = '3') and a.state in ('1', '4') and exists (select f.id from ApprovalTemplateFlow f where f.id = a.currentProcessId and f.userId = ?1))"
            + " or ((?3 = '1' or ?3 = '3') and exists (select f.id from ApprovalTemplateFlow f where f.applyId = a.id and f.userId = ?1 and f.status = true))"
            + " or (?3 = '2' and exists (select c.id from ApprovalTemplateCopy c where c.applyId = a.id and c.userId = ?1 and c.delFlag = false)))"
            + " order by a.createDate desc")
    Page<ApprovalUserApply> findApproval(Long userId, Long companyId, String type, Pageable pageable);

    /**
     * 我申请的、我审批的与抄送我的：0 未完结（审批中、转批） 1 已完结 3 全部
     */
    @Query("select a from ApprovalUserApply a where a.approvalTemplate.companyId = ?2 and a.delFlag = false"
            + " and (a.userId = ?1 or exists (select f.id from ApprovalTemplateFlow f where f.applyId = a.id and f.userId = ?1)"
            + " or exists (select c.id from ApprovalTemplateCopy c where c.applyId = a.id and c.userId = ?1 and c.delFlag = false))"
            + " and (?3 = 3L or (?3 = 0L and a.state in ('1', '4')) or (?3 = 1L and a.state not in ('1', '4')))"
            + " order by a.createDate desc")
    Page<ApprovalUserApply> findRelated(Long userId, Long companyId, Long type, Pageable pageable);

    /**
     * Unpaged, so every matching apply is returned: the user's live applies in the company whose
     * content contains the text, with Spring Data wrapping the argument in % on both sides.
     */
    @Query("select a from ApprovalUserApply a where a.userId = ?1 and a.approvalTemplate.companyId = ?2 and a.delFlag = false"
            + " and a.content like %?3% order by a.createDate desc")
    List<ApprovalUserApply> search(Long userId, Long companyId, String content);

    /**
     * 公司的申请统计，条件为空时不限
     */
    @Query(value = "select new com.ym.tlifang.model.approval.StatisticsListModel(a.id, u.id, u.name, u.avatar, a.state, t.name, a.content, a.createDate)"
            + " from ApprovalUserApply a join a.user u join a.approvalTemplate t where t.companyId = ?1 and a.delFlag = false"
            + " and (?2 is null or a.templateId = ?2) and (?3 is null or a.state = ?3)"
            + " and (?4 is null or a.createDate >= ?4) and (?5 is null or a.createDate <= ?5) order by a.createDate desc",
            countQuery = "select count(a) from ApprovalUserApply a join a.approvalTemplate t where t.companyId = ?1 and a.delFlag = false"
            + " and (?2 is null or a.templateId = ?2) and (?3 is null or a.state = ?3)"
            + " and (?4 is null or a.createDate >= ?4) and (?5 is null or a.createDate <= ?5)")
    Page<StatisticsListModel> findStatistics(Long companyId, Long templateId, String state, Date start, Date end, Pageable pageable);
}
