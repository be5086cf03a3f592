package com.biz.interfacedocker.common.type;

/**
 * Stand-in for the back ends' shared reply status (com.biz.interfacedocker, not in this repository).
 * statusCode() 1 is success.
 */
public enum HttpResultStatus {
    EXECUTE_SUCCESS(1, "执行成功"),
    EXECUTE_FAIL(0, "执行失败"),
    PARAMETER_ERROR(2, "参数错误"),
    SYSTEM_ERROR(3, "系统异常"),
    IDENTIFICATION_EMPTY(4, "认证信息为空"),
    IDENTIFICATION_MISMATCHING(5, "认证信息不匹配");

    private final int statusCode;
    private final String msg;

    private HttpResultStatus(int statusCode, String msg) {
        this.statusCode = statusCode;
        this.msg = msg;
    }

    public int statusCode() {
        return statusCode;
    }

    public String msg() {
        return msg;
    }
}
