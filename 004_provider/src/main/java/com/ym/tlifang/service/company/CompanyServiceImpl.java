/*
 * Dubbo-exported company service backed by the company repository. findById is the one method that
 * reads data: it returns the company, or null when the company is missing or soft-deleted. save,
 * the other lookups and the create, update and delete operations for companies and departments all
 * throw UnsupportedOperationException, so a caller that reaches them fails at once instead of
 * getting an empty result.
 */
package com.ym.tlifang.service.company;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.company.Company;
import com.ym.tlifang.company.CompanyMemberInfo;
import com.ym.tlifang.company.CompanyUserRelation;
import com.ym.tlifang.model.company.CompanyInformationModel;
import com.ym.tlifang.model.company.CompanyModel;
import com.ym.tlifang.model.company.DepartmentAddDelModel;
import com.ym.tlifang.model.company.PositionAddDel;
import com.ym.tlifang.user.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class CompanyServiceImpl implements CompanyService {

    @Autowired
    private CompanyRepository companyRepository;

    @Override
    public Company save(Company company) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Company findById(Long id) {
        // An absent company and a soft-deleted company both give null, so the caller cannot tell
        // which case occurred.
        return companyRepository.findByIdAndDelFlagFalse(id);
    }

    @Override
    public int findByOwnerId(Long ownerId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Company> findByIdIn(List<Long> ids) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Company findByDepartmentId(Long departmentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Company findByIdAndParentId(Long id, Long parentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Company> findByParentIdsLikeAndDelFlagFalse(String parentIds) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Company findByNameAndParentId(String name, Long parentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Company> findByDelFlagFalse() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Long> findCompanyIds() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Company findByOwnerIdAndId(Long ownerId, Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Company findByMongodbId(String mongodbId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Company> findByParentIdsLikeAndOwnerIdAndDelFlagFalse(String parentIds, Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Company createCompany(User user, Company company, String companyLogo, String shopLogo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Company> updateCompany(Company company, Company newCompany) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Company> updateCompanyShift(User user, Company newCompany, CompanyModel companyModel, CompanyMemberInfo companyMemberInfo, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Company> deleteCompany(Company company, User user, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Company> createDepartment(Company company, PositionAddDel positionAddDel, Company department, Long venueId, String wxId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<List<CompanyUserRelation>> updateDepartmentMember(DepartmentAddDelModel departmentAddDelModel, Long companyId, Long venueId, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Company> updateDepartment(Long userId, Long companyId, Long departmentId, Company company, Company newCompany, String wxId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<Company> deleteDepartment(Long userId, Long departmentId, String status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Company> findByParentIdAndDelFlagFalse(Long parentId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<CompanyInformationModel> queryCompanyInformation(Long userId, String wxId) {
        throw new UnsupportedOperationException();
    }
}
