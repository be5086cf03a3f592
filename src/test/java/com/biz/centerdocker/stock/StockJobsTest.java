/*
 * Exercises the stock, store and call-center stock jobs over HTTP and checks their JSON replies
 * against seeded stores, products, prices and members. Helpers wrap the stock jobs: stock reads a
 * store's rows, change posts one form-encoded change, and batch posts a list of changes as the
 * data form field. Most changes use product codes of their own (9000001 to 9000004); queryMcuStock
 * adds to W003's 1000005 instead. Later reads within a test depend on the changes made earlier in
 * that same test.
 */
package com.biz.centerdocker.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;

import org.junit.Test;

/**
 * The stock jobs of /api/stock, the store jobs of /api/store and the call-center stock queries of /stock, on
 * the inventory stand-in joined with the master-data and member stand-ins' seed.
 */
public class StockJobsTest extends WebTestSupport {

    /**
     * Status texts of an accepted and a refused job reply; a reply whose handling throws carries
     * SYSTEM_ERROR instead.
     */
    private static final String OK = "EXECUTE_SUCCESS";
    private static final String REFUSED = "PARAMETER_ERROR";

    /**
     * Returns the rows queryStock answers for one store and one product, or an empty array when
     * the store has no row for it.
     */
    private static JSONArray stock(String mcuCode, String productCode) {
        return JSON.parseObject(get("/api/stock/queryStock?mcuCode=" + mcuCode + "&productCode=" + productCode))
                .getJSONArray("respBody");
    }

    /**
     * Arguments alternate form name and value, so change("mcuCode", "W002", ...) posts
     * mcuCode=W002. The reply's respBody is the row as it stands after the change.
     */
    private static JSONObject change(String... namesAndValues) {
        return JSON.parseObject(postForm("/api/stock/changeStock", namesAndValues));
    }

    /**
     * Single quotes in the literal become double quotes, so batch JSON can be written without
     * escapes, then is sent as the data form field.
     */
    private static JSONObject batch(String data) {
        return JSON.parseObject(postForm("/api/stock/changeBatchStock", "data", data.replace('\'', '"')));
    }

    @Test
    public void queryStockAnswersTheStoreRowsOfTheProductsAsked() {
        // productCode is repeated to ask for two products, and the rows come back with 1000001
        // first.
        JSONObject reply = JSON.parseObject(get("/api/stock/queryStock?mcuCode=W001&productCode=1000001&productCode=1000002"));
        assertEquals(OK, reply.getString("status"));
        JSONArray rows = reply.getJSONArray("respBody");
        assertEquals(2, rows.size());
        assertEquals("1000001", rows.getJSONObject(0).getString("productCode"));
        assertEquals(120L, rows.getJSONObject(0).getLongValue("productStock"));
        assertEquals(60L, rows.getJSONObject(1).getLongValue("productStock"));
        // W003 has no row for 1000005, so the query answers an empty array rather than a zero row.
        assertEquals(0, stock("W003", "1000005").size());
    }

    @Test
    public void changeStockAppliesTheSignedChangeAndKeepsItsFields() {
        // A new store and product pair starts at 0, so +10 answers 10 and the next change of -3
        // answers 7. The row keeps the bill, type and orderNo of the latest change only.
        JSONObject added = change("mcuCode", "W002", "productCode", "9000001", "changeStock", "10", "unit", "瓶",
                "bill", "B-1", "type", "IN", "orderNo", "O-1", "orderSource", "pos", "changeTime", "1500000000000");
        assertEquals(OK, added.getString("status"));
        assertEquals(10L, added.getJSONObject("respBody").getLongValue("productStock"));
        // orderSource and changeTime are left out here and the change still succeeds, so they are
        // optional.
        JSONObject taken = change("mcuCode", "W002", "productCode", "9000001", "changeStock", "-3", "unit", "瓶",
                "bill", "B-2", "type", "OUT", "orderNo", "O-2");
        assertEquals(7L, taken.getJSONObject("respBody").getLongValue("productStock"));
        JSONObject row = stock("W002", "9000001").getJSONObject(0);
        assertEquals(7L, row.getLongValue("productStock"));
        assertEquals("B-2", row.getString("bill"));
        assertEquals("OUT", row.getString("type"));
        assertEquals("O-2", row.getString("orderNo"));
    }

