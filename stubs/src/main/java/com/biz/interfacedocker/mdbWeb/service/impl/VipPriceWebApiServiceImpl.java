package com.biz.interfacedocker.mdbWeb.service.impl;

import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.eq;
import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.like;
import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.within;

import com.biz.interfacedocker.mdbWeb.vo.CpmdWebVo;
import com.biz.interfacedocker.mdbWeb.service.VipPriceWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.PromotionPriceWebVo;
import com.biz.interfacedocker.mdbWeb.vo.VipPriceWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the master-data price service (not in this repository), on MdbStore's prices (each named
 * after its product) and promotion prices. Price bounds apply to the member price, inclusive.
 */
@Service("vipPriceWebApiServiceImpl")
public class VipPriceWebApiServiceImpl implements VipPriceWebApiService {

    @Resource
    private MdbStore mdbStore;

    @Override
    public List<VipPriceWebVo> findAll() {
        return find(null, null, null, null, null, null, null);
    }

    @Override
    public Pager<VipPriceWebVo> findVipPriceByParams(String MATNR, String MAKTX, String AREA, Integer level, BigDecimal minPrice,
            BigDecimal maxPrice, Integer pageNum, Integer pageSize) {
        return new Pager<VipPriceWebVo>(find(MATNR, MAKTX, AREA, level, minPrice, maxPrice, null), pageNum, pageSize);
    }

    /**
     * as findVipPriceByParams, of the products of the big class BigClass
     */
    @Override
    public Pager<VipPriceWebVo> findPriceAndCpmd(String MATNR, String MAKTX, String AREA, Integer level, BigDecimal minPrice,
            BigDecimal maxPrice, String BigClass, Integer pageNum, Integer pageSize) {
        return new Pager<VipPriceWebVo>(find(MATNR, MAKTX, AREA, level, minPrice, maxPrice, BigClass), pageNum, pageSize);
    }

    @Override
    public List<PromotionPriceWebVo> findPromotionPriceByGoodsId(String goodsId) {
        List<PromotionPriceWebVo> found = new ArrayList<PromotionPriceWebVo>();
        for (PromotionPriceWebVo promotion : mdbStore.rows("promotions", PromotionPriceWebVo.class)) {
            if (goodsId.equals(promotion.getGOODSID())) {
                found.add(promotion);
            }
        }
        return found;
    }

    private List<VipPriceWebVo> find(String MATNR, String MAKTX, String AREA, Integer level, BigDecimal minPrice,
            BigDecimal maxPrice, String bigClass) {
        Map<String, CpmdWebVo> products = new HashMap<String, CpmdWebVo>();
        for (CpmdWebVo cpmd : mdbStore.rows("products", CpmdWebVo.class)) {
            products.put(cpmd.getMATNR(), cpmd);
        }
        List<VipPriceWebVo> found = new ArrayList<VipPriceWebVo>();
        for (VipPriceWebVo price : mdbStore.rows("prices", VipPriceWebVo.class)) {
            CpmdWebVo product = products.get(price.getMATNR());
            price.setMAKTX(product.getMAKTX());
            if (eq(MATNR, price.getMATNR()) && like(MAKTX, price.getMAKTX()) && eq(AREA, price.getAREA())
                    && (level == null || level.equals(price.getLEVEL())) && within(price.getVIPPRICE(), minPrice, maxPrice)
                    && eq(bigClass, product.getZZTYPE())) {
                found.add(price);
            }
        }
        return found;
    }
}
