package com.biz.commondocker.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Stand-in for the shared fastjson utilities (com.biz.commondocker, not in this repository).
 */
public final class FastJsonUtils {

    private FastJsonUtils() {
    }

    public static <T> List<T> toObjectList(String json, Class<T> type) {
        return JSON.parseArray(json, type);
    }
}
