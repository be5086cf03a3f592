/*
 * Drives the promotion, invoice and SAP jobs through the web test support's get and post. Each
 * JSON reply is read with fastjson and its status, code_msg and respBody are checked against the
 * data seeded in the outside servers on the test settings' ports. Helpers turn a reply into one
 * comparable string: sheetids for promotions, invoices for an order's invoice rows. The fallback
 * invoice test must push its order through /api/pushOrder before it asks for that order's
 * invoices, because the title it expects is the one sent with the push.
 */
package com.biz.centerdocker.outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;
import com.biz.centerdocker.oms.OrderPushJobsTest;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Jobs that call the outside servers, answered by the stand-in servers on the settings' ports.
 */
public class OutsideServersTest extends WebTestSupport {

    /**
     * Posts the JSON body to the promotion job and parses the whole reply, so callers can check
     * status and code_msg as well as respBody.
     */
    private static JSONObject salePromotion(String body) {
        return JSON.parseObject(post("/product/salePromotion", body));
    }

    /**
     * Joins each promotion's sheetid in reply order with single spaces. trim drops the trailing
     * space, so two rows give "CX24030001 CX24040001" and an empty array gives an empty string.
     */
    private static String sheetids(JSONArray promotions) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < promotions.size(); i++) {
            ids.append(promotions.getJSONObject(i).getString("sheetid")).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void salePromotionAnswersTheServersPromotionsWithDashedDates() {
        // The asked range 2024-03-10 to 2024-04-05 does not contain the March promotion (03-01 to
        // 03-31), yet it answers, so a promotion is picked when its period overlaps the range.
        JSONObject reply = salePromotion("{\"itemid\":\"1000003\",\"fdate\":\"2024-03-10\",\"tdate\":\"2024-04-05\"}");
        assertEquals("EXECUTE_SUCCESS", reply.getString("status"));
        JSONArray promotions = reply.getJSONArray("respBody");
        assertEquals("CX24030001 CX24040001", sheetids(promotions));
        JSONObject first = promotions.getJSONObject(0);
        assertEquals("2024-03-01", first.getString("begindate"));
        assertEquals("2024-03-31", first.getString("enddate"));
        assertEquals("W001", first.getString("branchid"));
        // Uses compareTo rather than equals, so 1499 matches whatever scale the reply carries,
        // such as 1499.00.
        assertEquals(0, first.getBigDecimal("promotionprice").compareTo(new BigDecimal("1499")));
    }

    @Test
    public void salePromotionFiltersByStoreAndNameAndAnswersEmptyOrNoData() {
        // itemName overrides itemid; name is the store
        JSONObject reply = salePromotion("{\"itemid\":\"1000001\",\"itemName\":\"飞天\",\"name\":\"W001\",\"fdate\":\"2024-03-01\",\"tdate\":\"2024-05-31\"}");
        assertEquals("CX24030001 CX24030002", sheetids(reply.getJSONArray("respBody")));

        // A range with no promotions is still a success, answered with an empty respBody rather
        // than an error.
        reply = salePromotion("{\"itemid\":\"1000003\",\"fdate\":\"2025-01-01\",\"tdate\":\"2025-01-31\"}");
        assertEquals("EXECUTE_SUCCESS", reply.getString("status"));
        assertEquals(0, reply.getJSONArray("respBody").size());

        // A slashed date gets the same PARAMETER_ERROR status as the missing tdate below, but a
        // different code_msg.
        reply = salePromotion("{\"itemid\":\"1000003\",\"fdate\":\"2024/03/01\",\"tdate\":\"2024-03-31\"}");
        assertEquals("PARAMETER_ERROR", reply.getString("status"));
        assertEquals("没有请求到数据", reply.getString("code_msg"));

        reply = salePromotion("{\"itemid\":\"1000003\",\"fdate\":\"2024-03-01\"}");
        assertEquals("PARAMETER_ERROR", reply.getString("status"));
        assertEquals("缺少必填参数", reply.getString("code_msg"));
    }

    /** an order's invoices as "order title remark;" each */
    private static String invoices(String orderCode) {
        JSONObject reply = JSON.parseObject(post("/order/orderInvoice", "{\"i_chdoco\":\"" + orderCode + "\"}"));
        assertEquals("EXECUTE_SUCCESS", reply.getString("status"));
        String rows = "";
        for (Object invoice : reply.getJSONArray("respBody")) {
            JSONObject row = (JSONObject) invoice;
            // getString gives null for an absent field and concatenation prints it as null, so
            // each row shows exactly what the reply holds.
            rows += row.getString("chdoco") + " " + row.getString("che58HINTL") + " " + row.getString("che58MBWC") + ";";
        }
        return rows;
    }

    @Test
    public void orderInvoiceJoinsHistoryAndPosInvoicesWithAnAmount() {
        // the history invoices, then the POS invoice with an amount; the voided one (amount 0) is left out
        assertEquals("1000010002 李四 1;1000010002 李四 门店开具;", invoices("1000010002"));
    }

    @Test
    public void orderInvoiceFallsBackToTheOrderSystemWithoutPosAmounts() {
        // The order is pushed with a tax flag and an invoice title, and the push must answer code
        // 200 before the invoice query runs.
        JSONObject order = OrderPushJobsTest.order("S20250110100000009");
        order.put("is_tax", true);
        order.put("invoiceTitle", "王五商行");
        assertEquals(200, JSON.parseObject(post("/api/pushOrder/order?isRightNow=true", order.toJSONString())).getIntValue("code"));
        // its only POS invoice has no amount: the order system's invoice answers
        assertEquals("S20250110100000009 王五商行 ;", invoices("S20250110100000009"));

        // An empty body lacks i_chdoco and is refused.
        JSONObject reply = JSON.parseObject(post("/order/orderInvoice", "{}"));
        assertEquals("PARAMETER_ERROR", reply.getString("status"));
    }

    @Test
    public void sapWsPostsTheSaleAndAnswersSapsReply() {
        // Only fragments are checked: the SAP reply fields carried back by /api/sap/ws, and the
        // WSDL definitions named SI_SK served by /api/sap/ws01.
        assertTrue(get("/api/sap/ws").contains("<ZPOSNO>212312413</ZPOSNO><TYPE>S</TYPE>"));
        assertTrue(get("/api/sap/ws01").contains("<wsdl:definitions name=\"SI_SK\""));
    }
}
