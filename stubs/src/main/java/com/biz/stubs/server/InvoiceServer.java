package com.biz.stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import javax.annotation.PostConstruct;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the POS invoice server (not in this repository): queryFapiaoServlet answers the seeded
 * invoices of the posted invoiceId (the order number) as jsonList, tip "false" when no invoiceId is given.
 */
@Component
public class InvoiceServer extends StandInServer {
    @Value("${invoice.server}")
    private String address;

    private JSONArray invoices;

    @PostConstruct
    public void start() throws IOException {
        invoices = seed("invoices");
        start(address, "/erp/services/abs/fapiao/queryFapiaoServlet");
    }

    @Override
    protected void answer(HttpExchange exchange, String body) throws IOException {
        String invoiceId = JSON.parseObject(body).getString("invoiceId");
        JSONArray jsonList = new JSONArray();
        for (int i = 0; i < invoices.size(); i++) {
            if (invoices.getJSONObject(i).getString("invoiceId").equals(invoiceId)) {
                jsonList.add(invoices.get(i));
            }
        }
        JSONObject result = new JSONObject();
        result.put("tip", String.valueOf(StringUtils.isNotEmpty(invoiceId)));
        result.put("jsonList", jsonList);
        reply(exchange, 200, "application/json", result.toJSONString());
    }
}
