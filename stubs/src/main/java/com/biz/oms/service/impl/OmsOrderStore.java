package com.biz.oms.service.impl;

import com.biz.commondocker.util.JsonUtils;
import com.biz.oms.parseVo.OrderBaseVo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.io.IOUtils;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the order system's order tables (not in this repository): the one in-memory store of
 * filed orders that every order stand-in shares, seeded from stubs/oms-seed.json.
 * How to read it: inject it with @Resource(name = "omsOrderStore"); orders() answers every filed order in filing
 * order, get(orderBn) one order or null. Of each OmsOrder:
 * getOrder() is the OrderBaseVo as pushed (order_bn, createtime, sendingTime, ordersource, shopBn, custom_mark,
 * shippingOrder, members_phone, total_amount, payed, consignee, shipping, payinfo, order_items with bn, name,
 * quantity, price, amount); getStatus() is the order's status in the order system: "single" when filed, then each
 * status code written back (e.g. "outbound", "dead"), "finish" once completed by the receivables;
 * getStoreNo()/getStoreName() the store that delivers it (moved by a reassignment; none for a pushed order until
 * one); getLogistics() the logistics pushes in arrival order (the last is the current one: logisticBn,
 * logisticCompany, logisticStatus, dealTime); getReturnGoods() its return orders (applyStatus is their current
 * status); getCompletion() the receivables completion or null; getReports() the stores' reports.
 */
@Component("omsOrderStore")
public class OmsOrderStore {

    public static final String FILED_STATUS = "single";

    private final Map<String, OmsOrder> orders = new LinkedHashMap<>();

    @PostConstruct
    public void load() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/stubs/oms-seed.json")) {
            for (OmsOrder order : JsonUtils.toObject(IOUtils.toString(in, StandardCharsets.UTF_8), OmsOrder[].class)) {
                orders.put(order.getOrder().getOrder_bn(), order);
            }
        }
    }

    public synchronized OmsOrder get(String orderBn) {
        return orders.get(orderBn);
    }

    public synchronized List<OmsOrder> orders() {
        return new ArrayList<>(orders.values());
    }

    /**
     * files a new order with the status "single"; an order number filed already is refused
     */
    public synchronized boolean file(OrderBaseVo order) {
        if (orders.containsKey(order.getOrder_bn())) {
            return false;
        }
        OmsOrder filed = new OmsOrder();
        filed.setOrder(order);
        filed.setStatus(FILED_STATUS);
        orders.put(order.getOrder_bn(), filed);
        return true;
    }
}
