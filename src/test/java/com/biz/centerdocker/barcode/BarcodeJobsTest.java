package com.biz.centerdocker.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;

import org.junit.Test;

/**
 * The barcode jobs of /api/barcode: box barcodes made for a shipment, found, changed and deleted; QR codes of
 * purchase orders assigned, dealt, scanned and deleted.
 */
public class BarcodeJobsTest extends WebTestSupport {

    private static final String OK = "EXECUTE_SUCCESS";
    private static final String REFUSED = "PARAMETER_ERROR";

    private static JSONObject call(String path, String body) {
        return JSON.parseObject(body == null ? get(path) : post(path, body));
    }

    private static JSONObject ship(String api, String stoNo, String stowageNo, String items) {
        return call("/api/barcode/" + api, "{\"stoNo\":\"" + stoNo + "\",\"stowageNo\":\"" + stowageNo
                + "\",\"werks\":\"W002\",\"items\":[" + items + "]}");
    }

    private static String item(String matnr, int boxNum) {
        return "{\"matnr\":\"" + matnr + "\",\"boxNum\":" + boxNum + "}";
    }

    @Test
    public void wmsAndSapMakeTheBoxesOfAShipmentOnce() {
        JSONObject made = ship("wms2barcodeapi", "T1A", "T1P", item("1000001", 2) + "," + item("1000002", 1));
        assertEquals(OK, made.getString("status"));
        JSONArray boxes = made.getJSONArray("respBody");
        assertEquals(3, boxes.size());
        assertEquals("T1A0003", boxes.getJSONObject(2).getString("bcNo"));
        assertEquals("1000002", boxes.getJSONObject(2).getString("matnr"));
        assertEquals("WMS", boxes.getJSONObject(0).getString("source"));
        assertEquals(3, call("/api/barcode/getBcInfo?stoNo=T1A", null).getJSONArray("respBody").size());

        assertEquals(REFUSED, ship("wms2barcodeapi", "T1A", "T1P", item("1000003", 1)).getString("status"));
        assertEquals(REFUSED, ship("sapwms2barcodeapi", "T1B", "T1P", "").getString("status"));
        assertEquals(REFUSED, ship("sapwms2barcodeapi", "T1B", "T1P", item("1000003", 0)).getString("status"));

        JSONObject sap = ship("sapwms2barcodeapi", "T1B", "T1P", item("1000003", 1));
        assertEquals("SAP", sap.getJSONArray("respBody").getJSONObject(0).getString("source"));
    }

    @Test
    public void boxesAreFoundByShipmentStowageOrBoxCode() {
        ship("wms2barcodeapi", "T2A", "T2P", item("1000001", 2));
        ship("wms2barcodeapi", "T2B", "T2P", item("1000004", 1));

        assertEquals(2, call("/api/barcode/getBcInfo?stoNo=T2A", null).getJSONArray("respBody").size());
        assertEquals(3, call("/api/barcode/getBcInfo?stowageNo=T2P", null).getJSONArray("respBody").size());
        assertEquals(1, call("/api/barcode/getBcInfo?stoNo=T2B&stowageNo=T2P", null).getJSONArray("respBody").size());
        assertEquals(0, call("/api/barcode/getBcInfo?stoNo=T2X", null).getJSONArray("respBody").size());
        assertEquals("1000004", call("/api/barcode/getBcInfo?bcNo=T2B0001", null).getJSONObject("respBody").getString("matnr"));
        assertEquals(REFUSED, call("/api/barcode/getBcInfo?bcNo=T2X0001", null).getString("status"));

        assertEquals(2, call("/api/barcode/queryBcInfo?bcNo=T2A", null).getJSONArray("respBody").size());
        JSONArray one = call("/api/barcode/queryBcInfo?bcNo=T2A0002", null).getJSONArray("respBody");
        assertEquals("T2A", one.getJSONObject(0).getString("stoNo"));
        assertEquals(1, one.size());
        assertEquals(REFUSED, call("/api/barcode/queryBcInfo?bcNo=T2X", null).getString("status"));
    }

    @Test
    public void pdaGetsTheNewestVersionWhenOlder() {
        JSONObject newer = call("/api/barcode/getPdaVersion?version=1.9.5", null);
        assertEquals(OK, newer.getString("status"));
        assertEquals("1.10.0", newer.getJSONObject("respBody").getString("version"));
        assertEquals("1.10.0", call("/api/barcode/getPdaVersion", null).getJSONObject("respBody").getString("version"));
        assertEquals("EXECUTE_FAIL", call("/api/barcode/getPdaVersion?version=1.10", null).getString("status"));
        assertEquals(REFUSED, call("/api/barcode/getPdaVersion?version=v2", null).getString("status"));
    }

