/*
 * Dubbo-exported Spring bean that stores and looks up file records through one injected
 * repository. Saving, lookup by id, and lookup by name, folder, type and key pass straight to
 * repository calls named for an unset delete flag. The rename check loads the names of all
 * undeleted files of a key and type in the target folder into a set. It hands that set and the
 * wanted name to StringUtils.repeatName and returns its result. A folder id of 0 is mapped to a
 * null folder id first, so root-level files are matched.
 */
package com.ym.tlifang.service.file;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.file.FileEntity;
import com.ym.tlifang.file.FileFolderEntity;
import com.ym.tlifang.model.file.NewMoveFileAndFolderModel;
import com.ym.tlifang.model.file.UpdateFileNameModel;
import com.ym.tlifang.user.User;
import com.ym.tlifang.util.StringUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class FileServiceImpl implements FileService {

    /**
     * Field injection by Spring. Every working method here reads through this repository.
     */
    @Autowired
    private FileRepository fileRepository;

    @Override
    public FileEntity sava(FileEntity fileEntity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileEntity save(FileEntity fileEntity) {
        // Returns the repository's result rather than the argument, so callers should keep the
        // returned entity after saving.
        return fileRepository.save(fileEntity);
    }

    @Override
    public List<Object> findByFolderIdObject(Long parentId, Long keyId, Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileEntity findByNameAndFolderId(String fileName, Long keyId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileEntity findById(Long fileId) {
        // Filters on id only. Whatever the repository gives for an unknown or deleted id is
        // returned unchanged.
        return fileRepository.findByIdAndDelFlagFalse(fileId);
    }

    @Override
    public ResultModel newDeleteFileAndFileFolder(Long operatorId,Long[] fileIds,Long[] fileFolderIds,Long keyId,Long userId, String type, String remark) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel newMoveFileAndFileFolder(User user , NewMoveFileAndFolderModel newFileAndFolderModel, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel modifyFileAndFileFolder(Long[] fileIds,Long[] fileFolderIds,Long newParentId, User user, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FileEntity> findByKeyIdAndTypeAndFolderId(Long folderId,String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileEntity findByKeyIdAndTypeAndName(Long rootFolderId,String type,String name) {
        throw new UnsupportedOperationException();
    }

    /**
     * 文件夹中同名的文件
     */
    @Override
    public FileEntity findByNameAndFolderIdAndTypeAndKeyId(String name,Long folderId,String type,Long keyId ) {
        // All four values must match. A null folderId is passed as is, unlike repeatFileCheck,
        // which turns 0 into null first; so a caller using 0 for the root matches different rows
        // here than there.
        return fileRepository.findFirstByNameAndFolderIdAndTypeAndKeyIdAndDelFlagFalse(name, folderId, type, keyId);
    }

    @Override
    public List<String> findNameByKeyIdAndTypeAndParentId(Long moveTo,String type,Long fromFolderId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer findCompanyIdCountFileSize(Long object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileEntity findByMongodbId(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Object> findByRootParentIdAndNameLike(String parentId ,Long userId, String searchKeyWord,Long folderId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 文件重名时改名，返回不重复的文件名
     */
    @Override
    public String repeatFileCheck(Long keyId,String type ,Long folderId,String fileName) {
        //文件夹id 为 0 即根目录，存为空
        Long folder = (folderId != null && folderId != 0) ? folderId : null;
        // Collecting into a set drops duplicate names, so the check depends only on which names
        // exist, not how often. Example: folderId 0 becomes folder null, and the names of the
        // key's root-level files of that type, say {"a.txt", "b.txt"}, are passed with fileName to
        // repeatName.
        return StringUtils.repeatName(fileRepository.findByKeyIdAndTypeAndFolderIdAndDelFlagFalse(keyId, type, folder).stream()
                .map(FileEntity::getName).collect(Collectors.toSet()), fileName);
    }

    @Override
    public List<FileEntity> findByFolderId(Long dataId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<FileEntity> newAddFile(Long keyId,Long folderId,FileEntity fileEntity,String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<FileEntity> newUpdateFileName(Long keyId,UpdateFileNameModel updateFileNameModel,String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<FileEntity> newUpdateFile(Long keyId,Long fileId,FileEntity fileEntity,String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FileFolderEntity> saveAllFold() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateAll(List<FileFolderEntity> fileFolderEntityList) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FileEntity> findByKeyIdAndTypeAndNameLike(Long userId,String type, String searchKeyWord) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel delPersonalFileAndFileFolder(Long[] folderIds,Long[] fileIds,String type,Long userId, User user,String status) {
        throw new UnsupportedOperationException();
    }
}
