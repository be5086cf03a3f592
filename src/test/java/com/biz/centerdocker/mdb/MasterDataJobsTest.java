package com.biz.centerdocker.mdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The master-data jobs (issue 5) on the master-data stand-ins' seed: products 1000001..1000005, stores
 * W001..W003, the locations of 河南 and 四川, three suppliers, prices per area class and level.
 */
public class MasterDataJobsTest extends WebTestSupport {

    private static Object body(String pathAndQuery) {
        JSONObject reply = JSON.parseObject(get(pathAndQuery));
        assertEquals(reply.toJSONString(), "EXECUTE_SUCCESS", reply.getString("status"));
        return reply.get("respBody");
    }

    /** the values of one key in the rows of a list or of a page */
    private static List<String> column(Object rows, String key) {
        JSONArray list = rows instanceof JSONObject ? ((JSONObject) rows).getJSONArray("dataList") : (JSONArray) rows;
        List<String> values = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            values.add(list.getJSONObject(i).getString(key));
        }
        return values;
    }

    private static List<String> list(String... values) {
        return Arrays.asList(values);
    }

    @Test
    public void products() {
        String cpmd = "/api/mdbWeb/cpmd/";
        assertEquals(5, column(body(cpmd + "findAll"), "matnr").size());
        JSONObject page = (JSONObject) body(cpmd + "findCpmdByParams?MAKTX=茅台&ZZTYPE=白酒&pageNum=2&pageSize=1");
        assertEquals(list("1000004"), column(page, "matnr"));
        assertEquals(2, page.getIntValue("totalPage"));
        assertEquals(list("1000001", "1000005"), column(body(cpmd + "findCpmdListByIds?MATNR=1000001&MATNR=1000005"), "matnr"));
        assertEquals(list("1000002", "1000003"), column(body(cpmd + "findCpmdListByIds?MATNR=1000002,1000003"), "matnr"));
        assertEquals(list("1000005"), column(body(cpmd + "findCpmdListByParams?ZZTYPE=葡萄酒"), "matnr"));
        assertEquals(list("1000005", "1000004"),
                column(body(cpmd + "findCpmdPageById?param=10000&columnName=UPDATETIME&sort=desc&pageNum=1&pageSize=2"), "matnr"));
        assertEquals("法国", ((JSONObject) body(cpmd + "findCpmdById?MATNR=1000005")).getString("zzcountry"));
        assertNull(body(cpmd + "findCpmdById?MATNR=9999999"));
        assertEquals(list("1000003", "1000004"),
                column(body(cpmd + "findCpmdByUpdatetime?updatetimeGt=2025-02-28%2023:59:59&updatetimeLt=2025-04-01%2000:00:00"), "matnr"));
    }

    @Test
    public void locations() {
        String location = "/api/mdbWeb/location/";
        assertEquals(8, column(body(location + "findAll"), "name").size());
        assertEquals(list("河南", "四川"), column(body(location + "findProvince"), "name"));
        assertEquals(list("郑州市", "驻马店市"), column(body(location + "findCityByProvince?provinceId=41"), "name"));
        assertEquals(list("平舆县"), column(body(location + "findAreaByCity?cityId=4117"), "name"));
        JSONObject page = (JSONObject) body(location + "findLocationByParams?REGION=51&pageNum=1&pageSize=2");
        assertEquals(list("四川", "成都市"), column(page, "name"));
        assertEquals(2, page.getIntValue("totalPage"));
        assertEquals("四川", ((JSONObject) body(location + "findProvinceById?provinceId=51")).getString("name"));
        assertEquals("驻马店市", ((JSONObject) body(location + "findCityById?cityId=4117")).getString("name"));
        assertEquals("锦江区", ((JSONObject) body(location + "findAreaById?areaId=510104")).getString("name"));
        assertNull(body(location + "findCityById?cityId=41"));
        assertNull(body(location + "findProvinceById"));
        assertEquals(8, column(body("/api/mdb/location/findAll"), "name").size());
    }

    @Test
    public void stores() {
        String smd = "/api/mdbWeb/smd/";
        assertEquals(list("W001", "W002", "W003"), column(body(smd + "findAll"), "werks"));
        assertEquals(list("W002"), column(body(smd + "findSmdByParams?REGION=41&NAME1=金水&pageNum=1&pageSize=10"), "werks"));
        assertEquals(list("W001"), column(body(smd + "findSmdByParams?JDE_WERKS=90000483"), "werks"));
        assertEquals(list("B1"), column(body(smd + "findSmdByCode?regionCode=51&citycCode=5101&lzoneCode=510104"), "zclass"));
        JSONObject page = (JSONObject) body(smd + "findAllSmdByProvinceCompanyPage?provinceCompanyId=4100&pageNum=2&pageSize=1");
        assertEquals(list("W002"), column(page, "werks"));
        assertEquals(2, page.getIntValue("totalPage"));
        assertEquals(list("W001", "W002"), column(body(smd + "findSmdByUpdatetime?updatetimeLt=2025-02-15%2000:00:00"), "werks"));
    }

    @Test
    public void suppliers() {
        assertEquals(3, column(body("/api/mdbWeb/suppliers/findAll"), "lifnr").size());
        JSONObject page = (JSONObject) body("/api/mdbWeb/suppliers/findAllSuppliersPage?pageNum=2&pageSize=2");
        assertEquals(list("V1003"), column(page, "lifnr"));
        assertEquals(2, page.getIntValue("totalPage"));
    }

    @Test
    public void prices() {
        String price = "/api/mdbWeb/price/";
        assertEquals(24, column(body(price + "findAll"), "matnr").size());
        JSONObject row = ((JSONObject) body(price + "findPriceByParams?MATNR=1000003&AREA=A1&level=3")).getJSONArray("dataList").getJSONObject(0);
        assertEquals("1349", row.getString("vipprice"));
        assertEquals("贵州茅台酒 53度飞天茅台 500ml", row.getString("maktx"));
        assertTrue(request("POST", price + "findPriceByParams?MATNR=1000003", null, null, true).contains("405"));
        assertEquals(list("1000005", "1000005", "1000005"), column(body(price + "findPriceAndCpmd?BigClass=葡萄酒&AREA=B1"), "matnr"));
        assertEquals(list("1", "2"), column(body(price + "findPriceAndCpmd?MATNR=1000002&AREA=A1&minPrice=283&maxPrice=298"), "level"));
        assertEquals(list("W001", "W002"), column(body(price + "findPromotionPriceByGoodsId?goodsId=1000003"), "werks"));
        assertEquals("PARAMETER_ERROR", JSON.parseObject(get(price + "findPromotionPriceByGoodsId?goodsId=")).getString("status"));
    }

    @Test
    public void middleDbProductSearch() {
        assertEquals(list("1000003", "1000004"), column(JSON.parseArray(get("/api/productInfo/productName?productName=茅台")), "matnr"));
    }

    @Test
    public void callCenterProductQueryAndStoreList() {
        JSONObject data = JSON.parseObject(post("/product/queryProduct",
                "{\"i_sme58hproc\":\"41\",\"i_sme58hcity\":\"4101\",\"i_MMAURST3\":\"13900000001\",\"i_IMLITM\":\"1000003\",\"pageNo\":1,\"pageSize\":10}"))
                .getJSONObject("respBody");
        JSONObject product = data.getJSONArray("products").getJSONObject(0);
        assertEquals("1000003", product.getString("imlitm"));
        assertEquals(1499, product.getIntValue("price"));
        assertEquals(1349, product.getIntValue("hyprice"));
        assertEquals("中国", product.getString("pd"));
        assertEquals("市编码不能为空！", JSON.parseObject(post("/product/queryProduct", "{\"i_sme58hproc\":\"41\"}")).getString("code_msg"));

        JSONObject stores = JSON.parseObject(post("/product/storeInfo", "{\"pageNo\":1,\"pageSize\":10}")).getJSONObject("respBody");
        assertEquals(3, stores.getIntValue("total"));
        JSONObject store = stores.getJSONArray("stores").getJSONObject(2);
        assertEquals("90000602", store.getString("smmcu"));
        assertEquals(510104, store.getIntValue("sme58hpref"));
    }

    /** the area class of the zone's store and level 1 for an unknown member; the total pages of the prices; no prices */
    @Test
    public void callCenterProductQueryRules() {
        JSONObject data = JSON.parseObject(post("/product/queryProduct", "{\"i_sme58hproc\":\"51\",\"i_sme58hcity\":\"5101\","
                + "\"i_sme58hpref\":\"510104\",\"i_MMAURST3\":\"13700000000\",\"i_IMLITM\":\"1000003\",\"pageNo\":1,\"pageSize\":10}"))
                .getJSONObject("respBody");
        assertEquals(1, data.getJSONArray("products").size());
        assertEquals(1509, data.getJSONArray("products").getJSONObject(0).getIntValue("hyprice"));

        data = JSON.parseObject(post("/product/queryProduct",
                "{\"i_sme58hproc\":\"41\",\"i_sme58hcity\":\"4117\",\"i_IMDSC1\":\"茅台\",\"pageNo\":2,\"pageSize\":1}")).getJSONObject("respBody");
        assertEquals(list("1000004"), column(data.getJSONArray("products"), "imlitm"));
        assertEquals(2, data.getIntValue("total"));

        data = JSON.parseObject(post("/product/queryProduct", "{\"i_sme58hproc\":\"51\",\"i_sme58hcity\":\"5101\",\"i_IMLITM\":\"1000004\"}"))
                .getJSONObject("respBody");
        assertEquals(0, data.getIntValue("total"));
        assertTrue(data.getJSONArray("products").isEmpty());
    }
}
