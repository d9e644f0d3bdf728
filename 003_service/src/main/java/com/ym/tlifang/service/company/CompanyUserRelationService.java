/*
 * Declares lookups over CompanyUserRelation records, keyed by userId, companyId, departmentId and
 * positionId, plus one save. Most methods return relations or lists of them. A few return only
 * derived values: department or position names, a Boolean flag, or a member count.
 */
package com.ym.tlifang.service.company;

import com.ym.tlifang.company.CompanyUserRelation;

import java.util.List;

public interface CompanyUserRelationService {

    /**
     * 保存
     */
     CompanyUserRelation save(CompanyUserRelation companyUserRelation);

    /**
     * 通过companyId 和 departmentId找到所有的ownerId
     */
    List<CompanyUserRelation> findByCompanyIdAndDepartmentId(Long companyId,Long departmentId);

    /**
     * Returns a single relation for the company, department and position triple, whereas the
     * lookup by company and department alone returns a list.
     */
    CompanyUserRelation findByCompanyIdAndDepartmentIdAndPositionId(Long companyId,Long departmentId,Long positionId);

    /**
     * 找到departmentId
     */
    List<CompanyUserRelation> findByUserId(Long userId);

    /**
     * 找到departmentId
     */
    CompanyUserRelation findByUserIdAndCompanyIdAndDepartmentId(Long userId,Long companyId,Long departmentId);

    /**
     * companyId
     */
    Boolean findFlagByUserIdAndCompanyId(Long userId,Long companyId);

    List<CompanyUserRelation> findAllByCompanyId(Long companyId);

    List<String> findDepartmentByCompanyId(Long companyId,Long userId);

    /**
     * 通过userId
     */
    List<CompanyUserRelation> findByUserIdAndCompanyIdAndDelFlagFalse(Long userId,Long companyId);

    CompanyUserRelation findByExecutiveAndDepartmentIdAndDelFlagFalse(String executive,Long departmentId);

    List<CompanyUserRelation> findByPositionIdAndDelFlagFalse(Long positionId);

    /**
     * Returns a boxed Integer, so unboxing a null result into an int would throw
     * NullPointerException.
     */
    Integer findNumberOfMembers(Long companyId,Long partmentId);

    String findPositionNameByUserIdAndCompanyId(Long userId, Long comId);

    /**
     * List counterpart of the single-String position-name lookup for the same userId and comId.
     */
    List<String> findPositionNameListByUserIdAndCompanyId(Long userId, Long comId);
}
