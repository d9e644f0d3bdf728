package com.ym.tlifang.service.company;

import com.ym.tlifang.company.CompanyUserRelation;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CompanyUserRelationRepository extends JpaRepository<CompanyUserRelation, Long> {

    CompanyUserRelation findByExecutiveAndDepartmentIdAndDelFlagFalse(String executive, Long departmentId);
}
