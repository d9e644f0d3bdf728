/*
 * Dubbo-exported Spring bean answering company membership questions through one injected
 * repository. The member lookup passes the caller's status straight to the repository. The power
 * check fixes the status to the audit-adopted type and then reads the member's role flag. Neither
 * method keeps state between calls, so they can be used in any order.
 */
package com.ym.tlifang.service.company;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.model.company.AccountSearchModel;
import com.ym.tlifang.user.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class CompanyMemberInfoServiceImpl implements CompanyMemberInfoService {

    /**
     * Field injection by Spring. The lookups below depend on it being set by the container.
     */
    @Autowired
    private CompanyMemberInfoRepository companyMemberInfoRepository;

    @Override
    public CompanyMemberInfo save(CompanyMemberInfo companyMemberInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CompanyMemberInfo findByCompanyIdAndUserIdAndStatus(Long companyId, Long userId, String powerType) {
        // The powerType argument is passed as the status of the repository query, and whatever the
        // repository returns for no match, null included, is passed back unchanged.
        return companyMemberInfoRepository.findByCompanyIdAndUserIdAndStatusAndDelFlagFalse(companyId, userId, powerType);
    }

    @Override
    public String findManagerByCompanyIdAndUserIdAndStatus(Long companyId, Long userId, String powerType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<CompanyMemberInfo> findByCompanyId(Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<CompanyMemberInfo> findByCompanyIdAndStatus(Long companyId, String powerType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CompanyMemberInfo findByIdAndDelFlag(Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<CompanyMemberInfo> findByUserIdAndStatus(Long userId, String status) {
        throw new UnsupportedOperationException();
    }

    /**
     * 无权限：不是该公司审核通过的所有者或管理员（角色 0、1）时为 true
     */
    @Override
    public Boolean noPower(Long companyId, Long userId) {
        // Only memberships in the adopt audit status are looked up, so a pending or rejected
        // membership finds nothing here and counts as no power.
        CompanyMemberInfo companyMemberInfo = companyMemberInfoRepository.findByCompanyIdAndUserIdAndStatusAndDelFlagFalse(companyId, userId, Constants.AuditStatus.adopt.getType());
        // Role flags are compared as strings with the constant on the left, so a null role flag
        // also means no power. Example: flag "1" gives !(false || true) = false, so the user has
        // power; flag "2" gives !(false || false) = true, so the user has none.
        return companyMemberInfo == null || !("0".equals(companyMemberInfo.getRoleFlag()) || "1".equals(companyMemberInfo.getRoleFlag()));
    }

    @Override
    public AccountSearchModel queryInfo(User user, Boolean isGetJg) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<CompanyMemberInfo> createMember(Company company, User user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Company createCompanyMemberInfo(User user, Company company, Long parentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Company> updateAuditCompanyMember(User user, CompanyMemberInfo companyMemberInfo, String status, String jsonMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public CompanyMemberInfo updateCompanyMember(CompanyMemberInfo oldCompanyMemberInfo, CompanyMemberInfo newCompanyMemberInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<CompanyMemberInfo> deleteCompanyMember(User loginUser, User user, CompanyMemberInfo companyMemberInfo, String jsonMap) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<User> reduceCompanyMember(User loginUser, CompanyMemberInfo companyMemberInfo, Long companyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<CompanyMemberInfo> updateManager(User loginUser, CompanyMemberInfo companyMemberInfo, String owner) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Long> findByParams(Long companyId, String roleFlag, String departmentIds) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int findByCompanyCount(Long companyId) {
        throw new UnsupportedOperationException();
    }
}
