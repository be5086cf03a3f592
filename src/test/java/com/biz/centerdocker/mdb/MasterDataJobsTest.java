/*
 * Drives the master-data read endpoints over HTTP through the inherited get and post helpers and
 * checks the rows against fixed seed data. The helpers unwrap each reply. body insists on
 * EXECUTE_SUCCESS and hands back respBody. values flattens one key of a list or page into a
 * space-separated string, adding a page's total pages after a slash, and one reads a key of a
 * single object. The call-center product and store queries are posted as JSON written with single
 * quotes and read from respBody directly, without the status check.
 */
package com.biz.centerdocker.mdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;

import org.junit.Test;

/**
 * The master-data jobs on the master-data stand-ins' seed: products 1000001..1000005, stores
 * W001..W003, the locations of 河南 and 四川, three suppliers, prices per area class and level.
 */
public class MasterDataJobsTest extends WebTestSupport {

    /**
     * Fails with the whole reply text as the message unless the status is EXECUTE_SUCCESS, so
     * every assertion built on it also proves the call succeeded. The result may be null, a
     * JSONObject or a JSONArray.
     */
    private static Object body(String pathAndQuery) {
        JSONObject reply = JSON.parseObject(get(pathAndQuery));
        assertEquals(reply.toJSONString(), "EXECUTE_SUCCESS", reply.getString("status"));
        return reply.get("respBody");
    }

