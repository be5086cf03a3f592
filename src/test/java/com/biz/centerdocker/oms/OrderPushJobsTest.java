/*
 * Pushes orders in by each inbound route and checks that each one was filed by writing a status
 * back for it: the write-back answers 处理成功! for a known order and 订单不存在! otherwise. ORDER is a
 * template written with single quotes whose # becomes the order number. push signs the query for a
 * shop with the current time and returns the reply's code, 200 on success and 9005 on refusal.
 * file, message and status are package-level so OrderWriteBackJobsTest can build on them.
 */
package com.biz.centerdocker.oms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;

import eleme.openapi.sdk.config.Config;
import eleme.openapi.sdk.oauth.OAuthClient;
import eleme.openapi.sdk.utils.PropertiesUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * Orders coming in: pushed by a shop under its node, sent by yysh as a parameter name,
 * pushed by Eleme and confirmed there; each filed order is then known to the status write-back.
 */
public class OrderPushJobsTest extends WebTestSupport {

    // no payinfo, which cc needs not
    static final String ORDER = "{'order_bn':'#','to_node_id':'2263949073','ordersource':'cc','orderType':'normal',"
            + "'status':'active','createtime':1736488800000,'pay_status':1,'is_tax':false,'cost_item':1500,'cur_amount':1500,"
            + "'total_amount':1500,'payed':1500,'order_items':[{'bn':'1000003','name':'茅台','quantity':1,'g_price':1500,"
            + "'price':1500,'productType':'商品'}],'consignee':{'name':'张三','mobile':'13800000000','area_state':'河南',"
            + "'area_city':'郑州市','area_district':'金水区','addr':'8号'},'shipping':{'is_cod':true,'shipping_name':'门店配送'}}";

    public static JSONObject order(String orderBn) {
        // Parses a new JSONObject on each call, so a test can change its copy without touching
        // ORDER.
        return JSON.parseObject(ORDER.replace('\'', '"').replace("#", orderBn));
    }

