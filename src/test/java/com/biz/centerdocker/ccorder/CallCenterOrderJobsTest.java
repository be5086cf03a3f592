/*
 * Pushes orders through the push API with a phone and creation time chosen per test, then reads
 * them back through the call-center /order handlers and the plain GET endpoints. orders answers a
 * page object with rows and total, and the others a bare array; rows hides that difference and
 * asserts success first. Two tests also read orders by fixed numbers that must already exist.
 */
package com.biz.centerdocker.ccorder;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;
import com.biz.centerdocker.oms.OrderPushJobsTest;

import org.junit.Test;

/**
 * The call-center order queries on orders pushed through the program and a seeded one.
 */
public class CallCenterOrderJobsTest extends WebTestSupport {

    /**
     * Epoch milliseconds far outside the default recent window, yet inside the month range the
     * first test filters by.
     */
    private static final long JAN_2025 = 1736488800000L;

    /**
     * Starts from OrderPushJobsTest's sample order under a unique number, so each run's orders are
     * new; the values checked later come from that order and these overrides.
     */
    private static String push(String phone, long createtime) {
        JSONObject order = OrderPushJobsTest.order(unique("CCQ"));
        order.put("members_phone", phone);
        order.put("createtime", createtime);
        order.put("shippingOrder", 1);
        assertEquals(200, send("/api/pushOrder/order?isRightNow=true", order.toJSONString()).getIntValue("code"));
        return order.getString("order_bn");
    }

    private static JSONObject send(String path, String body) {
        return JSON.parseObject(post(path, body.replace('\'', '"')));
    }

    private static JSONObject call(String api, String body) {
        return send("/order/" + api, body);
    }

    private static JSONArray rows(String api, String body) {
        JSONObject reply = call(api, body);
        assertEquals(reply.toJSONString(), "EXECUTE_SUCCESS", reply.getString("status"));
        Object page = reply.get("respBody");
        return page instanceof JSONObject ? ((JSONObject) page).getJSONArray("rows") : (JSONArray) page;
    }

    @Test
    public void ordersOfTheLastWeekByDefaultFilteredAndPagedBadFiltersRefused() {
        // 137 plus eight digits gives eleven characters, like a mobile number, and the value is
        // unique, so other orders stay out of the phone filter.
        String phone = unique("137");
        String recent = push(phone, System.currentTimeMillis());
        String old = push(phone, JAN_2025);
        String byPhone = "{'i_MMPH1':'" + phone + "'";
        // With no date range, the default window keeps only the order created now.
        JSONArray lastWeek = rows("orders", byPhone + "}");
        assertEquals(1, lastWeek.size());
        JSONObject row = lastWeek.getJSONObject(0);
        assertEquals(recent, row.getString("chdoco"));
        assertEquals("W", row.getString("che58HOCA"));
        assertEquals("立即送", row.getString("chcomitlvl"));
        assertEquals("正常订单", row.getString("process_STATUS"));
        assertEquals("河南郑州市金水区8号", row.getString("che58ADRESS"));

        JSONArray january = rows("orders", byPhone + ",'i_CHE58HUD01_min':'2025-01-01','i_CHE58HUD01_max':'2025-01-31'}");
        assertEquals(1, january.size());
        assertEquals(old, january.getJSONObject(0).getString("chdoco"));
        // An order number lifts that window: the old order is found with no range.
        assertEquals(1, rows("orders", "{'i_chdoco':'" + old + "','i_DOE58HRNO':'13800000000'}").size());
        assertEquals(0, rows("orders", byPhone + ",'i_CHE58HOCA':'T'}").size());
        // From the same range start with one row a page, both orders match: total is 2, page 2
        // holds the old one, so rows go newest first, and page 3 is empty.
        String bothYears = byPhone + ",'i_CHE58HUD01_min':'2025-01-01','pageSize':1,'pageNo':";
        assertEquals(old, rows("orders", bothYears + "2}").getJSONObject(0).getString("chdoco"));
        assertEquals(0, rows("orders", bothYears + "3}").size());
        assertEquals(2, call("orders", bothYears + "1}").getJSONObject("respBody").getIntValue("total"));

        // getOrderBase answers a bare array in the same newest-first order, with no date window.
        JSONArray base = JSON.parseArray(get("/order/getOrderBase?membersPhone=" + phone));
        assertEquals(2, base.size());
        assertEquals(old, base.getJSONObject(1).getString("ORDER_CODE"));

        // Bad filter values are answered with a code_msg naming the parameter rather than with
        // rows.
        assertEquals("参数[订单类型]错误", call("orders", "{'i_CHE58HOCA':'X'}").getString("code_msg"));
        assertEquals("参数[下单时间最小时间]错误", call("orders", "{'i_CHE58HUD01_min':'1.1.2025'}").getString("code_msg"));
    }

