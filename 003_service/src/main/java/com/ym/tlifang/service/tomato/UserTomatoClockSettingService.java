/*
 * Saves a user's tomato clock settings and fetches the settings stored for a user id.
 */
package com.ym.tlifang.service.tomato;

import com.ym.tlifang.tomato.UserTomatoClockSetting;

/**
 * 番茄钟设置 Service
 */
public interface UserTomatoClockSettingService {
    UserTomatoClockSetting save(UserTomatoClockSetting userTomatoClockSetting);
    UserTomatoClockSetting findByUserId(Long userId);
}
