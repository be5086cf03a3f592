package com.biz.centerdocker.ccorder;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;

import org.junit.Test;

/**
 * The call-center order queries (issue 7, job 11) on orders pushed through the program, and the order-management
 * invoice of /order/orderInvoice (its history invoices: OutsideServersTest).
 */
public class CallCenterOrderJobsTest extends WebTestSupport {

    private static final long JAN_2025 = 1736488800000L;

    private static String push(String phone, long createtime, String tax) {
        String orderBn = "CCQ" + System.nanoTime();
        assertEquals(200, send("/api/pushOrder/order?isRightNow=true", "{'order_bn':'" + orderBn + "','to_node_id':'2263949073',"
                + "'ordersource':'呼叫中心','orderType':'normal','status':'active','createtime':" + createtime + ",'pay_status':1,"
                + "'is_tax':" + tax + ",'cost_item':30,'cur_amount':30,'total_amount':30,'payed':30,'shippingOrder':1,"
                + "'members_phone':'" + phone + "','order_items':[{'bn':'1000002','name':'啤酒','quantity':5,'g_price':6,'price':6,"
                + "'amount':30,'productType':'商品'}],'consignee':{'name':'王五','mobile':'" + phone + "','area_state':'河南',"
                + "'area_city':'郑州市','area_district':'金水区','addr':'8号'},'shipping':{'is_cod':true,'shipping_name':'门店配送'},"
                + "'payinfo':{'pay_app_id':'货到付款'}}").getIntValue("code"));
        return orderBn;
    }