    @Test
    public void ordersJoinTheMemberAndTheDeliveringStoreOfASeededOrder() {
        String order = "{'i_chdoco':'S20250105100000001','i_CHE58HUD01_min':'2025-1-1',";
        // All three join filters match the order, and changing any one of eoan8, CHE1PSN or CHNMCU
        // empties the result, so they combine with AND; the range start also shows that a month
        // without a leading zero is accepted.
        JSONObject row = rows("orders", order + "'i_CHNMCU':'W001','i_eoan8':4117,'i_CHE1PSN':1001}").getJSONObject(0);
        assertEquals("1001", row.getString("mme58MCNO"));
        assertEquals("张三", row.getString("mmalph"));
        assertEquals("平舆解放街店", row.getString("chnmcu"));
        assertEquals(0, rows("orders", order + "'i_eoan8':5101}").size());
        assertEquals(0, rows("orders", order + "'i_CHE1PSN':1002}").size());
        assertEquals(0, rows("orders", order + "'i_CHNMCU':'W002'}").size());
    }

    @Test
    public void orderDetailAndDistributingAnswerTheProductsAndTheLogistics() {
        String orderBn = push(unique("137"), JAN_2025);
        String byOrder = "{'i_chdoco':'" + orderBn + "'}";
        JSONObject item = rows("orderDetail", byOrder).getJSONObject(0);
        assertEquals("1000003", item.getString("imlitm"));
        assertEquals(1, item.getIntValue("chuorg"));
        // Zero tolerance, so the price must come back as exactly 1500.0.
        assertEquals(1500.0, item.getDoubleValue("che58uprc"), 0);
        assertEquals("500ml", item.getString("imdsc2"));
        String detail = "/order/getOrderDetail?orderBn=" + orderBn + "&queryType=";
        assertEquals("1000003", JSON.parseArray(get(detail + "DETAIL")).getJSONObject(0).getString("PRODUCT_CODE"));
        assertEquals("缺少必填参数[订单号: i_chdoco]", call("orderDetail", "{}").getString("code_msg"));

        // The order has no rows before any logistics push for it.
        assertEquals(0, rows("orderDistributing", byOrder).size());
        assertEquals("处理成功!", send("/api/orderLogistics/pushOrderLogistics", "{'orderBn':'" + orderBn + "','deliveryBn':'D1',"
                + "'shopBn':'cc','deliveryType':'自配','logisticBn':'L1','logisticStatus':'配送中','operatorName':'王五','dealTime':"
                + JAN_2025 + "}").getString("respBody"));
        JSONObject row = rows("orderDistributing", byOrder).getJSONObject(0);
        assertEquals("L1", row.getString("che58HUS22"));
        // 19 characters, the length of a yyyy-MM-dd HH:mm:ss timestamp.
        assertEquals(19, row.getString("dtime").length());
        assertEquals("L1", JSON.parseArray(get(detail + "DELIVERY")).getJSONObject(0).getString("LOGISTIC_CODE"));
        // For a distribution row with no time, dtime is an empty string, not null.
        assertEquals("", rows("orderDistributing", "{'i_chdoco':'S20250106093000002'}").getJSONObject(1).getString("dtime"));
        // The operator of the logistics push shows in the orders row as chuser.
        assertEquals("王五", rows("orders", "{'i_chdoco':'" + orderBn + "','i_CHE58HUD01_min':'2025-01-01'}")
                .getJSONObject(0).getString("chuser"));
    }
}
