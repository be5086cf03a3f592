package com.biz.interfacedocker.dbdocker.service.impl;

import com.alibaba.fastjson.JSON;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;
import com.biz.interfacedocker.dbdocker.service.InventoryDbApiService;
import com.biz.interfacedocker.dbdocker.service.StoreDbApiService;
import com.biz.interfacedocker.dbdocker.vo.StockBatchVo;
import com.biz.interfacedocker.dbdocker.vo.StockVo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the inventory system's service (not in this repository): stock per store and product kept in
 * memory, seeded from stubs/stock-seed.json. A change adds its signed amount to the stock of a known store
 * and keeps its unit, bill, type and order fields with the row.
 */
@Service("inventoryDbApiServiceImpl")
public class InventoryDbApiServiceImpl implements InventoryDbApiService {

    /** by mcuCode/productCode */
    private final Map<String, StockVo> stock = new LinkedHashMap<String, StockVo>();

    @Resource(name = "storeDbApiServiceImpl")
    private StoreDbApiService storeDbApiService;

    @PostConstruct
    public void load() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/stubs/stock-seed.json")) {
            String seed = IOUtils.toString(in, StandardCharsets.UTF_8);
            for (StockVo row : JSON.parseObject(seed).getJSONArray("stock").toJavaList(StockVo.class)) {
                stock.put(row.getMcuCode() + "/" + row.getProductCode(), row);
            }
        }
    }

    /**
     * the rows of the store (any store when blank) and of the products asked for (any product when none)
     */
    @Override
    public synchronized JsonResult<List<StockVo>> findInventoryByProductLongNumAndStoreNum(String mcuCode, String... productCode) {
        List<String> products = productCode == null ? new ArrayList<String>() : Arrays.asList(productCode);
        List<StockVo> found = new ArrayList<StockVo>();
        for (StockVo row : stock.values()) {
            if ((StringUtils.isBlank(mcuCode) || mcuCode.equals(row.getMcuCode()))
                    && (products.isEmpty() || products.contains(row.getProductCode()))) {
                found.add(row);
            }
        }
        return ServiceUtil.returnSuccess(found);
    }

    @Override
    public synchronized JsonResult<StockVo> changeStock(String mcuCode, String productCode, Long changeStock, String unit,
                                                        String bill, String type, String orderNo, String orderSource,
                                                        Long changeTime) {
        if (storeDbApiService.findStoreByStoreNo(mcuCode) == null) {
            return ServiceUtil.returnParamError("门店不存在: " + mcuCode);
        }
        return ServiceUtil.returnSuccess(apply(mcuCode, productCode, changeStock, unit, bill, type, orderNo, orderSource, changeTime));
    }

    /**
     * all or nothing: an entry of an unknown store changes none
     */
    @Override
    public synchronized JsonResult<List<StockVo>> changeBatchStock(List<StockBatchVo> list) {
        for (StockBatchVo vo : list) {
            if (storeDbApiService.findStoreByStoreNo(vo.getMcuCode()) == null) {
                return ServiceUtil.returnParamError("门店不存在: " + vo.getMcuCode());
            }
        }
        List<StockVo> changed = new ArrayList<StockVo>();
        for (StockBatchVo vo : list) {
            changed.add(apply(vo.getMcuCode(), vo.getProductCode(), vo.getChangeStock(), vo.getUnit(), vo.getBill(),
                    vo.getType(), vo.getOrderNo(), vo.getOrderSource(), vo.getChangeTime()));
        }
        return ServiceUtil.returnSuccess(changed);
    }

    /**
     * no row (null) for a pair without stock
     */
    @Override
    public synchronized JsonResult<StockVo> findByMcuCodeAndProductCode(String mcuCode, String productCode) {
        return ServiceUtil.returnSuccess(stock.get(mcuCode + "/" + productCode));
    }

    private StockVo apply(String mcuCode, String productCode, Long changeStock, String unit, String bill, String type,
                          String orderNo, String orderSource, Long changeTime) {
        StockVo row = stock.get(mcuCode + "/" + productCode);
        if (row == null) {
            row = newRow(mcuCode, productCode);
            stock.put(mcuCode + "/" + productCode, row);
        }
        row.setProductStock(row.getProductStock() + changeStock);
        row.setUnit(unit);
        row.setBill(bill);
        row.setType(type);
        row.setOrderNo(orderNo);
        row.setOrderSource(orderSource);
        row.setChangeTime(changeTime);
        return row;
    }

    private static StockVo newRow(String mcuCode, String productCode) {
        StockVo row = new StockVo();
        row.setMcuCode(mcuCode);
        row.setProductCode(productCode);
        row.setProductStock(0L);
        return row;
    }
}