    @Test
    public void pdaChangesOrDeletesABoxCode() {
        ship("wms2barcodeapi", "T3A", "T3P", item("1000005", 2));

        JSONObject changed = call("/api/barcode/pdaDebugBcInfo1", "{\"bcNo\":\"T3A0001\",\"newBcNo\":\"T3N\",\"type\":1}");
        assertEquals("T3N", changed.getJSONObject("respBody").getString("bcNo"));
        assertEquals("T3A", call("/api/barcode/getBcInfo?bcNo=T3N", null).getJSONObject("respBody").getString("stoNo"));
        assertEquals(REFUSED, call("/api/barcode/getBcInfo?bcNo=T3A0001", null).getString("status"));
        assertEquals(REFUSED, call("/api/barcode/pdaDebugBcInfo1", "{\"bcNo\":\"T3N\",\"newBcNo\":\"T3A0002\",\"type\":1}").getString("status"));
        assertEquals(REFUSED, call("/api/barcode/pdaDebugBcInfo1", "{\"bcNo\":\"T3N\",\"type\":3}").getString("status"));

        assertEquals(OK, call("/api/barcode/pdaDebugBcInfo2", "{\"bcNo\":\"T3A0002\",\"type\":2}").getString("status"));
        assertEquals(1, call("/api/barcode/getBcInfo?stoNo=T3A", null).getJSONArray("respBody").size());
        assertEquals(REFUSED, call("/api/barcode/pdaDebugBcInfo2", "{\"bcNo\":\"T3A0002\",\"type\":2}").getString("status"));
    }

    private static String codes(String... qrCodes) {
        StringBuilder lines = new StringBuilder();
        for (String qrCode : qrCodes) {
            lines.append(lines.length() == 0 ? "" : ",").append(qrCode);
        }
        return "{\"orderCodeList\":[" + lines + "]}";
    }

    @Test
    public void supplierAssignsQrCodesAndTheirStatusIsDealt() {
        String q1 = "{\"qrCode\":\"T4-1\",\"matnr\":\"1000003\",\"purchaseNo\":\"P4\",\"vendSn\":\"V4\"}";
        String q2 = "{\"qrCode\":\"T4-2\",\"matnr\":\"1000004\",\"purchaseNo\":\"P4\",\"vendSn\":\"V4\"}";
        assertEquals(OK, call("/api/barcode/qcCodeMonitorDealEx", codes(q1, q2)).getString("status"));
        JSONObject found = call("/api/barcode/queryQrCodeInfo?bcno=T4-2", null).getJSONObject("respBody");
        assertEquals("P4", found.getString("purchaseNo"));
        assertEquals("1000004", found.getString("matnr"));
        assertEquals(REFUSED, call("/api/barcode/qcCodeMonitorDealEx", codes(q1)).getString("status"));
        assertEquals(REFUSED, call("/api/barcode/qcCodeMonitorDealEx", codes("{\"qrCode\":\"T4-3\",\"purchaseNo\":\"P4\"}")).getString("status"));
        assertEquals(REFUSED, call("/api/barcode/queryQrCodeInfo?bcno=T4-3", null).getString("status"));

        assertEquals(OK, call("/api/barcode/qcCodeMonitorDeal", codes("{\"qrCode\":\"T4-1\",\"status\":3}")).getString("status"));
        assertEquals(3, call("/api/barcode/queryQrCodeInfo?bcno=T4-1", null).getJSONObject("respBody").getIntValue("status"));
        assertEquals(REFUSED, call("/api/barcode/qcCodeMonitorDeal", codes("{\"qrCode\":\"T4-2\",\"status\":5}", "{\"qrCode\":\"T4-9\",\"status\":5}")).getString("status"));
        assertEquals(0, call("/api/barcode/queryQrCodeInfo?bcno=T4-2", null).getJSONObject("respBody").getIntValue("status"));
    }

    @Test
    public void middleSupplierScansAndDeletesQrCodes() {
        call("/api/barcode/qcCodeMonitorDealEx", codes("{\"qrCode\":\"T5-1\",\"purchaseNo\":\"P5\",\"vendSn\":\"V5\"}"));

        assertEquals(OK, call("/api/barcode/qcCodeMonitorDealEx?m=1", codes("{\"qrCode\":\"T5-1\",\"boxCode\":\"B5\"}")).getString("status"));
        assertEquals("B5", call("/api/barcode/queryQrCodeInfo?bcno=T5-1", null).getJSONObject("respBody").getString("boxCode"));
        assertEquals(REFUSED, call("/api/barcode/qcCodeMonitorDealEx?m=1", codes("{\"qrCode\":\"T5-9\",\"boxCode\":\"B5\"}")).getString("status"));

        String delete = "{\"vendSn\":\"V5\",\"codeList\":[\"T5-1\"]}";
        assertEquals(OK, call("/api/barcode/deleteBarCode?m=1", delete).getString("status"));
        assertNull(call("/api/barcode/queryQrCodeInfo?bcno=T5-1", null).getJSONObject("respBody").getString("boxCode"));
        assertEquals(REFUSED, call("/api/barcode/deleteBarCode?m=1", delete).getString("status"));

        assertEquals(REFUSED, call("/api/barcode/deleteBarCode", "{\"vendSn\":\"V6\",\"codeList\":[\"T5-1\"]}").getString("status"));
        assertEquals(OK, call("/api/barcode/deleteBarCode", delete).getString("status"));
        assertEquals(REFUSED, call("/api/barcode/queryQrCodeInfo?bcno=T5-1", null).getString("status"));
    }
}
