/*
 * Files orders through OrderPushJobsTest.file, then posts each follow-up: status changes, store
 * reassignment, logistics, returns and their status, receivables and store reports. The helpers
 * paste their variable parts into JSON without quoting them, so a caller passes 'text' in quotes
 * for a string, or null to leave a field empty. message turns each reply into its respBody or
 * code_msg text. Each test files its own order, so completing or cancelling one order cannot
 * affect another test.
 */
package com.biz.centerdocker.oms;

import static com.biz.centerdocker.oms.OrderPushJobsTest.file;
import static com.biz.centerdocker.oms.OrderPushJobsTest.message;
import static com.biz.centerdocker.oms.OrderPushJobsTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;

import org.junit.Test;

/**
 * What comes back for a filed order, each refused for an unknown order or a missing field.
 */
public class OrderWriteBackJobsTest extends WebTestSupport {

    /**
     * Both refusal reasons share one message, so overpaying and completing a second time answer
     * alike.
     */
    private static final String REFUSED_COMPLETION = "该订单已做过完结操作,不能再进行操作!或 支付金额大于订单总金额!";

    private static String reply(String path, String body) {
        return message(post("/api/" + path, body.replace('\'', '"')));
    }

    private static String reassign(String orderBn, String reason) {
        // reason is pasted in raw; passing null leaves reassignReason empty.
        return reply("storeReassign/reassignHandler", "{'orderBn':'" + orderBn + "','storeName':'锦江店','storeNo':'W003',"
                + "'shopBn':'cc','areaState':'四川','areaCity':'成都市','addr':'2号','operatorName':'王五','reassignReason':"
                + reason + "}");
    }

    private static String logistics(String orderBn, String operator) {
        return reply("orderLogistics/pushOrderLogistics", "{'orderBn':'" + orderBn + "','deliveryBn':'D1',"
                + "'shopBn':'cc','deliveryType':'自配','logisticStatus':'配送中','operatorName':" + operator
                + ",'dealTime':1736488800000}");
    }

    private static String returnGoods(String orderBn, String returnBn, String storeNo, String productName) {
        return reply("returnGoods/pushReturnGoodsToDb", "{'orderBn':'" + orderBn + "','returnGoodsBn':'" + returnBn
                + "','orderSource':'cc','platformSource':'cc','shopBn':'cc','storeNo':" + storeNo + ",'applyStatus':'apply',"
                + "'applyTime':1736488800000,'createtime':1736488800000,'operatorName':'王五','orderTotalAmount':1500,"
                + "'orderCostAmount':1500,'orderPmtOrder':0,'returnAmount':1500,'returnProductInfos':[{'productBn':'1000003',"
                + "'productName':" + productName + ",'quantity':1,'gPrice':1500}]}");
    }

    private static String returnStatus(String orderBn, String returnBn, String status) {
        return reply("returnGoodsStatus/reverseReturnGoodsStatus", "{'orderBn':'" + orderBn + "','returnGoodsBn':'"
                + returnBn + "','status':" + status + ",'shopBn':'cc','operatorName':'王五','operatorTime':1736488800000}");
    }

    private static String receivables(String orderBn, int amount) {
        return reply("receivables/receivables", "{'orderBn':'" + orderBn + "','deliveryBn':'D1','payStatus':1,"
                + "'amountReceivable':" + amount + ",'nonPayment':0}");
    }

    @Test
    public void statusWriteBackIsWhatTheOrderSystemAnswers() {
        String orderBn = file();
        assertEquals("处理成功!", status(orderBn, "outbound"));
        // Once an order is outbound, reassignment is refused; the next lines show the same for a
        // dead order.
        assertEquals("当前订单已经出库,不允许改派!", reassign(orderBn, "'缺货'"));
        String dead = file();
        assertEquals("处理成功!", status(dead, "dead"));
        assertEquals("当前订单已经作废,不允许改派!", reassign(dead, "'缺货'"));

        // An empty status code gets its own message.
        assertEquals("订单状态信息为空!", status(orderBn, ""));
        // The body lacks deliveryBn and is refused with 参数验证失败!.
        assertEquals("参数验证失败!", reply("orderStatus/writeOrderStatus", "{'orderBn':'" + orderBn
                + "','orderStatusCode':'outbound','shopBn':'cc','sendQuantity':'1','modifytime':1736488800000}"));
    }

