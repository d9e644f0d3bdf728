/*
 * Dubbo-exported Spring bean that records activity entries through one injected repository. The
 * general save forwards to the task save with a null description. The task save copies each
 * argument into a new entity and stores the three enum arguments by their constant names. It
 * returns what the repository gives back from saving.
 */
package com.ym.tlifang.service.system;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.model.sys.DynamicModel;
import com.ym.tlifang.system.DynamicEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class DynamicServiceImpl implements DynamicService {

    @Autowired
    private DynamicRepository dynamicRepository;

    @Override
    public DynamicEntity saveSendDynamic(DynamicEntity dynamic) {
        throw new UnsupportedOperationException();
    }

    /**
     * 保存动态
     */
    @Override
    public DynamicEntity saveDynamic(Long userId, Constants.DynamicParentType parentType, Long parentId, Constants.DynamicOriginatorType originatorType, Long originatorId, String content, Constants.DynamicActionType actionType, String contentEnglish) {
        // Same fields as saveTaskDynamic, with null for the description, so both save paths build
        // the entity in one place.
        return saveTaskDynamic(userId, parentType, parentId, originatorType, originatorId, content, actionType, null, contentEnglish);
    }

    @Override
    public DynamicEntity saveUserDynamic(DynamicEntity dynamic) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo findByParentTypeAndParentTypeId(Long companyId, String parentType, Long parentTypeId, Integer pageNum, Integer pageSize, String actionType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo findByParentTypeAndParentTypeIdAndOriginatorType(Long companyId, String parentType, Long parentTypeId, String originatorType, Integer pageNum, Integer pageSize, String actionType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo findByUserId(Long userId, Integer pageNum, Integer pageSize) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo findByUserIdAndCompanyId(Long userId, Long companyId, Integer pageNum, Integer pageSize, String actionType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo findByUserIdAndCompanyIdAndProject(Long userId, Long companyId, Integer pageNum, Integer pageSize, String actionType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PageInfo<DynamicModel> findByTaskId(Long taskId, Integer pageNum, Integer pageSize, String actionType) {
        throw new UnsupportedOperationException();
    }

    /**
     * 保存任务动态
     */
    @Override
    public DynamicEntity saveTaskDynamic(Long userId, Constants.DynamicParentType parentType, Long parentId, Constants.DynamicOriginatorType originatorType, Long originatorId, String content, Constants.DynamicActionType actionType, String description, String contentEnglish) {
        // A fresh entity is built on every call, so each call saves a new record rather than
        // changing an existing one.
        DynamicEntity dynamic = new DynamicEntity();
        dynamic.setUserId(userId);
        // name() stores the enum constant's identifier, so renaming a constant changes the text
        // written and no longer matches rows saved earlier. A null parentType throws
        // NullPointerException here.
        dynamic.setParentType(parentType.name());
        dynamic.setParentTypeId(parentId);
        // Stored by constant name like parentType, and a null originatorType likewise throws
        // NullPointerException.
        dynamic.setOriginatorType(originatorType.name());
        dynamic.setOriginatorId(originatorId);
        dynamic.setContent(content);
        // A null actionType throws NullPointerException before anything is saved.
        dynamic.setActionType(actionType.name());
        dynamic.setDescription(description);
        dynamic.setContentEnglish(contentEnglish);
        // The repository's returned entity is passed back, not the local instance.
        return dynamicRepository.save(dynamic);
    }
}
