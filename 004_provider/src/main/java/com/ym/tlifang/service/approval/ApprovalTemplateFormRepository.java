package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateForm;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface ApprovalTemplateFormRepository extends JpaRepository<ApprovalTemplateForm, Long> {

    ApprovalTemplateForm findByIdAndDelFlagFalse(Long id);

    List<ApprovalTemplateForm> findByTemplateIdAndDelFlagFalse(Long templateId);

    @Query("select f.id from ApprovalTemplateForm f where f.templateId = ?1 and f.delFlag = false")
    List<Long> findIdsByTemplateId(Long templateId);
}
