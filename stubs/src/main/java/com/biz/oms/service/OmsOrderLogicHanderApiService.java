package com.biz.oms.service;

/**
 * Stand-in for the order system's order checks (not in this repository).
 */
public interface OmsOrderLogicHanderApiService {

    Boolean isExists(String orderBn);
}
