/*
 * Declares company operations in which departments are also Company objects: the department
 * methods take and return Company, and findByDepartmentId maps a department id back to a Company.
 * Plain lookups by id, owner, name, parentId, a parentIds string or mongodbId return entities or
 * lists. The create, update and delete calls for companies and departments return ResultModel.
 * Several of the mutating methods take a User or a userId plus a String status or wxId alongside
 * the entities, so caller identity and these strings travel as arguments. findByOwnerId returns a
 * primitive int, so it can never yield null.
 */
package com.ym.tlifang.service.company;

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

public interface CompanyService {

    /**
     * 保存
     */
    Company save(Company company);

    /**
     * The signature returns a Company reference, so nothing in it rules out a null result for an
     * id that does not exist.
     */
    Company findById(Long id);

    /**
     * @param ownerId
     */
    int findByOwnerId(Long ownerId);

    /**
     * 根据ID集合进行查询
     */
    List<Company> findByIdIn(List<Long> ids);

    /**
     * 通过departmentId查询
     */
    Company findByDepartmentId(Long departmentId);

    /**
     * 通过id、parentId查询对象
     */
    Company findByIdAndParentId(Long id, Long parentId);

    /**
     * 通过parentIds 查询
     */
    List<Company> findByParentIdsLikeAndDelFlagFalse(String parentIds);

    /**
     * 通过name 和parentId 查询
     */
    Company findByNameAndParentId(String name, Long parentId);

    /**
     * 有效的team
     */
    List<Company> findByDelFlagFalse();

    /**
     * id集合
     */
    List<Long> findCompanyIds();


    /**
     * 查询
     */
    Company findByOwnerIdAndId(Long ownerId, Long id);

    /**
     * 通过Id
     */
    Company findByMongodbId(String mongodbId);

    /**
     * 根据用户id
     */
    List<Company> findByParentIdsLikeAndOwnerIdAndDelFlagFalse(String parentIds, Long id);

    /**
     * 创建团队
     */
    Company createCompany(User user, Company company, String companyLogo, String shopLogo);

    /**
     * 修改团队信息
     */
    ResultModel<Company> updateCompany(Company company, Company newCompany);

    /**
     * Takes both a Company and a CompanyModel describing the new state, plus CompanyMemberInfo and
     * a free-form String status. It declares no checked exceptions, so outcomes come back in the
     * ResultModel or as unchecked exceptions.
     */
    ResultModel<Company> updateCompanyShift(User user, Company newCompany, CompanyModel companyModel,
                                            CompanyMemberInfo companyMemberInfo, String status);

    /**
     * Needs the acting User and a String status besides the Company. Like the other mutators, it
     * returns ResultModel<Company> and declares no checked exception.
     */
    ResultModel<Company> deleteCompany(Company company, User user, String status);

    /**
     * 创建分级
     */
    ResultModel<Company> createDepartment(Company company, PositionAddDel positionAddDel,
                                          Company department, Long venueId, String wxId);

    /**
     * 添加分级管理员
     */
    ResultModel<List<CompanyUserRelation>> updateDepartmentMember(DepartmentAddDelModel departmentAddDelModel, Long companyId, Long venueId, String type);

    /**
     * 修改分级
     */
    ResultModel<Company> updateDepartment(Long userId, Long companyId, Long departmentId, Company company,
                                          Company newCompany, String wxId);

    /**
     * 删除分级
     */
    ResultModel<Company> deleteDepartment(Long userId,  Long departmentId, String status);

    /**
     * 通过parentId查询
     *
     * @param parentId parentId
     */
    List<Company> findByParentIdAndDelFlagFalse(Long parentId);

    /**
     * 企业信息
     */
    ResultModel<CompanyInformationModel> queryCompanyInformation(Long userId, String wxId);
}
