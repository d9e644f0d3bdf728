package com.ym.tlifang.service.approval;

import com.ym.tlifang.approval.ApprovalTemplateFormType;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface ApprovalTemplateFormTypeRepository extends JpaRepository<ApprovalTemplateFormType, Long> {

    ApprovalTemplateFormType findByIdAndDelFlagFalse(Long id);

    List<ApprovalTemplateFormType> findByTemplateFormIdAndDelFlagFalse(Long templateFormId);

    @Query("select t.id from ApprovalTemplateFormType t where t.templateFormId = ?1 and t.delFlag = false")
    List<Long> findIdsByTemplateFormId(Long templateFormId);
}
