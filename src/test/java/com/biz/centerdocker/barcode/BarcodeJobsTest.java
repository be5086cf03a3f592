/*
 * Drives the barcode handlers over signed HTTP with helpers that write JSON bodies in single
 * quotes, send them and read status or respBody, then checks which calls are accepted or refused
 * and what later queries see. Each test keeps to its own T1 to T5 prefixes, so data other tests
 * leave on the shared server does not change its counts.
 */
package com.biz.centerdocker.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;
import com.biz.centerdocker.webservice.server.PdaVersionWebService;
import com.biz.centerdocker.webservice.server.SapBdWebService;
import com.biz.interfacedocker.barcode.vo.req.Sapgyl2sgsReqVo;
import com.biz.interfacedocker.common.type.HttpResultStatus;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.Test;

/**
 * The barcode jobs of /api/barcode: box barcodes made for a shipment, found, changed and deleted; QR codes of
 * purchase orders assigned, dealt, scanned and deleted; and the two SOAP services through a CXF client.
 */
public class BarcodeJobsTest extends WebTestSupport {

    private static final String OK = "EXECUTE_SUCCESS";
    private static final String REFUSED = "PARAMETER_ERROR";

    /** the body's single quotes are sent as double quotes */
    private static JSONObject call(String api, String body) {
        String path = "/api/barcode/" + api;
        // A null body means a GET of the path with its query, else a POST; because of the swap, no
        // body value can hold a literal single quote.
        return JSON.parseObject(body == null ? get(path) : post(path, body.replace('\'', '"')));
    }

    private static String status(String api, String body) {
        return call(api, body).getString("status");
    }

    private static JSONObject found(String query) {
        return call(query, null).getJSONObject("respBody");
    }

    private static int count(String query) {
        return call(query, null).getJSONArray("respBody").size();
    }

    private static String shipment(String stoNo, String stowageNo, String items) {
        return "{'stoNo':'" + stoNo + "','stowageNo':'" + stowageNo + "','werks':'W002','items':[" + items + "]}";
    }

    private static String item(String matnr, int boxNum) {
        return "{'matnr':'" + matnr + "','boxNum':" + boxNum + "}";
    }

    private static String codes(String... qrCodes) {
        return "{'orderCodeList':[" + String.join(",", qrCodes) + "]}";
    }

    @Test
    public void wmsAndSapMakeTheBoxesOfAShipmentOnce() {
        // Two boxes of 1000001 and one of 1000002 make three boxes numbered after the shipment:
        // the third is T1A followed by 0003.
        JSONArray boxes = call("wms2barcodeapi", shipment("T1A", "T1P", item("1000001", 2) + "," + item("1000002", 1))).getJSONArray("respBody");
        assertEquals(3, boxes.size());
        assertEquals("T1A0003", boxes.getJSONObject(2).getString("bcNo"));

        assertEquals(REFUSED, status("wms2barcodeapi", shipment("T1A", "T1P", item("1000003", 1))));
        // An empty item list and a zero box count are refused without making T1B, so the next call
        // with one box still succeeds.
        assertEquals(REFUSED, status("sapwms2barcodeapi", shipment("T1B", "T1P", "")));
        assertEquals(REFUSED, status("sapwms2barcodeapi", shipment("T1B", "T1P", item("1000003", 0))));
        assertEquals(OK, status("sapwms2barcodeapi", shipment("T1B", "T1P", item("1000003", 1))));
    }

    @Test
    public void boxesAreFoundByShipmentStowageOrBoxCode() {
        call("wms2barcodeapi", shipment("T2A", "T2P", item("1000001", 2)));
        call("wms2barcodeapi", shipment("T2B", "T2P", item("1000004", 1)));

        assertEquals(3, count("getBcInfo?stowageNo=T2P"));
        assertEquals(1, count("getBcInfo?stoNo=T2B&stowageNo=T2P"));
        assertEquals(REFUSED, status("getBcInfo?bcNo=T2X0001", null));

        // bcNo works as a prefix here: T2A finds T2A0001 and T2A0002, the full code finds one, and
        // no match is refused.
        assertEquals(2, count("queryBcInfo?bcNo=T2A"));
        assertEquals(1, count("queryBcInfo?bcNo=T2A0002"));
        assertEquals(REFUSED, status("queryBcInfo?bcNo=T2X", null));
    }

    @Test
    public void pdaGetsTheNewestVersionWhenOlder() {
        // 1.9.5 is older than 1.10.0 when the versions are compared part by part as numbers;
        // compared as text it would sort after.
        assertEquals("1.10.0", found("getPdaVersion?version=1.9.5").getString("version"));
        assertEquals("1.10.0", found("getPdaVersion").getString("version"));
        // 1.10 is not older than 1.10.0, so nothing new is answered and the status is
        // EXECUTE_FAIL, not a refusal.
        assertEquals("EXECUTE_FAIL", status("getPdaVersion?version=1.10", null));
        assertEquals(REFUSED, status("getPdaVersion?version=v2", null));
    }

