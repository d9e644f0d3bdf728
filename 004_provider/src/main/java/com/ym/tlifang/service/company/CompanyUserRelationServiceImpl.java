/*
 * Dubbo-exported service for the links between users and company departments. Only the two
 * delFlag-false lookups reach the repository; save and the remaining queries throw
 * UnsupportedOperationException.
 */
package com.ym.tlifang.service.company;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.company.CompanyUserRelation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class CompanyUserRelationServiceImpl implements CompanyUserRelationService {

    @Autowired
    private CompanyUserRelationRepository companyUserRelationRepository;

    @Override
    public CompanyUserRelation save(CompanyUserRelation companyUserRelation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<CompanyUserRelation> findByCompanyIdAndDepartmentId(Long companyId,Long departmentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CompanyUserRelation findByCompanyIdAndDepartmentIdAndPositionId(Long companyId,Long departmentId,Long positionId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<CompanyUserRelation> findByUserId(Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CompanyUserRelation findByUserIdAndCompanyIdAndDepartmentId(Long userId,Long companyId,Long departmentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Boolean findFlagByUserIdAndCompanyId(Long userId,Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<CompanyUserRelation> findAllByCompanyId(Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> findDepartmentByCompanyId(Long companyId,Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<CompanyUserRelation> findByUserIdAndCompanyIdAndDelFlagFalse(Long userId,Long companyId) {
        // Returns every live relation of the user in the company, or an empty list if there are
        // none.
        return companyUserRelationRepository.findByUserIdAndCompanyIdAndDelFlagFalse(userId, companyId);
    }

    @Override
    public CompanyUserRelation findByExecutiveAndDepartmentIdAndDelFlagFalse(String executive,Long departmentId) {
        // This is a derived single-result query: it returns null when nothing matches, and Spring
        // Data throws when more than one live relation in the department has this executive value.
        return companyUserRelationRepository.findByExecutiveAndDepartmentIdAndDelFlagFalse(executive, departmentId);
    }

    @Override
    public List<CompanyUserRelation> findByPositionIdAndDelFlagFalse(Long positionId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer findNumberOfMembers(Long companyId,Long partmentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String findPositionNameByUserIdAndCompanyId(Long userId, Long comId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<String> findPositionNameListByUserIdAndCompanyId(Long userId, Long comId) {
        throw new UnsupportedOperationException();
    }
}
