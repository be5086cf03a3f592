package com.biz.oms.service.impl;

import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.orderdocker.vo.StoreReassignVo;
import com.biz.oms.service.StoreReassignApiService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the order system's store reassignment (not in this repository): moves an order that is
 * still "single" to the new store.
 */
@Service("storeReassignApiServiceImpl")
public class StoreReassignApiServiceImpl implements StoreReassignApiService {

    @Resource(name = "omsOrderStore")
    private OmsOrderStore omsOrderStore;

    @Override
    public Boolean acceptStoreReassign(String storeReassignJson) {
        StoreReassignVo reassign = JsonUtils.toObject(storeReassignJson, StoreReassignVo.class);
        OmsOrder order = omsOrderStore.get(reassign.getOrderBn());
        if (order == null || !OmsOrderStore.FILED_STATUS.equals(order.getStatus())) {
            return false;
        }
        order.setStoreNo(reassign.getStoreNo());
        order.setStoreName(reassign.getStoreName());
        return true;
    }
}