    @Test
    public void pdaChangesOrDeletesABoxCode() {
        call("wms2barcodeapi", shipment("T3A", "T3P", item("1000005", 2)));

        // type 1 renames T3A0001 to T3N: the new code keeps its shipment and the old one becomes
        // unknown.
        assertEquals(OK, status("pdaDebugBcInfo1", "{'bcNo':'T3A0001','newBcNo':'T3N','type':1}"));
        assertEquals("T3A", found("getBcInfo?bcNo=T3N").getString("stoNo"));
        assertEquals(REFUSED, status("getBcInfo?bcNo=T3A0001", null));
        assertEquals(REFUSED, status("pdaDebugBcInfo1", "{'bcNo':'T3N','newBcNo':'T3A0002','type':1}"));
        assertEquals(REFUSED, status("pdaDebugBcInfo1", "{'bcNo':'T3N','type':3}"));

        String delete = "{'bcNo':'T3A0002','type':2}";
        assertEquals(OK, status("pdaDebugBcInfo2", delete));
        // T3A had two boxes; after deleting T3A0002 only T3N is left under it, and a repeated
        // delete is refused.
        assertEquals(1, count("getBcInfo?stoNo=T3A"));
        assertEquals(REFUSED, status("pdaDebugBcInfo2", delete));
    }

    @Test
    public void supplierAssignsQrCodesAndTheirStatusIsDealt() {
        String q1 = "{'qrCode':'T4-1','purchaseNo':'P4','vendSn':'V4'}";
        // Both codes of one purchase order go in one call; T4-3 below lacks vendSn and is refused,
        // as is assigning T4-1 again.
        assertEquals(OK, status("qcCodeMonitorDealEx", codes(q1, "{'qrCode':'T4-2','purchaseNo':'P4','vendSn':'V4'}")));
        assertEquals("P4", found("queryQrCodeInfo?bcno=T4-2").getString("purchaseNo"));
        assertEquals(REFUSED, status("qcCodeMonitorDealEx", codes(q1)));
        assertEquals(REFUSED, status("qcCodeMonitorDealEx", codes("{'qrCode':'T4-3','purchaseNo':'P4'}")));

        assertEquals(OK, status("qcCodeMonitorDeal", codes("{'qrCode':'T4-1','status':3}")));
        assertEquals(3, found("queryQrCodeInfo?bcno=T4-1").getIntValue("status"));
        // T4-9 was never assigned, so the whole list is refused and T4-2 keeps status 0: the list
        // is taken or refused as a whole.
        assertEquals(REFUSED, status("qcCodeMonitorDeal", codes("{'qrCode':'T4-2','status':5}", "{'qrCode':'T4-9','status':5}")));
        assertEquals(0, found("queryQrCodeInfo?bcno=T4-2").getIntValue("status"));
    }

    @Test
    public void middleSupplierScansAndDeletesQrCodes() {
        call("qcCodeMonitorDealEx", codes("{'qrCode':'T5-1','purchaseNo':'P5','vendSn':'V5'}"));

        // With m=1 the same api links the assigned code T5-1 to box B5, and an unassigned code is
        // refused.
        assertEquals(OK, status("qcCodeMonitorDealEx?m=1", codes("{'qrCode':'T5-1','boxCode':'B5'}")));
        assertEquals("B5", found("queryQrCodeInfo?bcno=T5-1").getString("boxCode"));
        assertEquals(REFUSED, status("qcCodeMonitorDealEx?m=1", codes("{'qrCode':'T5-9','boxCode':'B5'}")));

        String delete = "{'vendSn':'V5','codeList':['T5-1']}";
        // With m=1 a delete only clears the box link: the code is still found, and repeating the
        // delete is refused.
        assertEquals(OK, status("deleteBarCode?m=1", delete));
        assertNull(found("queryQrCodeInfo?bcno=T5-1").getString("boxCode"));
        assertEquals(REFUSED, status("deleteBarCode?m=1", delete));

        // Without m the vendSn must match; V6 is refused and V5 removes the code, so the next
        // query is refused.
        assertEquals(REFUSED, status("deleteBarCode", "{'vendSn':'V6','codeList':['T5-1']}"));
        assertEquals(OK, status("deleteBarCode", delete));
        assertEquals(REFUSED, status("queryQrCodeInfo?bcno=T5-1", null));
    }

    private static <T> T client(Class<T> type) {
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(type);
        factory.setAddress(baseUrl() + "/services/" + type.getSimpleName());
        return type.cast(factory.create());
    }

    @Test
    public void findPdaVersionAnswersTheNewest() {
        assertEquals("1.10.0", client(PdaVersionWebService.class).findLastPdaVersion().getVersion());
    }

    @Test
    public void updateBdInfoChangesTheGivenFieldsOfAHeldRecord() {
        SapBdWebService service = client(SapBdWebService.class);
        Sapgyl2sgsReqVo change = new Sapgyl2sgsReqVo();
        change.setBdNo("BD201700002");
        change.setStatus("2");
        // Sets status 2 first; the second call sends werks with a null status, and the answer
        // keeps 2, so null fields are left as they were.
        service.updateBdInfo(change);
        change.setStatus(null);
        change.setWerks("W002");
        Sapgyl2sgsReqVo updated = (Sapgyl2sgsReqVo) service.updateBdInfo(change).getRespBody();
        assertEquals("W002", updated.getWerks());
        assertEquals("2", updated.getStatus());

        change.setBdNo("BD-NONE");
        assertEquals(HttpResultStatus.PARAMETER_ERROR, service.updateBdInfo(change).getStatus());
    }
}
