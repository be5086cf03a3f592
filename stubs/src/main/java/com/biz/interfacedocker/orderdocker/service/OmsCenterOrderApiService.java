package com.biz.interfacedocker.orderdocker.service;

/**
 * Stand-in for the order centre's write-backs of orders (not in this repository).
 */
public interface OmsCenterOrderApiService {

    Boolean pushOrderStatusReverse(String orderStatusJson);

    Boolean pushOrderLogistics(String orderLogisticsJson);

    Boolean receiveReturnGoodsByPos(String returnGoodsJson);

    Boolean reverseReturnGoodsStatus(String returnGoodsStatusJson);

    String findOrderBaseStatus(String orderBn);
}
