/*
 * Declares the position operations for a company. Lookups are keyed by companyId and departmentId,
 * together with an id, a name or a mongodbId, and they return CompanyPosition objects or lists of
 * them directly. The two update methods return their outcome inside a ResultModel. updatePosition
 * takes a PositionAddDel batch and a String type whose values the signature does not restrict.
 * updatePositionSetting takes an existing CompanyUserRelation and a CompanyPosition, and hands
 * back a relation in its ResultModel.
 */
package com.ym.tlifang.service.company;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.company.CompanyPosition;
import com.ym.tlifang.company.CompanyUserRelation;
import com.ym.tlifang.model.company.PositionAddDel;

import java.util.List;

public interface CompanyPositionService {

    /**
     * 保存
     */
    CompanyPosition save(CompanyPosition companyPosition);

    /**
     * 通过 id companyid  departmentId查询
     */
    CompanyPosition findByIdAndCompanyIdAndDepartmentIdAndDelFlag(Long id, Long companyId, Long departmentId);

    /**
     * 通过 companyid  departmentId
     */
    CompanyPosition findByCompanyIdAndDepartmentIdAndName(Long companyId, Long departmentId, String name);

    /**
     * 通过 companyid  departmentId
     */
    CompanyPosition findByCompanyIdAndDepartmentIdAndId(Long companyId, Long departmentId,
                                                        Long id);

    /**
     * 通过 companyid  departmentId
     */
    List<CompanyPosition> findByCompanyIdAndDepartmentId(Long companyId, Long departmentId);

    /**
     * 通过 companyid
     */
    List<CompanyPosition> findByCompanyIdAndDelFlagFalse(Long companyId);

    /**
     * 查找
     */
    CompanyPosition findByCompanyIdAndMongodbId(Long companyId, String mongodbId);

    /**
     * 批量增加职位或删除职位
     */
    ResultModel<CompanyPosition> updatePosition(PositionAddDel positionAddDel, Long companyId, String type);

    /**
     * 设置职位权限
     */
    ResultModel<CompanyUserRelation> updatePositionSetting(CompanyUserRelation oldCompanyUserRelation, CompanyPosition positionGroup);

}
