/*
 * Saves per-user tomato statistics and reads a user's statistics back by user id.
 */
package com.ym.tlifang.service.tomato;

import com.ym.tlifang.tomato.UserTomato;

/** 个人番茄统计信息 Service
 */
public interface UserTomatoService {

    UserTomato save(UserTomato userTomato);
    UserTomato findByUserId(Long userId);

}
