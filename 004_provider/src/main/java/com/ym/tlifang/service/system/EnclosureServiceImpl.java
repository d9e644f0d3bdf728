package com.ym.tlifang.service.system;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.system.EnclosureEntity;
import com.ym.tlifang.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class EnclosureServiceImpl implements EnclosureService {

    @Autowired
    private EnclosureRepository enclosureRepository;

    /**
     * 某对象的附件（id、名称、地址、大小）
     */
    @Override
    public List<Map<String,Object>> findByKeyIdAndType(Long keyId, String type) {
        // Only attachments with delFlag false are listed. An object with none yields an empty
        // list, never null. Each map carries downloadUrl as well as url.
        List<Map<String, Object>> list = new ArrayList<>();
        for (EnclosureEntity enclosure : enclosureRepository.findByKeyIdAndTypeAndDelFlagFalse(keyId, type)) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", enclosure.getId());
            map.put("name", enclosure.getName());
            map.put("url", enclosure.getUrl());
            map.put("downloadUrl", enclosure.getDownloadUrl());
            map.put("size", enclosure.getSize());
            list.add(map);
        }
        return list;
    }

    @Override
    public EnclosureEntity saveEnclosure(EnclosureEntity entity) {
        return enclosureRepository.save(entity);
    }

    @Override
    public void deleteEnclosure(Long keyId, Long enclosureId) {
        throw new UnsupportedOperationException();
    }

    /**
     * 按附件id查找
     */
    @Override
    public EnclosureEntity findById(Long id) {
        // Deleted attachments are not found here, even by an existing id.
        return enclosureRepository.findByIdAndDelFlagFalse(id);
    }

    @Override
    public List<EnclosureEntity> findAppendix(Long keyId, String type) {
        return enclosureRepository.findByKeyIdAndTypeAndDelFlagFalse(keyId, type);
    }

    @Override
    public EnclosureEntity save(EnclosureEntity enclosureEntity) {
        // Same as saveEnclosure; both hand the entity straight to the repository.
        return enclosureRepository.save(enclosureEntity);
    }

    @Override
    public EnclosureEntity findByMongodbId(String id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateEnclosureKeyIdByAttendanceOutsideId(Long attendanceOutsideId,Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void deleteMeetingEnclosure(Long id) {
        throw new UnsupportedOperationException();
    }

    /**
     * 附件重名时改名（调用方传入：附件类型、所属主键、创建者id、文件名），返回同一对象的附件中不重复的文件名
     */
    @Override
    public String repeatAttachmentCheck(String type,Long keyId,Long userId,String fileName) {
        // Existing names come only from non-deleted attachments with the same keyId and type. They
        // are collected into a set, so a name stored twice counts once.
        return StringUtils.repeatName(enclosureRepository.findByKeyIdAndTypeAndDelFlagFalse(keyId, type).stream()
                .map(EnclosureEntity::getName).collect(Collectors.toSet()), fileName);
    }
}
