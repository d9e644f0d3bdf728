/*
 * Repository giving the first live permission row for a user on a folder, or null if there is
 * none.
 */
package com.ym.tlifang.service.file;

import com.ym.tlifang.file.FileFolderPowerEntity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FileFolderPowerRepository extends JpaRepository<FileFolderPowerEntity, Long> {

    FileFolderPowerEntity findFirstByFileFolderIdAndUserIdAndDelFlagFalse(Long fileFolderId, Long userId);
}
