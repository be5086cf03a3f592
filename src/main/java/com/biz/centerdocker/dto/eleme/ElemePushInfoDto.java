/*
 * Holds a push's message text and timestamp, with getters only, so it is filled by reflective
 * binding.
 */
package com.biz.centerdocker.dto.eleme;

/**
 * 饿了么推送消息
 */
public class ElemePushInfoDto {

    private String message;

    private long timestamp;

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
