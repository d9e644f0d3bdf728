/*
 * Service contract for saving ThirdUser records and querying them by union id, type and user id.
 */
package com.ym.tlifang.service.wechat;

import com.ym.tlifang.wechat.ThirdUser;

public interface ThirdUserService {

    ThirdUser save(ThirdUser thirdUser);

    ThirdUser findByUnionIdAndTypeAndDelFlagFalse(String unionid, Long type);

    Boolean countByUserIdAndDelFlagFalse(Long id);

}
