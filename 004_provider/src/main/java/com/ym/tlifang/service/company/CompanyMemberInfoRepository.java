/*
 * Repository for a member's info in a company, matched on an exact status string; if more than one
 * live row matches, Spring Data throws instead of picking one.
 */
package com.ym.tlifang.service.company;

import com.ym.tlifang.company.CompanyMemberInfo;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CompanyMemberInfoRepository extends JpaRepository<CompanyMemberInfo, Long> {

    CompanyMemberInfo findByCompanyIdAndUserIdAndStatusAndDelFlagFalse(Long companyId, Long userId, String status);
}
