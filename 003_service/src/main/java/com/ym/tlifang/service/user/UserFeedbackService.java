/*
 * Service contract for persisting user feedback and returning the saved entity.
 */
package com.ym.tlifang.service.user;

import com.ym.tlifang.user.UserFeedbackEntity;

public interface UserFeedbackService {
    UserFeedbackEntity save(UserFeedbackEntity userFeedbackEntity);

}