    /** the values of one key in the rows of a list or a page, then the total pages of a page */
    private static String values(Object rows, String key) {
        // A JSONObject is taken as a page whose rows sit in dataList; anything else must be a
        // JSONArray, or the cast throws.
        JSONArray list = rows instanceof JSONObject ? ((JSONObject) rows).getJSONArray("dataList") : (JSONArray) rows;
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // A row lacking the key gives null from getString, which the builder appends as the
            // text null.
            values.append(list.getJSONObject(i).getString(key)).append(' ');
        }
        // A page keeps the trailing space before the slash: rows 1000005 and 1000004 out of 3
        // pages give "1000005 1000004 /3". A plain list is trimmed instead.
        return rows instanceof JSONObject ? values + "/" + ((JSONObject) rows).getIntValue("totalPage") : values.toString().trim();
    }

    private static String values(String pathAndQuery, String key) {
        return values(body(pathAndQuery), key);
    }

    private static String one(String pathAndQuery, String key) {
        return ((JSONObject) body(pathAndQuery)).getString(key);
    }

    private static JSONObject query(String body) {
        // Every single quote becomes a double quote, so a value holding an apostrophe would be
        // broken too. respBody is returned without looking at the status.
        return JSON.parseObject(post("/product/queryProduct", body.replace('\'', '"'))).getJSONObject("respBody");
    }

    @Test
    public void products() {
        String cpmd = "/api/mdbWeb/cpmd/";
        assertEquals("1000001 1000002 1000003 1000004 1000005", values(cpmd + "findAll", "matnr"));
        // Page 2 with page size 1 over the two 茅台 spirits gives the second one, 1000004, and 2
        // total pages.
        assertEquals("1000004 /2", values(cpmd + "findCpmdByParams?MAKTX=茅台&ZZTYPE=白酒&pageNum=2&pageSize=1", "matnr"));
        // MATNR works both when repeated as separate parameters and, on the next line, when
        // comma-joined in one value.
        assertEquals("1000001 1000005", values(cpmd + "findCpmdListByIds?MATNR=1000001&MATNR=1000005", "matnr"));
        assertEquals("1000002 1000003", values(cpmd + "findCpmdListByIds?MATNR=1000002,1000003", "matnr"));
        assertEquals("1000005", values(cpmd + "findCpmdListByParams?ZZTYPE=葡萄酒", "matnr"));
        // Sorting by UPDATETIME descending puts 1000005 first. The 3 total pages at page size 2
        // mean five or six matches.
        assertEquals("1000005 1000004 /3",
                values(cpmd + "findCpmdPageById?param=10000&columnName=UPDATETIME&sort=desc&pageNum=1&pageSize=2", "matnr"));
        assertEquals("法国", one(cpmd + "findCpmdById?MATNR=1000005", "zzcountry"));
        // An unknown id still answers EXECUTE_SUCCESS, but with a null respBody.
        assertNull(body(cpmd + "findCpmdById?MATNR=9999999"));
        // The spaces inside the timestamps are sent as %20, and both bounds apply, leaving two
        // products.
        assertEquals("1000003 1000004",
                values(cpmd + "findCpmdByUpdatetime?updatetimeGt=2025-02-28%2023:59:59&updatetimeLt=2025-04-01%2000:00:00", "matnr"));
    }

    @Test
    public void locations() {
        String location = "/api/mdbWeb/location/";
        // findAll lists provinces first, then cities, then districts, each in seed order.
        assertEquals("河南 四川 郑州市 驻马店市 成都市 金水区 平舆县 锦江区", values(location + "findAll", "name"));
        assertEquals("河南 四川", values(location + "findProvince", "name"));
        assertEquals("郑州市 驻马店市", values(location + "findCityByProvince?provinceId=41", "name"));
        assertEquals("平舆县", values(location + "findAreaByCity?cityId=4117", "name"));
        // REGION=51 matches the province and its locations. Page 1 of size 2 shows 四川 and 成都市, and
        // 2 total pages mean three or four rows.
        assertEquals("四川 成都市 /2", values(location + "findLocationByParams?REGION=51&pageNum=1&pageSize=2", "name"));
        assertEquals("四川", one(location + "findProvinceById?provinceId=51", "name"));
        assertEquals("驻马店市", one(location + "findCityById?cityId=4117", "name"));
        assertEquals("锦江区", one(location + "findAreaById?areaId=510104", "name"));
        // A province id passed as a city id finds nothing, so each lookup searches only its own
        // level.
        assertNull(body(location + "findCityById?cityId=41"));
        // Leaving out the id is not an error either: the status is success and the body is null.
        assertNull(body(location + "findProvinceById"));
        // The /api/mdb prefix answers the same list as /api/mdbWeb.
        assertEquals("河南 四川 郑州市 驻马店市 成都市 金水区 平舆县 锦江区", values("/api/mdb/location/findAll", "name"));
    }

    @Test
    public void stores() {
        String smd = "/api/mdbWeb/smd/";
        assertEquals("W001 W002 W003", values(smd + "findAll", "werks"));
        // Region and name filters combine, leaving only W002.
        assertEquals("W002 /1", values(smd + "findSmdByParams?REGION=41&NAME1=金水&pageNum=1&pageSize=10", "werks"));
        assertEquals("W001 /1", values(smd + "findSmdByParams?JDE_WERKS=90000483", "werks"));
        // Class B1 for zone 510104 is the store class that callCenterProductQueryRules depends on.
        assertEquals("B1", values(smd + "findSmdByCode?regionCode=51&citycCode=5101&lzoneCode=510104", "zclass"));
        // Company 4100 has two stores: page 2 of size 1 shows W002, and there are 2 total pages.
        assertEquals("W002 /2", values(smd + "findAllSmdByProvinceCompanyPage?provinceCompanyId=4100&pageNum=2&pageSize=1", "werks"));
        assertEquals("W001 W002", values(smd + "findSmdByUpdatetime?updatetimeLt=2025-02-15%2000:00:00", "werks"));
    }

    @Test
    public void suppliers() {
        assertEquals("V1001 V1002 V1003", values("/api/mdbWeb/suppliers/findAll", "lifnr"));
        assertEquals("V1003 /2", values("/api/mdbWeb/suppliers/findAllSuppliersPage?pageNum=2&pageSize=2", "lifnr"));
    }

    @Test
    public void prices() {
        String price = "/api/mdbWeb/price/";
        assertEquals(24, ((JSONArray) body(price + "findAll")).size());
        assertEquals("1349 /1", values(price + "findPriceByParams?MATNR=1000003&AREA=A1&level=3", "vipprice"));
        assertEquals("贵州茅台酒 53度飞天茅台 500ml /1", values(price + "findPriceByParams?MATNR=1000003&AREA=A1&level=3", "maktx"));
        // This path answers POST with text containing 405, so only GET is served.
        assertTrue(request("POST", price + "findPriceByParams?MATNR=1000003", null, null, true).contains("405"));
        // The one wine product appears once for each of its three price rows in class B1.
        assertEquals("1000005 1000005 1000005 /1", values(price + "findPriceAndCpmd?BigClass=葡萄酒&AREA=B1", "matnr"));
        // The range 283..298 keeps levels 1 and 2 of product 1000002 in class A1.
        assertEquals("1 2 /1", values(price + "findPriceAndCpmd?MATNR=1000002&AREA=A1&minPrice=283&maxPrice=298", "level"));
        assertEquals("W001 W002", values(price + "findPromotionPriceByGoodsId?goodsId=1000003", "werks"));
        // The reply is read raw here because body would fail its success assertion.
        assertEquals("PARAMETER_ERROR", JSON.parseObject(get(price + "findPromotionPriceByGoodsId?goodsId=")).getString("status"));
    }

    @Test
    public void middleDbProductSearch() {
        // This endpoint replies with a bare array, not a status wrapper, so it is parsed directly
        // and handed to values.
        assertEquals("1000003 1000004", values(JSON.parseArray(get("/api/productInfo/productName?productName=茅台")), "matnr"));
    }

    @Test
    public void callCenterProductQueryAndStoreList() {
        // Asks for product 1000003 in province 41, city 4101, for the member with that mobile, and
        // keeps the first product.
        JSONObject product = query("{'i_sme58hproc':'41','i_sme58hcity':'4101','i_MMAURST3':'13900000001','i_IMLITM':'1000003',"
                + "'pageNo':1,'pageSize':10}").getJSONArray("products").getJSONObject(0);
        // The four fields are joined into one string so a single failure shows them all. hyprice
        // 1349 equals the level-3 A1 vipprice checked in prices.
        assertEquals("1000003 1499 1349 中国", product.getString("imlitm") + " " + product.getIntValue("price") + " "
                + product.getIntValue("hyprice") + " " + product.getString("pd"));
        // Without a city code the query is refused, and the reason is carried in code_msg.
        assertEquals("市编码不能为空！", JSON.parseObject(post("/product/queryProduct", "{\"i_sme58hproc\":\"41\"}")).getString("code_msg"));

        JSONObject stores = JSON.parseObject(post("/product/storeInfo", "{\"pageNo\":1,\"pageSize\":10}")).getJSONObject("respBody");
        assertEquals(3, stores.getIntValue("total"));
        // Index 2 is the third of the three stores.
        JSONObject store = stores.getJSONArray("stores").getJSONObject(2);
        // sme58hpref is read as an int, so the district code comes back as the number 510104.
        assertEquals("90000602 510104", store.getString("smmcu") + " " + store.getIntValue("sme58hpref"));
    }

    /** the area class of the zone's store and level 1 for an unknown member; the total pages of the prices; no prices */
    @Test
    public void callCenterProductQueryRules() {
        JSONObject data = query("{'i_sme58hproc':'51','i_sme58hcity':'5101','i_sme58hpref':'510104','i_MMAURST3':'13700000000',"
                + "'i_IMLITM':'1000003','pageNo':1,'pageSize':10}");
        // For the same product the member price is 1509 here, against 1349 in province 41.
        assertEquals("1509", values(data.getJSONArray("products"), "hyprice"));

        // The name filter matches two products under city 4117, and page 2 of size 1 shows the
        // second.
        data = query("{'i_sme58hproc':'41','i_sme58hcity':'4117','i_IMDSC1':'茅台','pageNo':2,'pageSize':1}");
        assertEquals("1000004", values(data.getJSONArray("products"), "imlitm"));
        assertEquals(2, data.getIntValue("total"));

        // With no price for 1000004 in city 5101, the reply has total 0 and an empty, non-null
        // products array.
        data = query("{'i_sme58hproc':'51','i_sme58hcity':'5101','i_IMLITM':'1000004'}");
        assertEquals(0, data.getIntValue("total"));
        assertTrue(data.getJSONArray("products").isEmpty());
    }
}
