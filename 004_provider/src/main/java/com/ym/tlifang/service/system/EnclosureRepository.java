/*
 * Reads EnclosureEntity rows that are not flagged deleted, either by id or by keyId and type.
 */
package com.ym.tlifang.service.system;

import com.ym.tlifang.system.EnclosureEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EnclosureRepository extends JpaRepository<EnclosureEntity, Long> {

    EnclosureEntity findByIdAndDelFlagFalse(Long id);

    /**
     * Returns an empty list, not null, when nothing matches.
     */
    List<EnclosureEntity> findByKeyIdAndTypeAndDelFlagFalse(Long keyId, String type);
}
