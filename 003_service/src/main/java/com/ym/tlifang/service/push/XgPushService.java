package com.ym.tlifang.service.push;

import java.util.Map;

/**
 * Description:  信鸽推送操作接口.
 */
public interface XgPushService {
    /**
     * iOS或android用户根据token信息向用户推送消息
     * @param token 用户token代码
     * @param title 标题
     * @param content 内容
     * @param customContent 自定义的数据
     * @param intentType 推送打开方式
     */
    void pushTokenIosOrAndroidBelievers(String token, String title, String content, Map<String, Object> customContent, String intentType);


    /**
     * 推送给国外用户
     * @param token 用户token代码
     * @param title 标题
     * @param content 内容
     * @param production 真实服务器为true，测试服务器为false
     */
    void pushTokenForeign(String token, String title, String content, Boolean production);

    /**
     * 推送给所用用户 android和ios
     * @param title 标题
     * @param content 内容
     * @param customContent 自定义的数据
     */
    void pushAllBelievers(String title, String content, Map<String, Object> customContent);

}
