/*
 * Version lookup contract whose result comes wrapped in a ResultModel rather than an entity.
 */
package com.ym.tlifang.service.version;

import com.ym.tlifang.ResultModel;

public interface VersionNoService {

    /**
     * 根据渠道和平台查找最新版本
     */
    ResultModel findLastVerionNo(String channel, String platform);

}
