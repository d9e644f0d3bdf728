/*
 * Declares how activity records (DynamicEntity) are saved and read back in pages. Records can be
 * looked up by parent object, originator, user, company or task.
 */
package com.ym.tlifang.service.system;

import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.model.sys.DynamicModel;
import com.ym.tlifang.system.DynamicEntity;

public interface DynamicService {
    DynamicEntity saveSendDynamic(DynamicEntity dynamic);

    /**
     * English text travels in its own contentEnglish argument. The parent, originator and action
     * kinds are the Constants enums.
     */
    DynamicEntity saveDynamic(Long userId, Constants.DynamicParentType parentType, Long parentId, Constants.DynamicOriginatorType originatorType, Long originatorId, String content, Constants.DynamicActionType actionType, String contentEnglish);

    DynamicEntity saveUserDynamic(DynamicEntity dynamic);

    /**
     * Here, unlike in the save methods, the parent type and action type are plain Strings. Paging
     * uses pageNum and pageSize.
     */
    PageInfo findByParentTypeAndParentTypeId(Long companyId, String parentType, Long parentTypeId, Integer pageNum, Integer pageSize, String actionType);

    PageInfo findByParentTypeAndParentTypeIdAndOriginatorType(Long companyId, String parentType, Long parentTypeId, String originatorType, Integer pageNum, Integer pageSize, String actionType);

    PageInfo findByUserId(Long userId, Integer pageNum, Integer pageSize);

    PageInfo findByUserIdAndCompanyId(Long userId, Long companyId, Integer pageNum, Integer pageSize, String actionType);

    PageInfo findByUserIdAndCompanyIdAndProject(Long userId, Long companyId, Integer pageNum, Integer pageSize, String actionType);

    PageInfo<DynamicModel> findByTaskId(Long taskId, Integer pageNum, Integer pageSize, String actionType);

    /**
     * Takes the same arguments as saveDynamic plus a description, which comes before
     * contentEnglish.
     */
    DynamicEntity saveTaskDynamic(Long userId, Constants.DynamicParentType parentType, Long parentId, Constants.DynamicOriginatorType originatorType, Long originatorId, String content, Constants.DynamicActionType actionType, String description, String contentEnglish);
}
