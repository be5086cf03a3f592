package com.biz.interfacedocker.mdbWeb.service;

import com.biz.interfacedocker.mdbWeb.vo.PromotionPriceWebVo;
import com.biz.interfacedocker.mdbWeb.vo.VipPriceWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the master-data price service (com.biz.interfacedocker, not in this repository).
 */
public interface VipPriceWebApiService {

    List<VipPriceWebVo> findAll();

    Pager<VipPriceWebVo> findVipPriceByParams(String MATNR, String MAKTX, String AREA, Integer level, BigDecimal minPrice,
            BigDecimal maxPrice, Integer pageNum, Integer pageSize);

    Pager<VipPriceWebVo> findPriceAndCpmd(String MATNR, String MAKTX, String AREA, Integer level, BigDecimal minPrice,
            BigDecimal maxPrice, String BigClass, Integer pageNum, Integer pageSize);

    List<PromotionPriceWebVo> findPromotionPriceByGoodsId(String goodsId);
}
