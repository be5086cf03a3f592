package com.biz.interfacedocker.common;

/**
 * Stand-in for the back ends' plain code-and-message reply (com.biz.interfacedocker, not in this repository).
 */
public class Result {

    private int code;

    private String msg;

    public Result(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
