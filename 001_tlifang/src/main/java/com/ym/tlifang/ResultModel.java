/*
 * Carries a response as an int status code, a message and a typed payload, filled either directly
 * or from a ResultStatus constant. The static factories build the usual shapes: success with data,
 * success with an empty map, bare success, and error with an empty map. Each factory that takes a
 * type string uses it to pick the English or the default message. Setters return this so calls can
 * be chained.
 */
package com.ym.tlifang;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 返回结果集.
 *
 */
public class ResultModel<T> implements Serializable {
    /**
     * 返回码.
     */
    @ApiModelProperty(value = "返回码", required = true)
    private int status;
    /**
     * 结果描述.
     */
    @ApiModelProperty(value = "结果描述", required = true)
    private String message;
    /**
     * 数据.
     */
    @ApiModelProperty(value = "数据", required = true)
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResultModel() {
    }

    public ResultModel(int status, String message, T content) {
        this.status = status;
        this.message = message;
        this.data = content;
    }

    /**
     * Leaves data null, unlike ok() and error(), which put in an empty HashMap.
     */
    public ResultModel(ResultStatus status) {
        this.status = status.getCode();
        this.message = status.getMessage();
    }

    public ResultModel(ResultStatus status, T data) {
        this.status = status.getCode();
        this.message = status.getMessage();
        this.data = data;
    }

    /**
     * 用于自动切换语言
     *
     * @param data
     * @param type
     */
    public ResultModel(ResultStatus status, T data, String type) {
        this.status = status.getCode();
        // Only an exact match with the US language name picks the English message; any other type,
        // null included, falls back to the default message.
        if (Constants.LanguageType.US.getName().equals(type)) {
            this.message = status.getMessageEnglish();

        } else {
            this.message = status.getMessage();
        }
        this.data = data;
    }


    /**
     * Returns this, so a caller can write ok().setMessage(...).setData(...).
     */
    public ResultModel<T> setStatus(int status) {
        this.status = status;
        return this;
    }

    public ResultModel<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public T getData() {
        return data;
    }

    public ResultModel<T> setData(T data) {
        this.data = data;
        return this;
    }

    public static ResultModel suc(Object data, String type) {
        return new ResultModel(ResultStatus.SUCCESS, data, type);
    }


    public static ResultModel ok(String type) {
        // The 20 only sets the initial capacity; the payload is an empty map.
        return new ResultModel(ResultStatus.SUCCESS, new HashMap(20), type);
    }


    public static ResultModel success() {

        // Data stays null here, so clients see no payload object.
        return new ResultModel(ResultStatus.SUCCESS);
    }

    public static ResultModel error(ResultStatus error, String type) {

        return new ResultModel(error, new HashMap(20), type);
    }


    public static ResultModel suc(Object data) {
        return new ResultModel(ResultStatus.SUCCESS, data);
    }

    public static ResultModel ok() {
        return new ResultModel(ResultStatus.SUCCESS, new HashMap(20));
    }

    public static ResultModel error(ResultStatus error) {

        return new ResultModel(error, new HashMap(20));
    }


}
