/*
 * Declares folder operations over FileFolderEntity. Lookups run by id, name, mongodbId, parent id
 * or a String parentIds value, and many searches are scoped by a keyId and String type pair that
 * recurs across most methods. Tree and listing calls such as fileFolderTree, folderPersonalTree
 * and getFileAndFolderInfo return ResultModel. Several other methods return untyped
 * Map<String,Object> results whose keys the signatures do not fix. Writes go through save, sava,
 * saveList, updateParentIdsById and autoGenerateFolder; the last takes a root id plus root and
 * child names. addRootFileFolder declares throws Exception, so callers must handle a checked
 * exception.
 */
package com.ym.tlifang.service.file;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.file.FileFolderEntity;
import com.ym.tlifang.model.file.AddRootFileFolderModel;
import com.ym.tlifang.model.file.UpdateFileFolderNameModel;
import com.ym.tlifang.user.User;

import java.util.List;
import java.util.Map;

public interface FileFolderService {
    FileFolderEntity save(FileFolderEntity fileFolderEntity);
    /**
     * Has the same parameter and return types as save, so any implementation must supply both
     * methods.
     */
    FileFolderEntity sava(FileFolderEntity fileFolderEntity);


    /**
     * 通过ID查询
     */
    FileFolderEntity findById(Long Id);


    /**
     * 通过名字查询
     */
    FileFolderEntity findByName(String name);

    /**
     * 通过名字和parentId查询
     */
    FileFolderEntity findByNameAndParentId(String name, Long parentId);

    /**
     * 通过parentId查询
     */
    List<FileFolderEntity> findByChilder(Long parentId);

    /**
     * Takes parentIds as a String rather than a Long id, and returns a list because it may match
     * several folders.
     */
    List<FileFolderEntity> findByParentIdsLike(String parentIds);

    /**
     * 文件夹树形 list
     */
    ResultModel<List<FileFolderEntity>> fileFolderTree(Long keyId ,Long userId,String type);

    /**
     * 文件夹树形 list
     */
    ResultModel<List<FileFolderEntity >> folderPersonalTree(Long keyId, Long fileFolderId,
                                                      String keyWord, String type);


    /**
     * 通过parentId
     */
    List<FileFolderEntity> findByParentIdAndDelFlag(Long parentId);



    /**
     * 通过名字查询
     */
    FileFolderEntity findByKeyIdAndTypeAndParentIdAndName(Long keyId, String type, Long parentId, String name);


    /**
     * 通过keyId查询
     */
    List<String> findNameByKeyIdAndTypeAndParentId(Long keyId, String type, Long parentId);


    /**
     * 自动生成文件夹
     */
    void autoGenerateFolder(Long keyId,String type ,Long fileFolderRootId,
                            String rootName ,String childrenName);

    /**
     * 根据user和keyid
     */
    Map<String,Object> findMapByKeyIdAndTypeAndParentId(User user, Long keyId, String type, Long userId, Long parentId);

    /**
     * 通过parentId
     */
    ResultModel<Map<String, Object>> getFileAndFolderInfo(User user,Long keyId,Long parentId,String type,String searchKeyWord);

    /**
     * 通过ID查询
     */
    FileFolderEntity findByIdAndParentId(Long id, Long parentId,Boolean flag);

    /**
     * 通过ID查询
     */
    FileFolderEntity findByMongodbId(String id);

    /**
     * 根据id 修改
     */
    void updateParentIdsById(Long id,String parentIds);

    /**
     * 通过ID查询
     */
    Map<String,Object> findByRootParentIdAndName(Long rootParentId,String searchKeyWord,Long userId);


    /**
     * 添加根文件夹
     */
    ResultModel addRootFileFolder(AddRootFileFolderModel addRootFileFolderModel, String type) throws Exception;

    /**
     * 修改文件夹名称
     */
    ResultModel<FileFolderEntity> newUpdateFileFolder(Long userId,UpdateFileFolderNameModel updateFileFolderNameModel,String type);

    /**
     * 文件夹
     */
     Map<String,Object> findByKeyIdAndTypeAndName(Long userId,String type,String name);

    /**
     * Keyword search scoped by userId and type that returns entities, whereas
     * findByKeyIdAndTypeAndName returns a Map.
     */
    List<FileFolderEntity> findByKeyIdAndTypeAndNameLike(Long userId, String type, String searchKeyWord);

    /**
     * Batch counterpart of save, taking and returning a list of entities.
     */
    List<FileFolderEntity> saveList(List<FileFolderEntity> fileFolderEntityList);

    /**
     * Each row is an untyped Object array, so callers must cast its elements by position.
     */
    List<Object[]> findAllFirstFileFolder();
}