    private static String phone() {
        return "137" + String.valueOf(System.nanoTime()).substring(5, 13);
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
    public void job11OrdersOfTheLastWeekByDefaultFilteredAndPaged() {
        String phone = phone();
        String recent = push(phone, System.currentTimeMillis(), "false");
        String old = push(phone, JAN_2025, "false");
        String byPhone = "{'i_MMPH1':'" + phone + "'";
        JSONArray lastWeek = rows("orders", byPhone + "}");
        assertEquals(1, lastWeek.size());
        JSONObject row = lastWeek.getJSONObject(0);
        assertEquals(recent, row.getString("chdoco"));
        assertEquals("T", row.getString("che58HOCA"));
        assertEquals("立即送", row.getString("chcomitlvl"));
        assertEquals("正常订单", row.getString("process_STATUS"));
        assertEquals("河南郑州市金水区8号", row.getString("che58ADRESS"));

        JSONArray january = rows("orders", byPhone + ",'i_CHE58HUD01_min':'2025-01-01','i_CHE58HUD01_max':'2025-01-31'}");
        assertEquals(1, january.size());
        assertEquals(old, january.getJSONObject(0).getString("chdoco"));
        assertEquals(1, rows("orders", "{'i_chdoco':'" + old + "','i_DOE58HRNO':'" + phone + "'}").size());
        assertEquals(0, rows("orders", byPhone + ",'i_CHE58HOCA':'W'}").size());
        String bothYears = byPhone + ",'i_CHE58HUD01_min':'2025-01-01','pageSize':1,'pageNo':";
        assertEquals(old, rows("orders", bothYears + "2}").getJSONObject(0).getString("chdoco"));
        assertEquals(0, rows("orders", bothYears + "3}").size());

        JSONArray base = JSON.parseArray(get("/order/getOrderBase?membersPhone=" + phone));
        assertEquals(2, base.size());
        assertEquals("货到付款", base.getJSONObject(1).getString("PAYMENT"));
    }

    @Test
    public void ordersRefuseABadDateOrOrderType() {
        assertEquals("参数[订单类型]错误", call("orders", "{'i_CHE58HOCA':'X'}").getString("code_msg"));
        assertEquals("参数[下单时间最小时间]错误", call("orders", "{'i_CHE58HUD01_min':'1.1.2025'}").getString("code_msg"));
        assertEquals("参数[下单时间最大时间]错误", call("orders", "{'i_CHE58HUD01_max':'x'}").getString("code_msg"));
    }

    @Test
    public void ordersJoinTheMemberAndTheDeliveringStore() {
        String orderBn = push("13800000000", JAN_2025, "false");
        assertEquals("该订单信息中台接收成功!", send("/api/storeReassign/reassignHandler", "{'orderBn':'" + orderBn + "','storeName':"
                + "'平舆解放街店','storeNo':'W001','shopBn':'cc','areaState':'河南','areaCity':'驻马店市','addr':'1号','operatorName':'王五',"
                + "'reassignReason':'缺货'}").getString("respBody"));
        String order = "{'i_chdoco':'" + orderBn + "','i_CHE58HUD01_min':'2025-1-1',";
        JSONObject row = rows("orders", order + "'i_CHNMCU':'W001','i_eoan8':4117,'i_CHE1PSN':1001}").getJSONObject(0);
        assertEquals("1001", row.getString("mme58MCNO"));
        assertEquals("张三", row.getString("mmalph"));
        assertEquals("平舆解放街店", row.getString("chnmcu"));
        assertEquals(0, rows("orders", order + "'i_eoan8':5101}").size());
        assertEquals(0, rows("orders", order + "'i_CHE1PSN':1002}").size());
        assertEquals(0, rows("orders", order + "'i_CHNMCU':'W002'}").size());
    }

    @Test
    public void job11OrderDetailAnswersTheProductsOfTheOrder() {
        String orderBn = push(phone(), JAN_2025, "false");
        JSONArray items = rows("orderDetail", "{'i_chdoco':'" + orderBn + "'}");
        assertEquals(1, items.size());
        JSONObject beer = items.getJSONObject(0);
        assertEquals("1000002", beer.getString("imlitm"));
        assertEquals(5, beer.getIntValue("chuorg"));
        assertEquals(6.0, beer.getDoubleValue("che58uprc"), 0);
        assertEquals(30.0, beer.getDoubleValue("che58aexp"), 0);
        assertEquals("500ml", beer.getString("imdsc2"));
        String detail = get("/order/getOrderDetail?orderBn=" + orderBn + "&queryType=DETAIL");
        assertEquals("1000002", JSON.parseArray(detail).getJSONObject(0).getString("PRODUCT_CODE"));
        assertEquals(0, rows("orderDetail", "{'i_chdoco':'NONE'}").size());
        assertEquals("缺少必填参数[订单号: i_chdoco]", call("orderDetail", "{}").getString("code_msg"));
    }

    @Test
    public void job11OrderDistributingFollowsTheLogisticsPushes() {
        String orderBn = push(phone(), JAN_2025, "false");
        String byOrder = "{'i_chdoco':'" + orderBn + "'}";
        String delivery = "/order/getOrderDetail?orderBn=" + orderBn + "&queryType=DELIVERY";
        assertEquals(0, rows("orderDistributing", byOrder).size());
        assertEquals(0, JSON.parseArray(get(delivery)).size());
        assertEquals("处理成功!", send("/api/orderLogistics/pushOrderLogistics", "{'orderBn':'" + orderBn + "','deliveryBn':'D1',"
                + "'shopBn':'cc','deliveryType':'自配','logisticBn':'L1','logisticStatus':'配送中','operatorName':'王五','dealTime':"
                + JAN_2025 + "}").getString("respBody"));
        JSONObject row = rows("orderDistributing", byOrder).getJSONObject(0);
        assertEquals("L1", row.getString("che58HUS22"));
        assertEquals("配送中", row.getString("dlnxtr"));
        assertEquals(19, row.getString("dtime").length());
        assertEquals("L1", JSON.parseArray(get(delivery)).getJSONObject(0).getString("LOGISTIC_CODE"));
        assertEquals("王五", rows("orders", "{'i_chdoco':'" + orderBn + "','i_CHE58HUD01_min':'2025-01-01'}")
                .getJSONObject(0).getString("chuser"));
    }

    @Test
    public void orderInvoiceAnswersTheInvoiceOfATaxedOrderOnly() {
        String orderBn = push(phone(), JAN_2025, "true,'invoiceTitle':'王五','invoiceType':'个人'");
        JSONArray invoices = rows("orderInvoice", "{'i_chdoco':'" + orderBn + "'}");
        assertEquals(1, invoices.size());
        assertEquals("王五", invoices.getJSONObject(0).getString("che58HINTL"));
        assertEquals(0, rows("orderInvoice", "{'i_chdoco':'" + push(phone(), JAN_2025, "false") + "'}").size());
    }
}