    @Test
    public void changeStockRefusesTheFirstMissingFieldAndAnUnknownStore() {
        // Fields are checked in a fixed order and only the first missing one is named. Here that
        // is mcuCode. In the next call unit, bill and changeStock are all missing but changeStock
        // is named, so it is checked before unit and bill.
        JSONObject noStore = change("productCode", "9000002", "changeStock", "1", "unit", "瓶", "bill", "B", "type", "IN");
        assertEquals(REFUSED, noStore.getString("status"));
        assertEquals("操作失败，mcuCode不能为空！", noStore.getString("code_msg"));
        assertEquals("操作失败，changeStock不能为空！",
                change("mcuCode", "W001", "productCode", "9000002", "type", "IN").getString("code_msg"));
        // A complete change to a store not in the seed is refused, and no row is created for that
        // store.
        JSONObject unknown = change("mcuCode", "W999", "productCode", "9000002", "changeStock", "1", "unit", "瓶",
                "bill", "B", "type", "IN");
        assertEquals(REFUSED, unknown.getString("status"));
        assertEquals(0, stock("W999", "9000002").size());
    }

    @Test
    public void changeBatchStockAppliesTheWholeBatchOrNone() {
        // Two valid changes in different stores are both applied, and respBody holds one row per
        // change.
        JSONObject done = batch("[{'mcuCode':'W001','productCode':'9000003','changeStock':5,'unit':'瓶','bill':'B-3','type':'IN'},"
                + "{'mcuCode':'W003','productCode':'9000003','changeStock':7,'unit':'瓶','bill':'B-4','type':'IN','orderNo':'O-4'}]");
        assertEquals(OK, done.getString("status"));
        assertEquals(2, done.getJSONArray("respBody").size());
        assertEquals("O-4", stock("W003", "9000003").getJSONObject(0).getString("orderNo"));

        // The first item is valid but the second lacks bill, so the whole batch is refused and the
        // message names the missing field.
        JSONObject incomplete = batch("[{'mcuCode':'W001','productCode':'9000003','changeStock':5,'unit':'瓶','bill':'B-5','type':'IN'},"
                + "{'mcuCode':'W001','productCode':'9000004','changeStock':5,'unit':'瓶','type':'IN'}]");
        assertEquals(REFUSED, incomplete.getString("status"));
        assertEquals("操作失败，bill不能为空！", incomplete.getString("code_msg"));
        JSONObject unknownStore = batch("[{'mcuCode':'W001','productCode':'9000003','changeStock':5,'unit':'瓶','bill':'B-6','type':'IN'},"
                + "{'mcuCode':'W999','productCode':'9000003','changeStock':5,'unit':'瓶','bill':'B-6','type':'IN'}]");
        assertEquals(REFUSED, unknownStore.getString("status"));
        // bill is still B-3 from the first batch, so neither the valid first item of the
        // incomplete batch (B-5) nor that of the unknown-store batch (B-6) was applied.
        assertEquals("B-3", stock("W001", "9000003").getJSONObject(0).getString("bill"));

        // An empty list and a blank data field are refused with different messages. Text that is
        // not JSON fails in parsing and answers SYSTEM_ERROR.
        assertEquals("操作失败，所传参数不能为空！", batch("[]").getString("code_msg"));
        assertEquals("操作失败，data不能为空！", batch(" ").getString("code_msg"));
        JSONObject malformed = batch("[{'mcuCode':");
        assertEquals("SYSTEM_ERROR", malformed.getString("status"));
        assertEquals("系统异常", malformed.getString("code_msg"));
    }

    @Test
    public void storeByNumber() {
        JSONObject store = JSON.parseObject(get("/api/store/W002"));
        assertEquals("郑州金水店", store.getString("storeName"));
        assertEquals(34.8, store.getDoubleValue("latitude"), 0.001);
        // An unknown store number answers a blank body, not a JSON error object.
        assertTrue(get("/api/store/W999").trim().isEmpty());
    }

    @Test
    public void searchStoreByLatLngAnswersTheNearestFirstPaged() {
        // Template for the query point: %d is filled with the page number, and showCount is the
        // page size.
        String near = "{\"queryCondition\":{\"latitude\":34.75,\"longitude\":113.62},\"pageInfo\":{\"page\":%d,\"showCount\":2}}";
        JSONObject first = JSON.parseObject(post("/api/store/searchStoreByLatLng", String.format(near, 1)));
        // Three stores at showCount 2 give totalPage 2, with page 1 holding the two nearest and
        // page 2 the third.
        assertEquals(3, first.getIntValue("totalResult"));
        assertEquals(2, first.getIntValue("totalPage"));
        JSONArray stores = first.getJSONArray("results");
        assertEquals(2, stores.size());
        assertEquals("W002", stores.getJSONObject(0).getString("storeNo"));
        assertEquals("W001", stores.getJSONObject(1).getString("storeNo"));
        // Stores are ordered by their distance from the query point, nearest first.
        assertTrue(stores.getJSONObject(0).getDoubleValue("distance") < stores.getJSONObject(1).getDoubleValue("distance"));
        JSONArray second = JSON.parseObject(post("/api/store/searchStoreByLatLng", String.format(near, 2))).getJSONArray("results");
        assertEquals("W003", second.getJSONObject(0).getString("storeNo"));
    }