    @Test
    public void logisticsArePushedForAFiledOrder() {
        String orderBn = file();
        assertEquals("处理成功!", logistics(orderBn, "'王五'"));
        assertEquals("订单不存在!", logistics(unique("X"), "'王五'"));
        // A null operator counts as incomplete.
        assertEquals("参数不完整!", logistics(orderBn, "null"));
        // An empty order number fails validation, which answers differently from an unknown one.
        assertEquals("订单编号验证失败!", logistics("", "'王五'"));
    }

    @Test
    public void returnOrderIsKeptAndItsStatusFollows() {
        String orderBn = file();
        String returnBn = unique("R");
        assertEquals("处理成功!", returnGoods(orderBn, returnBn, "'W002'", "'茅台'"));
        assertEquals("处理成功!", returnStatus(orderBn, returnBn, "'finish'"));
        // An unknown return number on a known order gives 处理失败! rather than 订单不存在!.
        assertEquals("处理失败!", returnStatus(orderBn, unique("R"), "'finish'"));
        // A null status fails validation.
        assertEquals("参数验证失败!", returnStatus(orderBn, returnBn, "null"));
        assertEquals("订单不存在!", returnStatus(unique("X"), returnBn, "'finish'"));

        assertEquals("订单不存在!", returnGoods(unique("X"), unique("R"), "'W002'", "'茅台'"));
        // A null store marks the return information incomplete, and on the next line a null
        // product name marks the product information incomplete.
        assertEquals("退货信息不完整!", returnGoods(orderBn, unique("R"), "null", "'茅台'"));
        assertEquals("退货商品信息不完整!", returnGoods(orderBn, unique("R"), "'W002'", "null"));
        // A body with only orderBn lacks the common fields.
        assertEquals("退货普通参数不完整!", reply("returnGoods/pushReturnGoodsToDb", "{'orderBn':'" + orderBn + "'}"));
    }

    @Test
    public void receivablesCompleteAnOrderOnceAndNotOverItsTotal() {
        String orderBn = file();
        // 1501 is more than the total of 1500, so it is refused. 1500 then completes the order,
        // and the later 1000 is refused because the order is already complete.
        assertEquals(REFUSED_COMPLETION, receivables(orderBn, 1501));
        assertEquals("操作成功!", receivables(orderBn, 1500));
        assertEquals(REFUSED_COMPLETION, receivables(orderBn, 1000));
        // A completed order can no longer be reassigned.
        assertEquals("当前订单已经完成,不允许改派!", reassign(orderBn, "'缺货'"));

        assertEquals("订单编号不存在", receivables(unique("X"), 1));
        // Leaving out the amount and the delivery gives 参数错误.
        assertEquals("参数错误", reply("receivables/receivables", "{'orderBn':'" + orderBn + "','payStatus':1}"));
    }

    @Test
    public void reassignmentIsTakenWhileTheOrderIsSingle() {
        String orderBn = file();
        assertEquals("参数验证失败!", reassign(orderBn, "null"));
        // An order still at single is taken for reassignment to W003.
        assertEquals("该订单信息中台接收成功!", reassign(orderBn, "'缺货'"));
        // The order search under store W003 now shows the new store name 锦江店.
        assertTrue(post("/order/orders", ("{'i_chdoco':'" + orderBn + "','i_CHE58HUD01_min':'2025-01-01','i_CHNMCU':'W003'}")
                .replace('\'', '"')).contains("锦江店"));
        assertEquals("订单在中台不存在!", reassign(unique("X"), "'缺货'"));
    }

    private static JSONObject report(String body) {
        return JSON.parseObject(post("/sync/report/order", body.replace('\'', '"')));
    }

    @Test
    public void storeReportIsKeptForAFiledOrder() {
        String orderBn = file();
        String report = "{'orderBn':'#','orderSource':'cc','reportTime':'2025-01-10 12:00:00','storeNo':'W002',"
                + "'storeName':'金水店','reportType':'deliver'}";
        assertEquals("ok", report(report.replace("#", orderBn)).getString("message"));
        // For an unknown order the error text is returned under the orderBn key.
        assertEquals("该订单中台不存在!", report(report.replace("#", unique("X"))).getString("orderBn"));
        JSONObject missing = report("{'orderBn':'" + orderBn + "'}");
        // The five fields left out each get one entry, keyed by field name.
        assertEquals(5, missing.size());
        assertEquals("不能为空!", missing.getString("storeNo"));
    }
}
