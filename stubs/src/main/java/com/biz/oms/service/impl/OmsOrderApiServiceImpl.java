package com.biz.oms.service.impl;

import com.biz.commondocker.util.JsonUtils;
import com.biz.oms.parseVo.OrderBaseVo;
import com.biz.oms.service.OmsOrderApiService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the order system's order intake (not in this repository): files the order in OmsOrderStore at
 * once, queued or not; an order without a number is refused.
 */
@Service("omsOrderApiServiceImpl")
public class OmsOrderApiServiceImpl implements OmsOrderApiService {

    @Resource(name = "omsOrderStore")
    private OmsOrderStore omsOrderStore;

    @Override
    public Boolean mqJoinOrder(String orderJson) {
        return mqJoinOrder(orderJson, false);
    }

    @Override
    public Boolean mqJoinOrder(String orderJson, boolean rightNow) {
        OrderBaseVo order = JsonUtils.toObject(orderJson, OrderBaseVo.class);
        return StringUtils.isNotBlank(order.getOrder_bn()) && omsOrderStore.file(order);
    }
}
