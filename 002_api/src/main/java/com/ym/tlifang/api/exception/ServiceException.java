/*
 * Unchecked business error carrying either a ResultStatus, whose message becomes the exception
 * message, or free text only, in which case getResultStatus returns null.
 */
package com.ym.tlifang.api.exception;

import com.ym.tlifang.ResultStatus;

/**
 * 业务异常：带返回码，或只带描述
 */
public class ServiceException extends RuntimeException {

    private ResultStatus resultStatus;

    public ServiceException(ResultStatus resultStatus) {
        super(resultStatus.getMessage());
        this.resultStatus = resultStatus;
    }

    public ServiceException(String message) {
        super(message);
    }

    public ResultStatus getResultStatus() {
        return resultStatus;
    }
}
