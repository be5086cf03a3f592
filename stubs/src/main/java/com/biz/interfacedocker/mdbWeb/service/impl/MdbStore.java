package com.biz.interfacedocker.mdbWeb.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.annotation.PostConstruct;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the master-data system's tables (not in this repository): products, stores, locations,
 * suppliers, prices and promotion prices, kept in memory from stubs/mdb-seed.json, and the filters its
 * services apply. A filter that is null or blank lets every row pass.
 */
@Component
public class MdbStore {

    private JSONObject tables;

    @PostConstruct
    public void load() throws IOException {
        try (InputStream in = MdbStore.class.getResourceAsStream("/stubs/mdb-seed.json")) {
            tables = JSON.parseObject(IOUtils.toString(in, StandardCharsets.UTF_8));
        }
    }

    /**
     * a fresh copy of every row of the table
     */
    public <T> List<T> rows(String table, Class<T> type) {
        return tables.getJSONArray(table).toJavaList(type);
    }

    public static boolean eq(String filter, String value) {
        return StringUtils.isBlank(filter) || filter.equals(value);
    }

    public static boolean like(String filter, String value) {
        return StringUtils.isBlank(filter) || (value != null && value.contains(filter));
    }

    /**
     * min &lt;= value &lt;= max, each bound null for none
     */
    public static boolean within(String value, BigDecimal min, BigDecimal max) {
        BigDecimal number = new BigDecimal(value);
        return (min == null || min.compareTo(number) <= 0) && (max == null || max.compareTo(number) >= 0);
    }

    /**
     * a time (yyyy-MM-dd HH:mm:ss, compared as text) before lt and after gt
     */
    public static boolean between(String time, String lt, String gt) {
        return (StringUtils.isBlank(lt) || time.compareTo(lt) < 0) && (StringUtils.isBlank(gt) || time.compareTo(gt) > 0);
    }
}
