/*
 * Declares how attachments (EnclosureEntity) are found, saved and deleted. They can be located by
 * a key id plus a type string, by numeric id, or by a MongoDB id string.
 */
package com.ym.tlifang.service.system;

import com.ym.tlifang.system.EnclosureEntity;

import java.util.List;
import java.util.Map;

public interface EnclosureService {
    List<Map<String,Object>> findByKeyIdAndType(Long keyId, String type);

    EnclosureEntity saveEnclosure(EnclosureEntity entity);

    void deleteEnclosure(Long keyId, Long enclosureId);

    EnclosureEntity findById(Long id);

    List<EnclosureEntity> findAppendix(Long keyId, String type);

    EnclosureEntity save(EnclosureEntity enclosureEntity);

    EnclosureEntity findByMongodbId(String id);

    void updateEnclosureKeyIdByAttendanceOutsideId(Long attendanceOutsideId,Long id);

    void deleteMeetingEnclosure(Long id);

    /**
     * Returns a String, not a boolean, so the duplicate check reports its result as text.
     */
    String repeatAttachmentCheck(String type,Long keyId,Long userId,String fileName);
}
