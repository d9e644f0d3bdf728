/*
 * Spring Data JPA lookups of FileEntity rows that skip any row whose delFlag is true.
 */
package com.ym.tlifang.service.file;

import com.ym.tlifang.file.FileEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FileRepository extends JpaRepository<FileEntity, Long> {

    FileEntity findByIdAndDelFlagFalse(Long id);

    /**
     * findFirst returns one match or null, so several live files sharing a name, folder, type and
     * keyId raise no error.
     */
    FileEntity findFirstByNameAndFolderIdAndTypeAndKeyIdAndDelFlagFalse(String name, Long folderId, String type, Long keyId);

    List<FileEntity> findByKeyIdAndTypeAndFolderIdAndDelFlagFalse(Long keyId, String type, Long folderId);
}
