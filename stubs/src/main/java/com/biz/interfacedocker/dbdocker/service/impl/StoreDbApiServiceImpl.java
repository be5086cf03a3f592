package com.biz.interfacedocker.dbdocker.service.impl;

import com.alibaba.fastjson.JSON;
import com.biz.interfacedocker.common.page.PageInfo;
import com.biz.interfacedocker.dbdocker.service.StoreDbApiService;
import com.biz.interfacedocker.dbdocker.vo.StoreDbVo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.io.IOUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the inventory system's store service (not in this repository): stores with their coordinates
 * kept in memory, seeded from stubs/stock-seed.json; a search by queryCondition latitude and longitude
 * answers them nearest first, paged.
 */
@Service("storeDbApiServiceImpl")
public class StoreDbApiServiceImpl implements StoreDbApiService {

    private final Map<String, StoreDbVo> stores = new LinkedHashMap<String, StoreDbVo>();

    @PostConstruct
    public void load() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/stubs/stock-seed.json")) {
            String seed = IOUtils.toString(in, StandardCharsets.UTF_8);
            for (StoreDbVo store : JSON.parseObject(seed).getJSONArray("stores").toJavaList(StoreDbVo.class)) {
                stores.put(store.getStoreNo(), store);
            }
        }
    }

    @Override
    public StoreDbVo findStoreByStoreNo(String storeNo) {
        return stores.get(storeNo);
    }

    /**
     * without a latitude and longitude the stores come in their own order, without a distance; page from 1,
     * all on one page when showCount is not given
     */
    @Override
    public PageInfo<StoreDbVo> findStores(PageInfo<StoreDbVo> pageInfo, Map<String, String> queryCondition) {
        Object lat = queryCondition == null ? null : queryCondition.get("latitude");
        Object lng = queryCondition == null ? null : queryCondition.get("longitude");
        List<StoreDbVo> found = new ArrayList<StoreDbVo>();
        for (StoreDbVo store : stores.values()) {
            StoreDbVo row = JSON.parseObject(JSON.toJSONString(store), StoreDbVo.class);
            if (lat != null && lng != null) {
                row.setDistance(distance(Double.parseDouble(lat.toString()), Double.parseDouble(lng.toString()),
                        store.getLatitude(), store.getLongitude()));
            }
            found.add(row);
        }
        if (lat != null && lng != null) {
            found.sort(Comparator.comparing(StoreDbVo::getDistance));
        }
        int page = pageInfo.getPage() == null || pageInfo.getPage() < 1 ? 1 : pageInfo.getPage();
        int size = pageInfo.getShowCount() == null || pageInfo.getShowCount() < 1 ? Math.max(found.size(), 1)
                : pageInfo.getShowCount();
        PageInfo<StoreDbVo> result = new PageInfo<StoreDbVo>();
        result.setPage(page);
        result.setShowCount(size);
        result.setTotalResult(found.size());
        result.setTotalPage((found.size() + size - 1) / size);
        int from = Math.min((page - 1) * size, found.size());
        result.setResults(new ArrayList<StoreDbVo>(found.subList(from, Math.min(from + size, found.size()))));
        return result;
    }

    /** great-circle distance in kilometres, rounded to metres */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371000 * 2 * Math.asin(Math.sqrt(a))) / 1000.0;
    }
}
