package com.biz.centerdocker.demo.type;

/**
 * 请求响应状态编码枚举
 *
 */
public enum ResponseStatus {
    /** 执行成功 */
    EXECUTE_SUCCESS, // 0
    /** 操作执行失败 */
    EXECUTE_ERROR, // 1
    /** 系统内部错误 */
    SYSTEM_ERROR; // 2
}
