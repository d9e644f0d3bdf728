/*
 * A base controller whose exception handler logs any exception thrown by a handler in a subclass
 * controller and turns it into a ResultModel response body.
 */
package com.ym.tlifang.api.controller;

import com.ym.tlifang.ResultModel;
import com.ym.tlifang.ResultStatus;
import com.ym.tlifang.api.exception.ServiceException;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

public class BaseController {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 捕捉异常并输出
     *
     * @param e 捕捉到的异常
     */
    @ExceptionHandler(Exception.class)
    @ResponseBody
    public ResultModel exceptionCaught(Exception e) {
        logger.error("", e);
        if (e instanceof ServiceException) {
            ServiceException se = (ServiceException) e;
            // A ServiceException without a status falls back to code -10000, with its own message
            // and an empty map as data.
            if (se.getResultStatus() != null) {
                return ResultModel.error(se.getResultStatus());
            } else {
                return new ResultModel(-10000, se.getMessage(), new HashMap<>(1));
            }
        }
        // Every other exception maps to the generic SYS_ERROR status, so its message is not
        // returned to the client.
        return ResultModel.error(ResultStatus.SYS_ERROR);
    }
}
