/*
 * Service contract for persisting a LoginRecord and getting the saved record back.
 */
package com.ym.tlifang.service.user;

import com.ym.tlifang.user.LoginRecord;

public interface LoginRecordService {

    LoginRecord save(LoginRecord loginRecord);
}
