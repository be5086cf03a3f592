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
 * Stand-in for the promotion server (not in this repository): downloadPromoInfo answers the seeded
 * promotions of a product (productid: item id or part of its name) and store (deptid) that run within
 * fdate..tdate (yyyyMMdd); statusCode "false" when none does; dates not in yyyyMMdd are refused (400).
 */
@Component
public class PromotionServer extends StandInServer {
    @Value("${promotion.server}")
    private String address;

    private JSONArray promotions;

    @PostConstruct
    public void start() throws IOException {
        promotions = seed("promotions");
        start(address, "/promotion/servers/open/downloadPromoInfo");
    }

    @Override
    protected void answer(HttpExchange exchange, String body) throws IOException {
        JSONObject query = JSON.parseObject(body);
        String productid = query.getString("productid");
        String deptid = query.getString("deptid");
        String fdate = query.getString("fdate");
        String tdate = query.getString("tdate");
        if (!String.valueOf(fdate).matches("\\d{8}") || !String.valueOf(tdate).matches("\\d{8}")) {
            reply(exchange, 400, "text/plain", "fdate and tdate must be yyyyMMdd");
            return;
        }
        JSONArray data = new JSONArray();
        for (int i = 0; i < promotions.size(); i++) {
            JSONObject promotion = promotions.getJSONObject(i);
            if ((StringUtils.isEmpty(productid) || productid.equals(promotion.getString("itemid"))
                    || promotion.getString("itemname").contains(productid))
                    && (StringUtils.isEmpty(deptid) || deptid.equals(promotion.getString("branchid")))
                    && promotion.getString("enddate").compareTo(fdate) >= 0
                    && promotion.getString("begindate").compareTo(tdate) <= 0) {
                data.add(promotion);
            }
        }
        JSONObject result = new JSONObject();
        result.put("statusCode", String.valueOf(!data.isEmpty()));
        result.put("data", data);
        reply(exchange, 200, "application/json", result.toJSONString());
    }
}
