package com.biz.oms.service.impl;

import com.biz.commondocker.util.JsonUtils;
import com.biz.oms.parseVo.OrderBaseVo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.io.IOUtils;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the order system's order tables (not in this repository): the filed orders that every order
 * stand-in shares, in filing order.
 */
@Component("omsOrderStore")
public class OmsOrderStore {

    public static final String FILED_STATUS = "single";

    private final Map<String, OmsOrder> orders = new LinkedHashMap<>();

    @PostConstruct
    public void load() throws IOException {
        String seed = IOUtils.toString(getClass().getResource("/stubs/oms-seed.json"), StandardCharsets.UTF_8);
        for (OmsOrder order : JsonUtils.toObject(seed, OmsOrder[].class)) {
            orders.put(order.getOrder().getOrder_bn(), order);
        }
    }

    public synchronized OmsOrder get(String orderBn) {
        return orders.get(orderBn);
    }

    public synchronized List<OmsOrder> orders() {
        return new ArrayList<>(orders.values());
    }

    // an order number filed already is refused
    public synchronized boolean file(OrderBaseVo order) {
        OmsOrder filed = new OmsOrder();
        filed.setOrder(order);
        filed.setStatus(FILED_STATUS);
        return orders.putIfAbsent(order.getOrder_bn(), filed) == null;
    }
}