    static int push(String shopBn, String isRightNow, JSONObject order) {
        // signQuery, from the support class, signs with a yyyyMMddHHmmss timestamp taken from the
        // current time.
        String query = "/api/pushOrder/order?isRightNow=" + isRightNow + "&"
                + signQuery(shopBn, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        // A reply without a code field gives 0 from getIntValue.
        return JSON.parseObject(request("POST", query, order.toJSONString(), "application/json;charset=UTF-8", false))
                .getIntValue("code");
    }

    static String file() {
        String orderBn = unique("CC");
        // Pushes right now and asserts 200, so every caller receives an order number that has been
        // filed.
        assertEquals(200, push(SHOP_BN, "true", order(orderBn)));
        return orderBn;
    }

    static String message(String reply) {
        JSONObject result = JSON.parseObject(reply);
        // Success answers carry their text in respBody and refusals in code_msg, so one string
        // serves both.
        return result.getString("respBody") != null ? result.getString("respBody") : result.getString("code_msg");
    }

    static String status(String orderBn, String code) {
        // The shop is always cc and the delivery D1; only the order number and status code vary.
        return message(post("/api/orderStatus/writeOrderStatus", ("{'orderBn':'" + orderBn + "','orderStatusCode':'" + code
                + "','shopBn':'cc','deliveryBn':'D1','sendQuantity':'1','modifytime':1736488800000}").replace('\'', '"')));
    }

    @Test
    public void pushedOrderIsFiledQueuedOrRightNow() {
        String queued = unique("CC");
        // A queued push (isRightNow false) also answers 200, and its order is later found by the
        // write-back.
        assertEquals(200, push(SHOP_BN, "false", order(queued)));
        assertEquals("处理成功!", status(file(), "single"));
        assertEquals("处理成功!", status(queued, "single"));
    }

    @Test
    public void pushRefusesAWrongNodeAndMissingFieldsAsTheShopRequires() {
        JSONObject wrongNode = order(unique("CC"));
        // This node id differs from the template's, so the shop refuses the order.
        wrongNode.put("to_node_id", "2263949053");
        JSONObject noItems = order(unique("CC"));
        noItems.remove("order_items");
        JSONObject badSplit = order(unique("CC"));
        // An item with splitProducts in this shape is refused.
        badSplit.getJSONArray("order_items").getJSONObject(0).put("splitProducts",
                JSON.parseArray("[{\"orderId\":\"1\",\"orderBn\":\"x\",\"itemNum\":1,\"price\":1,\"buyPrice\":1}]"));
        JSONObject noPromotionMemo = order(unique("CC"));
        // A promotion entry that has an amount but no memo is refused.
        noPromotionMemo.put("pmt_detail", JSON.parseArray("[{\"pmt_amount\":5}]"));
        for (JSONObject refused : new JSONObject[] {wrongNode, noItems, badSplit, noPromotionMemo}) {
            assertEquals(9005, push(SHOP_BN, "true", refused));
            // A refused push leaves nothing filed, so the write-back does not find the order.
            assertEquals("订单不存在!", status(refused.getString("order_bn"), "single"));
        }
        // An empty isRightNow is refused even for an order that is otherwise valid.
        assertEquals(9005, push(SHOP_BN, "", order(unique("CC"))));

        // yysh needs the whole payinfo; mendianapp checks neither it nor the consignee
        JSONObject yysh = order(unique("YY"));
        yysh.put("to_node_id", "2263949053");
        yysh.put("payinfo", JSON.parseObject("{\"pay_app_id\":\"在线支付\",\"pay_app_bn\":\"03\"}"));
        // yysh refuses this order even though it has payinfo.
        assertEquals(9005, push("yysh", "true", yysh));
        yysh.getJSONObject("consignee").remove("mobile");
        yysh.put("to_node_id", "2263949083");
        // The same order, now without the consignee mobile, is accepted by mendianapp on its own
        // node.
        assertEquals(200, push("mendianapp", "true", yysh));
    }

    static String yysh(String text) throws Exception {
        // The JSON text itself, URL-encoded, is the whole form body, with no name=value pair
        // around it.
        return request("POST", "/api/yysh/getOrders", URLEncoder.encode(text.replace('\'', '"'), "UTF-8"),
                "application/x-www-form-urlencoded;charset=UTF-8", false);
    }

    @Test
    public void yyshOrderTextIsFiledWithOrWithoutItsLabels() throws Exception {
        String bare = unique("YS20250110120000");
        String labelled = unique("YS20250110130000");
        String order = "{'orderNumber':'#','orderPayType':'在线支付','amount':3000,'couponsMoney':10,"
                + "'orderItems':[{'itemName':'茅台:1000003','count':2,'unitPrice':1500}]}";
        String filed = "订单数据推送成功!";
        // The orders are accepted either as a bare array or wrapped with partnerId and parameters.
        assertEquals(filed, JSON.parseObject(yysh("[" + order.replace("#", bare) + "]")).getString("Result"));
        assertEquals(filed, JSON.parseObject(yysh("{'partnerId':'yysh','parameters':[" + order.replace("#", labelled) + "]}"))
                .getString("Result"));
        assertEquals("处理成功!", status(bare, "single"));
        assertEquals("处理成功!", status(labelled, "single"));

        // An empty parameters list answers with code 00002, and an empty body with 00001.
        assertTrue(yysh("{'partnerId':'yysh','parameters':[]}").contains("00002"));
        assertTrue(request("POST", "/api/yysh/getOrders", "", "application/x-www-form-urlencoded", false).contains("00001"));
    }

    static String eleme(String orderId) {
        JSONObject push = new JSONObject();
        // The order is a JSON string nested in the message field, with two item groups for 1000003
        // and 1000001.
        push.put("message", ("{'orderId':'" + orderId + "','phoneList':['13800000000','0371-66000000'],'deliveryGeo':"
                + "'113.6610,34.8010','totalPrice':1600,'groups':[{'items':[{'categoryId':1,'extendCode':'1000003',"
                + "'name':'茅台','price':1500,'quantity':1,'weight':0.5,'total':1500}]},{'items':[{'categoryId':1,"
                + "'extendCode':'1000001','name':'五粮液','price':100,'quantity':1,'weight':0.5,'total':100}]}]}").replace('\'', '"'));
        push.put("timestamp", System.currentTimeMillis());
        return JSON.parseObject(request("POST", "/api/eleme/returnInfo", push.toJSONString(), "application/json", false))
                .getString("message");
    }

    @Test
    public void elemePushIsFiledAndConfirmed() {
        // A plain GET to the callback answers ok.
        assertEquals("ok", JSON.parseObject(request("GET", "/api/eleme/returnInfo", null, null, false)).getString("message"));
        String orderId = unique("E");
        assertEquals("ok", eleme(orderId));
        // the items of every basket
        assertTrue(post("/order/orderDetail", "{\"i_chdoco\":\"" + orderId + "\"}").matches(".*1000003.*1000001.*"));
        assertEquals("处理成功!", status(orderId, "single"));
    }

    @Test
    public void elemeTokenRefusedByThePlatformIsRefreshedAndSaved() {
        // another client renews the token: the platform no longer accepts the one the program holds
        new OAuthClient(new Config(false, "k", "s")).getTokenByRefreshToken(PropertiesUtils.getPropValueByKey("refresh_token"));
        String held = PropertiesUtils.getPropValueByKey("access_token");
        // The first push after the renewal fails with the platform's token error, and the program
        // then stores a new access token.
        assertTrue(eleme(unique("E")).contains("token认证失败,请重新申请token"));
        String renewed = PropertiesUtils.getPropValueByKey("access_token");
        assertNotEquals(held, renewed);
        assertEquals("ok", eleme(unique("E")));
        // A successful push leaves the renewed token stored unchanged.
        assertEquals(renewed, PropertiesUtils.getPropValueByKey("access_token"));
    }
}