    /** the rows of a call-center stock query, each as store, product, stock, price, member price */
    private static String rows(String path, String body) {
        // Single quotes become double quotes, as in batch. The assertion message is the whole
        // reply, so a refused query shows what came back.
        JSONObject reply = JSON.parseObject(post(path, body.replace('\'', '"')));
        assertEquals(reply.toJSONString(), OK, reply.getString("status"));
        StringBuilder rows = new StringBuilder();
        for (Object row : reply.getJSONArray("respBody")) {
            JSONObject r = (JSONObject) row;
            // intValue cuts each price to a whole number, so 1099.00 prints as 1099.
            rows.append(r.getString("mcdl01")).append(' ').append(r.getString("iMLITM")).append(' ').append(r.getLongValue("astore"))
                    .append(' ').append(r.getBigDecimal("price").intValue()).append(' ').append(r.getBigDecimal("hyprice").intValue()).append(';');
        }
        return rows.toString();
    }

    @Test
    public void queryMcuStockJoinsPricesOfTheMemberLevelWithTheStoreStock() {
        // i_smmcu names the store, i_IMLITM the product and i_MMAURST3 the member whose level sets
        // hyprice.
        String w003 = "{\"i_smmcu\":\"90000602\",\"i_IMLITM\":\"1000005\",\"i_MMAURST3\":\"13900000001\"}";
        assertEquals("成都锦江店 1000005 0 149 134;", rows("/stock/queryMcuStock", w003));
        // Adding 4 to W003's 1000005 moves this row's stock from 0 to 4 with both prices
        // unchanged. So 90000602 is W003, and a store without a stock row reads as 0.
        change("mcuCode", "W003", "productCode", "1000005", "changeStock", "4", "unit", "瓶", "bill", "B-7", "type", "IN");
        assertEquals("成都锦江店 1000005 4 149 134;", rows("/stock/queryMcuStock", w003));
        // Type filter plus a price range of 1000 to 1500 keeps the 1099 and 1499 products and
        // drops the 2999 and 298 ones.
        assertEquals("平舆解放街店 1000001 120 1099 1044;平舆解放街店 1000003 24 1499 1424;", rows("/stock/queryMcuStock",
                "{'i_smmcu':'90000483','i_MMAURST3':'13800000000','i_prodtype':'白酒','i_minprice':1000,'i_maxprice':1500}"));
        // The name filter with pageSize 1 and pageNo 2 answers only the second matching row. For
        // this member, hyprice equals the price.
        assertEquals("平舆解放街店 1000004 12 2999 2999;", rows("/stock/queryMcuStock",
                "{'i_smmcu':'90000483','i_MMAURST3':'13700000009','i_IMDSC1':'茅台','pageNo':2,'pageSize':1}"));
        // A store number not in the seed answers success with no rows.
        assertEquals("", rows("/stock/queryMcuStock", "{'i_smmcu':'99999999'}"));
        // a member without a level record is priced at level 1
        assertEquals("成都锦江店 1000005 4 149 149;", rows("/stock/queryMcuStock", w003.replace("13900000001", "13600000002")));
        // Without i_smmcu the query is refused with the same code_msg as a promotion query without
        // tdate.
        assertEquals("缺少必填参数", JSON.parseObject(post("/stock/queryMcuStock", "{\"i_IMLITM\":\"1000005\"}")).getString("code_msg"));
    }

    @Test
    public void queryProductStockAnswersTheStoresOfTheProvinceCityAndZone() {
        // Province 41 alone answers both stores of that province, the second with no stock (0).
        assertEquals("平舆解放街店 1000002 60 298 268;郑州金水店 1000002 0 298 268;", rows("/stock/queryProductStock",
                "{'i_IMLITM':'1000002','i_MMAURST3':'13900000001','i_sme58hproc':'41'}"));
        // Adding city and zone narrows the answer to one store. The member without a level record
        // gets the plain price as hyprice.
        assertEquals("郑州金水店 1000002 0 298 298;", rows("/stock/queryProductStock",
                "{'i_IMLITM':'1000002','i_sme58hproc':'41','i_sme58hcity':'4101','i_sme58hpref':'410105','i_MMAURST3':'13600000002'}"));
        // A province with no stores answers success with no rows. Leaving out i_IMLITM is refused.
        assertEquals("", rows("/stock/queryProductStock", "{'i_IMLITM':'1000002','i_sme58hproc':'99'}"));
        assertEquals(REFUSED, JSON.parseObject(post("/stock/queryProductStock", "{\"i_sme58hproc\":\"41\"}")).getString("status"));
    }
}
