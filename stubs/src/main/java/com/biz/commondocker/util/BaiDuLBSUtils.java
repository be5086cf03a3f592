package com.biz.commondocker.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * Stand-in for the Baidu map reverse geocoding (a host, not served here): the nearest place of stubs/lbs-seed.json.
 */
public final class BaiDuLBSUtils {

    private static final List<JSONObject> PLACES = load();

    private BaiDuLBSUtils() {
    }

    public static Map<String, String> getProvinceSiteParse(String latitude, String longitude) {
        JSONObject nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (JSONObject place : PLACES) {
            double distance = Math.hypot(place.getDoubleValue("lat") - Double.parseDouble(latitude),
                    place.getDoubleValue("lng") - Double.parseDouble(longitude));
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = place;
            }
        }
        Map<String, String> site = new HashMap<>();
        for (String key : new String[] {"province", "city", "district"}) {
            site.put(key, nearest.getString(key));
        }
        return site;
    }

    private static List<JSONObject> load() {
        try {
            return JSON.parseArray(IOUtils.toString(BaiDuLBSUtils.class.getResource("/stubs/lbs-seed.json"),
                    StandardCharsets.UTF_8), JSONObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
