/*
 * Wraps a bare JSON array in an object so the text parses as one object.
 */
package com.biz.centerdocker.util;

/**
 * 一应生活订单报文处理
 */
public final class StringPlaceUtils {

    private StringPlaceUtils() {
    }

    /**
     * 为缺少标签的报文添加标签: 订单列表变为 {"parameters":[...]}, 完整的请求对象原样返回
     */
    public static String formartToJSON(String text) {
        // A null text throws NullPointerException here; for example " [1] " becomes
        // {"parameters":[1]}.
        String json = text.trim();
        if (json.startsWith("[")) {
            return "{\"parameters\":" + json + "}";
        }
        return json;
    }
}
