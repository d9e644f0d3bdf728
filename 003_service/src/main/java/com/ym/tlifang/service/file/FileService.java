/*
 * Declares file storage operations over FileEntity files and FileFolderEntity folders. Many
 * lookups and edits take a Long key id together with a String type as their scope, alongside a
 * folder or parent id. Deleting, moving, renaming, adding and updating report their outcome
 * through ResultModel, and repeatFileCheck answers a duplicate-name check with a String. Searches
 * by keyword, by storage id string and by folder return entities or mixed lists of Object.
 * saveAllFold and updateAll work on whole folder lists.
 */
package com.ym.tlifang.service.file;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.file.FileEntity;
import com.ym.tlifang.file.FileFolderEntity;
import com.ym.tlifang.model.file.NewMoveFileAndFolderModel;
import com.ym.tlifang.model.file.UpdateFileNameModel;
import com.ym.tlifang.user.User;

import java.util.List;

/**
 * Mixed file and folder results come back as List of Object, so callers must check each element's
 * type before casting.
 */
public interface FileService {

    /**
     * Declared with the same parameter and return type as save; nothing here distinguishes the
     * two, so check the implementation before switching a caller from one to the other.
     */
    FileEntity sava(FileEntity fileEntity);

    /**
     * Returns a FileEntity, so callers should keep using the returned instance rather than assume
     * the argument they passed was changed in place.
     */
    FileEntity save(FileEntity fileEntity);

    /**
     * 查询(文件/文件夹)
     */
    List<Object> findByFolderIdObject(Long parentId, Long keyId, Long userId);


    /**
     *  文件
     */
    FileEntity findByNameAndFolderId(String fileName, Long keyId);


    /**
     * ID
     */
    FileEntity findById(Long fileId);


    /**
     * 删除
     */
    ResultModel newDeleteFileAndFileFolder(Long operatorId,Long[] fileIds,Long[] fileFolderIds,Long keyId,Long userId, String type, String remark);

    /**
     * 移动
     */
    ResultModel newMoveFileAndFileFolder(User user , NewMoveFileAndFolderModel newFileAndFolderModel, String type);

    /**
     * 修改文件和文件夹
     */
    ResultModel modifyFileAndFileFolder(Long[] fileIds,Long[] fileFolderIds,Long newParentId,
                                        User user, String type) ;

    /**
     * 查询
     */
    List<FileEntity> findByKeyIdAndTypeAndFolderId(Long folderId,String type);

    /**
     * 查询
     */
    FileEntity findByKeyIdAndTypeAndName(Long rootFolderId,String type,String name);

    /**
     * Unlike findByNameAndFolderId, this also restricts by type and key id, so the same name in
     * the same folder can resolve to a different file, or to none, under another type or key.
     */
    FileEntity findByNameAndFolderIdAndTypeAndKeyId(String name,Long folderId,String type,Long keyId );

    /**
     * Returns plain String names rather than FileEntity records. The third argument is named
     * fromFolderId, and the method name calls it the parent id.
     */
    List<String> findNameByKeyIdAndTypeAndParentId(Long moveTo,String type,Long fromFolderId);

    /**
     * 查询公司
     */
    Integer findCompanyIdCountFileSize(Long object);

    /**
     * 查询
     */
    FileEntity findByMongodbId(String id);

    /**
     * 个人所有查询文件
     */
    List<Object> findByRootParentIdAndNameLike(String parentId ,Long userId, String searchKeyWord,Long folderId);


    /**
     * 判断
     */
    String repeatFileCheck(Long keyId,String type ,Long folderId,String fileName);


    /**
     * 查找
     */
    List<FileEntity> findByFolderId(Long dataId);


    /**
     * 添加文件
     */
    ResultModel<FileEntity> newAddFile(Long keyId,Long folderId,FileEntity fileEntity,String type);

    /**
     * 修改文件名
     */
    ResultModel<FileEntity> newUpdateFileName(Long keyId,UpdateFileNameModel updateFileNameModel,String type);


    /**
     * 修改文件
     */
    ResultModel<FileEntity>  newUpdateFile(Long keyId,Long fileId,FileEntity fileEntity,String type);


    /**
     * 保存所有文件夹
     */
    List<FileFolderEntity> saveAllFold();


    /**
     * 批量更新
     */
    void updateAll(List<FileFolderEntity> fileFolderEntityList);

    /**
     * 根据用户id
     */
    List<FileEntity> findByKeyIdAndTypeAndNameLike(Long userId,String type, String searchKeyWord);

    /**
     *删除个人
     */
    ResultModel delPersonalFileAndFileFolder(Long[] folderIds,Long[] fileIds,String type,Long userId, User user,String status);
}
