/*
 * Dubbo-exported Spring bean that saves user notices through one injected repository. A notice is
 * stored with its content map turned into JSON by the shared Jackson mapper and marked unread. The
 * returned entity also carries the original map next to the JSON.
 */
package com.ym.tlifang.service.system;

import com.alibaba.dubbo.config.annotation.Service;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.ym.tlifang.Constants;
import com.ym.tlifang.PageInfo;
import com.ym.tlifang.system.Notice;
import com.ym.tlifang.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class NoticeServiceImpl implements NoticeService {

    @Autowired
    private NoticeRepository noticeRepository;

    /**
     * 保存发给用户的通知（readUserId 为重要程度），内容为 JSON
     */
    @Override
    public Notice saveSendNotice(Long userId, Constants.NoticeParentType parentType, Constants.NoticeType noticeType, Constants.Originator originatorType, Long originatorId, Map content, String important) {
        String json;
        try {
            // Serialization runs before any save, so content that cannot be written as JSON ends
            // the call with an IllegalArgumentException wrapping the Jackson error and nothing is
            // stored. A null map is written as the JSON text null.
            json = JsonUtil.jackson.writeValueAsString(content);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
        // The three enum arguments are stored by their getType() values, not by constant name.
        Notice notice = new Notice(userId, parentType.getType(), noticeType.getType(), originatorType.getType(), originatorId, json, important);
        // Every new notice starts unread.
        notice.setLooked(false);
        notice = noticeRepository.save(notice);
        // contentMap is set on the saved instance after the save, so the caller gets the map back
        // without parsing the stored JSON.
        notice.setContentMap(content);
        return notice;
    }

    @Override
    public PageInfo<Notice> getNotice(Long userId, Integer pageNum, Integer pageSize, String type, String isRead)throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateNotice(Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void updateAll(Long userId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Notice> findByOriginatorTypeAndOriginatorId(String originatorType, Long originatorId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Integer countNotice(Long userId) {
        throw new UnsupportedOperationException();
    }
}
