package com.biz.interfacedocker.callcenter.order.service;

import com.biz.interfacedocker.callcenter.order.enums.OrderDetailQueryType;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the call-center order service (not in this repository): rows as Maps keyed by column name.
 */
public interface CallCenterOrderApiService {

    List<Map<String, Object>> findOrderMainInfoPage(Map<String, Object> params);

    long findOrderMainInfoCount(Map<String, Object> params);

    List<Map<String, Object>> findOrderDetail(Map<String, Object> params);

    List<Map<String, Object>> findOrderDelivery(Map<String, Object> params);

    List<Map<String, Object>> findHistoryOrderInvoice(Map<String, Object> params);

    List<Map<String, Object>> findOrderInvoice(Map<String, Object> params);

    List<Map<String, Object>> findOrderBaseByMembersPhone(String membersPhone);

    List<Map<String, Object>> findOrderDetailByOrderBn(String orderBn, OrderDetailQueryType queryType);
}
