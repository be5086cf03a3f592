package com.biz.centerdocker.ccorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;

import org.junit.Test;

/**
 * The call-center order queries (issue 7, job 11) on orders pushed through the program, and the history
 * and order-management invoices of /order/orderInvoice.
 */
public class CallCenterOrderJobsTest extends WebTestSupport {

    private static final long JAN_2025 = 1736488800000L;

    /** pushes an order of the call center for the member phone, created at the given time; answers its number */
    private static String push(String phone, long createtime, String invoice) {
        String orderBn = "CCQ" + System.nanoTime();
        String order = ("{'order_bn':'" + orderBn + "','to_node_id':'2263949073','ordersource':'呼叫中心','orderType':'normal',"
                + "'status':'active','createtime':" + createtime + ",'sendingTime':" + createtime + ",'pay_status':1,"
                + (invoice.isEmpty() ? "'is_tax':false," : invoice) + "'cost_item':1530,'cur_amount':1530,'total_amount':1530,'payed':1530,'shippingOrder':1,"
                + "'members_phone':'" + phone + "','custom_mark':'下午送','order_items':["
                + "{'bn':'1000003','name':'茅台','quantity':1,'g_price':1500,'price':1500,'amount':1500,'productType':'商品'},"
                + "{'bn':'1000002','name':'啤酒','quantity':5,'g_price':6,'price':6,'amount':30,'productType':'商品'}],"
                + "'consignee':{'name':'王五','mobile':'" + phone + "','area_state':'河南','area_city':'郑州市',"
                + "'area_district':'金水区','addr':'8号'},'shipping':{'is_cod':true,'shipping_name':'门店配送'},"
                + "'payinfo':{'pay_app_id':'货到付款','pay_app_bn':'03','paymentAmount':1530}}").replace('\'', '"');
        assertEquals(200, JSON.parseObject(post("/api/pushOrder/order?isRightNow=true", order)).getIntValue("code"));
        return orderBn;
    }

    private static String phone() {
        return "137" + String.valueOf(System.nanoTime()).substring(5, 13);
    }

