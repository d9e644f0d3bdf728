/*
 * Publishes a notice as JSON on the tlifang_notice Redis pub/sub channel through
 * StringRedisTemplate. Delivery is fire-and-forget, so a message sent while no subscriber is
 * listening is lost.
 */
package com.ym.tlifang.api.redis;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.ym.tlifang.model.notice.NoticeModel;
import com.ym.tlifang.util.JsonUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 消息：通知以 JSON 发布到 Redis 的消息主题，由订阅者（如推送长连接）转给在线用户
 */
@Component
public class MessageService {

    /**
     * 通知消息的主题
     */
    public static final String NOTICE_TOPIC = "tlifang_notice";

    @Autowired
    private StringRedisTemplate redis;

    /**
     * 发布通知（调用方传 notice 为 true：通知消息）
     */
    public void sendTopicMessage(NoticeModel noticeModel, boolean notice) throws JsonProcessingException {
        // Serialization happens before sending, so a JSON error throws and nothing is published.
        redis.convertAndSend(NOTICE_TOPIC, JsonUtil.jackson.writeValueAsString(noticeModel));
    }
}
