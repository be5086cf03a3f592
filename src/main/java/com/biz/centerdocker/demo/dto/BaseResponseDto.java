/*
 * Generic reply envelope carrying a message, a status, a payload of type T and the echoed request
 * parameter of type P. It defaults to a success message and EXECUTE_SUCCESS, so callers set only
 * what differs. Setters return this, so calls chain, as in setStatus(...).setMsg(...).
 */
package com.biz.centerdocker.demo.dto;

import com.biz.centerdocker.demo.type.ResponseStatus;

/**
 * 返回结果对象，基础类
 *
 * @ClassName: BaseResponseDto
 */
public class BaseResponseDto<T, P> {
    /** 返回信息 */
    private String msg = "处理成功!";

    /** 返回状态编码 */
    private ResponseStatus status = ResponseStatus.EXECUTE_SUCCESS;

    /** 返回主体数据对象 */
    private T data = null;

    /** 请求上传参数对象 */
    private P param = null;


    public String getMsg() {
        return msg;
    }

    public BaseResponseDto<T, P> setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public BaseResponseDto<T, P> setStatus(ResponseStatus status) {
        this.status = status;
        return this;
    }

    /**
     * Declared as Object rather than T, so callers must cast the payload.
     */
    public Object getData() {
        return data;
    }

    public BaseResponseDto<T, P> setData(T data) {
        this.data = data;
        return this;
    }

    public P getParam() {
        return param;
    }

    public BaseResponseDto<T, P> setParam(P param) {
        this.param = param;
        return this;
    }
}
