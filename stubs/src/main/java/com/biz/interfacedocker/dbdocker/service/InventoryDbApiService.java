package com.biz.interfacedocker.dbdocker.service;

import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.dbdocker.vo.StockBatchVo;
import com.biz.interfacedocker.dbdocker.vo.StockVo;

import java.util.List;

/**
 * Stand-in for the inventory system's service (not in this repository): stock per store and product.
 */
public interface InventoryDbApiService {

    JsonResult<List<StockVo>> findInventoryByProductLongNumAndStoreNum(String mcuCode, String... productCode);

    JsonResult<StockVo> changeStock(String mcuCode, String productCode, Long changeStock, String unit, String bill,
                                    String type, String orderNo, String orderSource, Long changeTime);

    JsonResult<List<StockVo>> changeBatchStock(List<StockBatchVo> list);

    JsonResult<StockVo> findByMcuCodeAndProductCode(String mcuCode, String productCode);
}
