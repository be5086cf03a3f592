package com.biz.interfacedocker.orderdocker.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.orderdocker.service.OmsCenterOrderApiService;
import com.biz.oms.parseVo.OrderLogisticsVo;
import com.biz.oms.parseVo.returnGoods.ReturnGoodsStatusVo;
import com.biz.oms.parseVo.returnGoods.ReturnGoodsVo;
import com.biz.oms.service.impl.OmsOrder;
import com.biz.oms.service.impl.OmsOrderStore;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the order centre's write-backs (not in this repository); unknown orders are refused.
 */
@Service("omsCenterOrderApiServiceImpl")
public class OmsCenterOrderApiServiceImpl implements OmsCenterOrderApiService {

    @Resource(name = "omsOrderStore")
    private OmsOrderStore omsOrderStore;

    @Override
    public Boolean pushOrderStatusReverse(String orderStatusJson) {
        JSONObject status = JSON.parseObject(orderStatusJson);
        OmsOrder order = omsOrderStore.get(status.getString("orderBn"));
        String code = status.getString("orderStatusCode");
        if (order == null || StringUtils.isBlank(code)) {
            return false;
        }
        order.setStatus(code);
        return true;
    }

    @Override
    public Boolean pushOrderLogistics(String orderLogisticsJson) {
        OrderLogisticsVo logistics = JsonUtils.toObject(orderLogisticsJson, OrderLogisticsVo.class);
        OmsOrder order = omsOrderStore.get(logistics.getOrderBn());
        return order != null && order.getLogistics().add(logistics);
    }

    // a return order number known already is refused
    @Override
    public Boolean receiveReturnGoodsByPos(String returnGoodsJson) {
        ReturnGoodsVo returnGoods = JsonUtils.toObject(returnGoodsJson, ReturnGoodsVo.class);
        OmsOrder order = omsOrderStore.get(returnGoods.getOrderBn());
        return order != null && findReturnGoods(order, returnGoods.getReturnGoodsBn()) == null
                && order.getReturnGoods().add(returnGoods);
    }

    @Override
    public Boolean reverseReturnGoodsStatus(String returnGoodsStatusJson) {
        ReturnGoodsStatusVo status = JsonUtils.toObject(returnGoodsStatusJson, ReturnGoodsStatusVo.class);
        OmsOrder order = omsOrderStore.get(status.getOrderBn());
        ReturnGoodsVo returnGoods = order == null ? null : findReturnGoods(order, status.getReturnGoodsBn());
        if (returnGoods == null) {
            return false;
        }
        returnGoods.setApplyStatus(status.getStatus());
        return true;
    }

    @Override
    public String findOrderBaseStatus(String orderBn) {
        OmsOrder order = omsOrderStore.get(orderBn);
        return order == null ? null : order.getStatus();
    }

    private ReturnGoodsVo findReturnGoods(OmsOrder order, String returnGoodsBn) {
        return order.getReturnGoods().stream().filter(returnGoods -> StringUtils.equals(returnGoods.getReturnGoodsBn(), returnGoodsBn))
                .findFirst().orElse(null);
    }
}
