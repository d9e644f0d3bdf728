/*
 * Repository for user relations to company departments, returning either a user's live relations
 * in a company, possibly several, or the single live relation with a given executive value in a
 * department.
 */
package com.ym.tlifang.service.company;

import com.ym.tlifang.company.CompanyUserRelation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CompanyUserRelationRepository extends JpaRepository<CompanyUserRelation, Long> {

    List<CompanyUserRelation> findByUserIdAndCompanyIdAndDelFlagFalse(Long userId, Long companyId);

    CompanyUserRelation findByExecutiveAndDepartmentIdAndDelFlagFalse(String executive, Long departmentId);
}
