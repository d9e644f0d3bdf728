/*
 * Declares folder permission operations keyed by fileFolderId, userId and a String powerType.
 * Lookups return single entities or lists, and findAdminUserByFileFolderIdAndPowerType returns a
 * FileFolderAdminInfoModel. Change operations report through a Boolean, an int, void or a
 * ResultModel. Several ResultModel methods use the raw type, so the signature does not fix their
 * payload type. updateUserPower declares throws Exception, so every caller must handle or rethrow
 * a checked exception. setFileFolderPower takes no arguments at all.
 */
package com.ym.tlifang.service.file;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.file.FileFolderPowerEntity;
import com.ym.tlifang.model.file.FileFolderAdminInfoModel;
import com.ym.tlifang.model.file.FileFolderPowerInfoReturn;
import com.ym.tlifang.model.file.SaveAddAndDelUserPower;
import com.ym.tlifang.model.file.SaveFileFolderPowerModel;
import com.ym.tlifang.user.User;

import java.util.List;

public interface FileFolderPowerService {
    /**
     * Takes the delete flag as an explicit String argument, unlike the other lookups here, which
     * take none.
     */
    List<FileFolderPowerEntity> findByUserIdAndPowerTypeAndDelFlagFalse(Long userId, String powerType, String delFlag);

    /**
     * 查询
     */
    FileFolderPowerEntity findByFileFolderIdAndUserIdAndPowerTypeAndDelFlagFalse(Long fileFolderId, Long userId, String powerType);

    /**
     * 查询
     */
    FileFolderPowerEntity findFirstByFileFolderIdAndPowerTypeNotAndDelFlagFalseOrderByPowerTypeAsc(Long fileFolderId, String powerType);

    /**
     * fileFolderId
     */
    FileFolderPowerEntity findByFileFolderIdAndPowerTypeZeroAndDelFlagFalse(Long fileFolderId);

    /**
     * 查找管理员
     */
    FileFolderAdminInfoModel findAdminUserByFileFolderIdAndPowerType(Long fileFolderId);

    /**
     * Takes and returns a FileFolderPowerEntity; the signature does not say whether the two are
     * the same instance.
     */
    FileFolderPowerEntity saveEntity(FileFolderPowerEntity fileFolderPowerEntity);

    /**
     * fileFolderId
     */
    List<FileFolderPowerEntity> findByFileFolderIdAndDelFlagFalse(Long fileFolderId);

    /**
     * fileFolderId
     */
    FileFolderPowerEntity findByFileFolderIdAndUserIdAndDelFlagFalse(Long fileFolderId, Long userId);

    /**
     * 更改
     */
    Boolean delFileFolderPower(Long fileFolderId, Long userId);

    /**
     * 更改
     */
    void deleteFolderPower(Long fileFolderId);

    /**
     * 保存
     */
    int saveOrUpdateFileFolderPower(Long fileFolderId, Long userId, String powerType);
/**
 * 操作人员
 */
    ResultModel updateUser(Long fileFolderId,SaveAddAndDelUserPower saveAddAndDelUserPower,String type);

    /**
     * 新增用户权限
     */
    ResultModel updateUserPower(Long fileFolderId, SaveFileFolderPowerModel saveFileFolderPowerModel, String type) throws Exception;

    /**
     * 查找用户
     */
    ResultModel<FileFolderPowerInfoReturn> userPowerInfo(User user, Long fileFolderId, String type);

    /**
     * 离开或删除文件夹权限
     */
    ResultModel exitFileFolder(Long fileFolderId, Long userId, String type);

    /**
     * 设置文件夹权限
     */
    ResultModel setFileFolderPower();
}