    private static JSONObject call(String api, String body) {
        return JSON.parseObject(post("/order/" + api, body.replace('\'', '"')));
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
        String recent = push(phone, System.currentTimeMillis(), "");
        String old = push(phone, JAN_2025, "");
        JSONArray lastWeek = rows("orders", "{'i_MMPH1':'" + phone + "'}");
        assertEquals(1, lastWeek.size());
        JSONObject row = lastWeek.getJSONObject(0);
        assertEquals(recent, row.getString("chdoco"));
        assertEquals("T", row.getString("che58HOCA"));
        assertEquals("电话下单", row.getString("che58HOCA_name"));
        assertEquals("立即送", row.getString("chcomitlvl"));
        assertEquals("正常订单", row.getString("process_STATUS"));
        assertEquals("河南郑州市金水区8号", row.getString("che58ADRESS"));
        assertTrue(row.getString("che58HUD01").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        String january = "'i_CHE58HUD01_min':'2025-01-01','i_CHE58HUD01_max':'2025-01-31'";
        JSONArray byDate = rows("orders", "{'i_MMPH1':'" + phone + "'," + january + "}");
        assertEquals(1, byDate.size());
        assertEquals(old, byDate.getJSONObject(0).getString("chdoco"));
        assertEquals(1, rows("orders", "{'i_chdoco':'" + old + "','i_DOE58HRNO':'" + phone + "'}").size());
        assertEquals(0, rows("orders", "{'i_MMPH1':'" + phone + "','i_CHE58HOCA':'W'}").size());

        String bothYears = "{'i_MMPH1':'" + phone + "','i_CHE58HUD01_min':'2025-01-01','pageSize':1,'pageNo':";
        assertEquals(old, rows("orders", bothYears + "2}").getJSONObject(0).getString("chdoco"));
        assertEquals(0, rows("orders", bothYears + "3}").size());
    }

    @Test
    public void ordersRefuseABadDateOrOrderType() {
        JSONObject badType = call("orders", "{'i_CHE58HOCA':'X'}");
        assertEquals("PARAMETER_ERROR", badType.getString("status"));
        assertEquals("参数[订单类型]错误", badType.getString("code_msg"));
        assertEquals("参数[下单时间最小时间]错误", call("orders", "{'i_CHE58HUD01_min':'1.1.2025'}").getString("code_msg"));
        assertEquals("参数[下单时间最大时间]错误", call("orders", "{'i_CHE58HUD01_max':'x'}").getString("code_msg"));
    }

    @Test
    public void job11OrderDetailAnswersTheProductsOfTheOrder() {
        String orderBn = push(phone(), JAN_2025, "");
        JSONArray items = rows("orderDetail", "{'i_chdoco':'" + orderBn + "'}");
        assertEquals(2, items.size());
        JSONObject beer = items.getJSONObject(1);
        assertEquals(orderBn, beer.getString("chdoco"));
        assertEquals("1000002", beer.getString("imlitm"));
        assertEquals(5, beer.getIntValue("chuorg"));
        assertEquals(6.0, beer.getDoubleValue("che58uprc"), 0);
        assertEquals(30.0, beer.getDoubleValue("che58aexp"), 0);
        assertEquals(0, rows("orderDetail", "{'i_chdoco':'NONE'}").size());
        assertEquals("缺少必填参数[订单号: i_chdoco]", call("orderDetail", "{}").getString("code_msg"));
        assertEquals("缺少必填参数[订单号: i_chdoco]", call("orderDistributing", "{}").getString("code_msg"));
    }

    @Test
    public void job11OrderDistributingFollowsTheLogisticsPushes() {
        String orderBn = push(phone(), JAN_2025, "");
        assertEquals(0, rows("orderDistributing", "{'i_chdoco':'" + orderBn + "'}").size());
        String logistics = "{'orderBn':'" + orderBn + "','deliveryBn':'D1','shopBn':'cc','deliveryType':'自配','logisticBn':'L1',"
                + "'logisticCompany':'门店自配','logisticStatus':'配送中','operatorName':'王五','dealTime':" + JAN_2025 + "}";
        assertEquals("处理成功!", JSON.parseObject(post("/api/orderLogistics/pushOrderLogistics", logistics.replace('\'', '"')))
                .getString("respBody"));
        JSONArray rows = rows("orderDistributing", "{'i_chdoco':'" + orderBn + "'}");
        assertEquals(1, rows.size());
        assertEquals("L1", rows.getJSONObject(0).getString("che58HUS22"));
        assertEquals("配送中", rows.getJSONObject(0).getString("dlnxtr"));
        assertEquals(19, rows.getJSONObject(0).getString("dtime").length());
        assertEquals("王五", rows("orders", "{'i_chdoco':'" + orderBn + "','i_CHE58HUD01_min':'2025-01-01'}")
                .getJSONObject(0).getString("chuser"));
    }

    @Test
    public void job11GetOrderBaseAndGetOrderDetail() {
        String phone = phone();
        String orderBn = push(phone, JAN_2025, "");
        JSONArray base = JSON.parseArray(get("/order/getOrderBase?membersPhone=" + phone));
        assertEquals(1, base.size());
        assertEquals(orderBn, base.getJSONObject(0).getString("ORDER_CODE"));
        assertEquals("货到付款", base.getJSONObject(0).getString("PAYMENT"));
        assertEquals(0, JSON.parseArray(get("/order/getOrderBase?membersPhone=13700000000")).size());

        JSONArray detail = JSON.parseArray(get("/order/getOrderDetail?orderBn=" + orderBn + "&queryType=DETAIL"));
        assertEquals("1000003", detail.getJSONObject(0).getString("PRODUCT_CODE"));
        assertEquals(0, JSON.parseArray(get("/order/getOrderDetail?orderBn=" + orderBn + "&queryType=DELIVERY")).size());
    }

    @Test
    public void orderInvoiceAnswersHistoryInvoicesAndThoseOfTheOrder() {
        JSONArray history = rows("orderInvoice", "{'i_chdoco':'1000010001'}");
        assertEquals(2, history.size());
        assertEquals("郑州某某商贸有限公司", history.getJSONObject(1).getString("che58HINTL"));
        String orderBn = push(phone(), JAN_2025, "'is_tax':true,'invoiceTitle':'王五','invoiceType':'个人',");
        JSONArray invoices = rows("orderInvoice", "{'i_chdoco':'" + orderBn + "'}");
        assertEquals(1, invoices.size());
        assertEquals("王五", invoices.getJSONObject(0).getString("che58HINTL"));
        assertEquals(0, rows("orderInvoice", "{'i_chdoco':'" + push(phone(), JAN_2025, "") + "'}").size());
    }
}
