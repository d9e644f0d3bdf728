package com.ym.tlifang.service.system;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.system.EnclosureEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
     * 附件（调用方传入附件id）
     */
    @Override
    public EnclosureEntity findById(Long keyId) {
        return enclosureRepository.findByIdAndDelFlagFalse(keyId);
    }

    @Override
    public List<EnclosureEntity> findAppendix(Long keyId, String type) {
        return enclosureRepository.findByKeyIdAndTypeAndDelFlagFalse(keyId, type);
    }

    @Override
    public EnclosureEntity save(EnclosureEntity enclosureEntity) {
        throw new UnsupportedOperationException();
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

    @Override
    public String repeatAttachmentCheck(String appendix,Long companyId,Long projectId,String type) {
        throw new UnsupportedOperationException();
    }
}
