/*
 * User service whose working lookups go to UserRepository and see only users whose delFlag is
 * false. A deleted user therefore reads as null, exactly like a missing id.
 */
package com.ym.tlifang.service.user;

import com.alibaba.dubbo.config.annotation.Service;
import com.ym.tlifang.ResultModel;
import com.ym.tlifang.model.user.LoginModel;
import com.ym.tlifang.user.User;
import com.ym.tlifang.wechat.ThirdUser;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Service
@Component
public class UserServiceImpl implements UserService {

    @Autowired
    private UserRepository userRepository;

    @Override
    public User findByMobile(String mobile) {
        throw new UnsupportedOperationException();
    }

    @Override
    public User findOne(Long id) {
        // findOne and findById run the same query, and both return null for an unknown or deleted
        // id.
        return userRepository.findByIdAndDelFlagFalse(id);
    }

    @Override
    public User save(User user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public User findByEmailOrMobile(String mobile, String email) {
        // The arguments are passed on in the same order, mobile first and then email. If the two
        // values match different users, the repository throws instead of choosing one.
        return userRepository.findByEmailOrMobile(mobile, email);
    }

    @Override
    public User findById(Long receiveUserId) {
        return userRepository.findByIdAndDelFlagFalse(receiveUserId);
    }

    @Override
    public User findByMongodbId(String mongodbId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map> queryThings(User user, Long tenantId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel checkSmsCode(String mobile, Integer code, String key, String type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ResultModel loginUser(LoginModel loginModel, ThirdUser thirdUser, String userToken, String key, String push, String redisUserToken) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Boolean registerUserToWecloud(User user) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Boolean syncUserToWecloud(User user) {
        throw new UnsupportedOperationException();
    }
}
