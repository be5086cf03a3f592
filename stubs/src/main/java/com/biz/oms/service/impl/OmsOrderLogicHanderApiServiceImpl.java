package com.biz.oms.service.impl;

import com.biz.oms.service.OmsOrderLogicHanderApiService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the order system's order checks (not in this repository).
 */
@Service("omsOrderLogicHanderApiServiceImpl")
public class OmsOrderLogicHanderApiServiceImpl implements OmsOrderLogicHanderApiService {

    @Resource(name = "omsOrderStore")
    private OmsOrderStore omsOrderStore;

    @Override
    public Boolean isExists(String orderBn) {
        return omsOrderStore.get(orderBn) != null;
    }
}
