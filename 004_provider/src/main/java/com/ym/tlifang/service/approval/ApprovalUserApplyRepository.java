package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalUserApply;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ApprovalUserApplyRepository extends JpaRepository<ApprovalUserApply, Long> {

    List<ApprovalUserApply> findByTemplateIdAndDelFlagFalse(Long templateId);
}
