package com.biz.commondocker.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * Stand-in for the Baidu map reverse geocoding (a host, not served here): the province, city and district of the
 * nearest place of the small table stubs/lbs-seed.json.
 */
public final class BaiDuLBSUtils {

    private static final List<JSONObject> PLACES = load();

    private BaiDuLBSUtils() {
    }

    public static Map<String, String> getProvinceSiteParse(String latitude, String longitude) {
        double lat = Double.parseDouble(latitude);
        double lng = Double.parseDouble(longitude);
        JSONObject nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (JSONObject place : PLACES) {
            double dLat = place.getDoubleValue("lat") - lat;
            double dLng = place.getDoubleValue("lng") - lng;
            if (dLat * dLat + dLng * dLng < nearestDistance) {
                nearestDistance = dLat * dLat + dLng * dLng;
                nearest = place;
            }
        }
        Map<String, String> site = new HashMap<>();
        site.put("province", nearest.getString("province"));
        site.put("city", nearest.getString("city"));
        site.put("district", nearest.getString("district"));
        return site;
    }

    private static List<JSONObject> load() {
        try (InputStream in = BaiDuLBSUtils.class.getResourceAsStream("/stubs/lbs-seed.json")) {
            return JSON.parseArray(IOUtils.toString(in, StandardCharsets.UTF_8), JSONObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
