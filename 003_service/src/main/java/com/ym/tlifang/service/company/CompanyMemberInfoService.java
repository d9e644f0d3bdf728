/*
 * Declares the service contract for company membership records (CompanyMemberInfo): saving them,
 * and looking them up by company, user, record id and a String status or power-type filter. It
 * also declares a Boolean permission check and an account summary built for a user. Membership
 * changes include creating, auditing, editing, deleting and removing members, and changing a
 * member's position. Most of these take the acting User and return a ResultModel wrapper instead
 * of the bare entity.
 */
package com.ym.tlifang.service.company;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.model.company.AccountSearchModel;
import com.ym.tlifang.user.User;

import java.util.List;

/**
 * Lookups return the entity or list directly, while the write operations return ResultModel, so
 * callers of those must read the outcome from the wrapper.
 */
public interface CompanyMemberInfoService {
    /**
     * 保存info
     */
    CompanyMemberInfo save(CompanyMemberInfo companyMemberInfo);

    /**
     * 通过companyId 和 userId 找到权限
     *
     * @param companyId
     * @param userId
     */
    CompanyMemberInfo findByCompanyIdAndUserIdAndStatus(Long companyId, Long userId, String powerType);

    /**
     * 通过companyId 和 userId 找到权限
     *
     * @param userId
     */
    String findManagerByCompanyIdAndUserIdAndStatus(Long companyId, Long userId, String powerType);

    /**
     * 通过companyId 找到成员
     *
     * @param companyId
     */
    List<CompanyMemberInfo> findByCompanyId(Long companyId);

    /**
     * A narrower form of findByCompanyId: the extra String, passed as powerType, filters the
     * company's member records before the list is returned.
     */
    List<CompanyMemberInfo> findByCompanyIdAndStatus(Long companyId, String powerType);

    /**
     * 通过id 找到成员
     */
    CompanyMemberInfo findByIdAndDelFlag(Long companyId);

    /**
     * 通过userId 找到成员
     *
     * @param userId
     */
    List<CompanyMemberInfo> findByUserIdAndStatus(Long userId, String status);

    /**
     * 根据companyId和userId查找是否没有权限（不是公司所有者或管理员）
     *
     * @param companyId
     * @param userId
     */
    Boolean noPower(Long companyId, Long userId);

    /**
     * 查找用户的账号信息
     *
     * @param user
     * @param isGetJg 是否要查询机构账号数据
     */
    AccountSearchModel queryInfo(User user, Boolean isGetJg);

    //创建成员
    ResultModel<CompanyMemberInfo> createMember(Company company, User user);

    /**
     * 保存或更新企业人员信息
     *
     * @param user
     * @param company
     */
    Company createCompanyMemberInfo(User user, Company company, Long parentId);

    /**
     * 审核团队成员
     */
    ResultModel<Company> updateAuditCompanyMember(User user, CompanyMemberInfo companyMemberInfo, String status, String jsonMap);

    /**
     * 修改CompanyMemberInfo
     */
    CompanyMemberInfo updateCompanyMember(CompanyMemberInfo oldCompanyMemberInfo, CompanyMemberInfo newCompanyMemberInfo);

    /**
     * 删除团队成员
     */
    ResultModel<CompanyMemberInfo> deleteCompanyMember(User loginUser, User user, CompanyMemberInfo companyMemberInfo, String jsonMap);

    /**
     * 移除团队成员
     */
    ResultModel<User> reduceCompanyMember(User loginUser, CompanyMemberInfo companyMemberInfo, Long companyId);

    /**
     * 更改职位
     */
    ResultModel<CompanyMemberInfo> updateManager(User loginUser, CompanyMemberInfo companyMemberInfo, String owner);

    /**
     * Department ids arrive as one String rather than a collection, so callers must encode them in
     * the format the implementation parses. The result is a list of Long values, not member
     * records.
     */
    List<Long> findByParams(Long companyId, String roleFlag, String departmentIds);

    /**
     * Returns a primitive int, so the count can never be null, unlike the Boolean and Integer
     * wrappers used elsewhere in these services.
     */
    int findByCompanyCount(Long companyId);

}
