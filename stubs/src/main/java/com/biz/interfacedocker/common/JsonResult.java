package com.biz.interfacedocker.common;

import com.biz.interfacedocker.common.type.HttpResultStatus;

/**
 * Stand-in for the back ends' shared JSON reply (com.biz.interfacedocker, not in this repository):
 * a status, its message and the reply body.
 */
public class JsonResult<T> {

    private HttpResultStatus status;

    private String code_msg;

    private T respBody;

    public JsonResult() {
    }

    public JsonResult(HttpResultStatus status) {
        this.status = status;
        this.code_msg = status.msg();
    }

    public JsonResult(HttpResultStatus status, T respBody) {
        this(status);
        this.respBody = respBody;
    }

    public HttpResultStatus getStatus() {
        return status;
    }

    public void setStatus(HttpResultStatus status) {
        this.status = status;
    }

    public String getCode_msg() {
        return code_msg;
    }

    public void setCode_msg(String code_msg) {
        this.code_msg = code_msg;
    }

    public T getRespBody() {
        return respBody;
    }

    public void setRespBody(T respBody) {
        this.respBody = respBody;
    }
}
