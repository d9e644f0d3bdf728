/*
 * Dubbo-exported service for users' permissions on file folders. The one method that reads data is
 * findByFileFolderIdAndUserIdAndDelFlagFalse, which returns the first live permission row for the
 * folder and user, or null. Every other method, including the saves, deletes and permission
 * updates, throws UnsupportedOperationException.
 */
package com.ym.tlifang.service.file;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.file.FileFolderPowerEntity;
import com.ym.tlifang.model.file.FileFolderAdminInfoModel;
import com.ym.tlifang.model.file.FileFolderPowerInfoReturn;
import com.ym.tlifang.model.file.SaveAddAndDelUserPower;
import com.ym.tlifang.model.file.SaveFileFolderPowerModel;
import com.ym.tlifang.user.User;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class FileFolderPowerServiceImpl implements FileFolderPowerService {

    @Autowired
    private FileFolderPowerRepository fileFolderPowerRepository;

    @Override
    public List<FileFolderPowerEntity> findByUserIdAndPowerTypeAndDelFlagFalse(Long userId, String powerType, String delFlag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileFolderPowerEntity findByFileFolderIdAndUserIdAndPowerTypeAndDelFlagFalse(Long fileFolderId, Long userId, String powerType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileFolderPowerEntity findFirstByFileFolderIdAndPowerTypeNotAndDelFlagFalseOrderByPowerTypeAsc(Long fileFolderId, String powerType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileFolderPowerEntity findByFileFolderIdAndPowerTypeZeroAndDelFlagFalse(Long fileFolderId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileFolderAdminInfoModel findAdminUserByFileFolderIdAndPowerType(Long fileFolderId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileFolderPowerEntity saveEntity(FileFolderPowerEntity fileFolderPowerEntity) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<FileFolderPowerEntity> findByFileFolderIdAndDelFlagFalse(Long fileFolderId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public FileFolderPowerEntity findByFileFolderIdAndUserIdAndDelFlagFalse(Long fileFolderId, Long userId) {
        // Delegates to a findFirst query with no ordering, so if a user has several live rows on
        // the folder, any one of them may be returned.
        return fileFolderPowerRepository.findFirstByFileFolderIdAndUserIdAndDelFlagFalse(fileFolderId, userId);
    }

    @Override
    public Boolean delFileFolderPower(Long fileFolderId, Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deleteFolderPower(Long fileFolderId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int saveOrUpdateFileFolderPower(Long fileFolderId, Long userId, String powerType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel updateUser(Long fileFolderId,SaveAddAndDelUserPower saveAddAndDelUserPower,String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel updateUserPower(Long fileFolderId, SaveFileFolderPowerModel saveFileFolderPowerModel, String type) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel<FileFolderPowerInfoReturn> userPowerInfo(User user, Long fileFolderId, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel exitFileFolder(Long fileFolderId, Long userId, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel setFileFolderPower() {
        throw new UnsupportedOperationException();
    }
}
