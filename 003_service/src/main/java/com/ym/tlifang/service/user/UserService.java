/*
 * Service contract for finding and saving users, checking SMS codes, logging users in, and
 * registering or syncing users with Wecloud, with results returned as either entities or
 * ResultModel wrappers.
 */
package com.ym.tlifang.service.user;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.user.LoginModel;
import com.ym.tlifang.user.User;
import com.ym.tlifang.wechat.ThirdUser;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface UserService {

    User findByMobile(String mobile);

    User findOne(Long id);

    User save(User user);

    /**
     * The mobile number comes first and the email second, the reverse of the order in the method
     * name.
     */
    User findByEmailOrMobile(String mobile, String email);

    User findById(Long receiveUserId);

    User findByMongodbId(String mongodbId);

    List<Map> queryThings(User user, Long tenantId);

    ResultModel checkSmsCode(String mobile, Integer code, String key, String type);

    /**
     * Callers must handle or propagate the IOException this method declares.
     */
    ResultModel loginUser(LoginModel loginModel, ThirdUser thirdUser, String userToken, String key, String push, String redisUserToken) throws IOException;

    Boolean registerUserToWecloud(User user);

    Boolean syncUserToWecloud(User user);

}
