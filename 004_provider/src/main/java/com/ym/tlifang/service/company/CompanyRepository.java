/*
 * Repository that looks up a company by id and returns null when it is missing or soft-deleted.
 */
package com.ym.tlifang.service.company;

import com.ym.tlifang.company.Company;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CompanyRepository extends JpaRepository<Company, Long> {

    Company findByIdAndDelFlagFalse(Long id);
}
