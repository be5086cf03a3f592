/*
 * Barcode and QR-code endpoints under /api/barcode, each a thin adapter that binds request
 * parameters or a JSON body, hands them to one injected service and returns that service's
 * JsonResult unchanged. Branching lives in only three handlers: getBcInfo picks a lookup by which
 * identifier is present, and qcCodeMonitorDealEx and deleteBarCode choose a service call by the m
 * parameter. Exceptions from services fall to BaseController's handler. A main method acts as a
 * standalone client that signs and posts a sample purchase order to qcCodeMonitorDeal.
 */
package com.biz.centerdocker.controller.barcode;

import com.biz.centerdocker.controller.BaseController;
import com.biz.commondocker.util.DateUtils;
import com.biz.commondocker.util.HttpConnectionUtils;
import com.biz.commondocker.util.Md5Util;
import com.biz.interfacedocker.barcode.service.CommonApiService;
import com.biz.interfacedocker.barcode.service.PdaApiService;
import com.biz.interfacedocker.barcode.service.QueryQrCodeApiService;
import com.biz.interfacedocker.barcode.service.SrmApiService;
import com.biz.interfacedocker.barcode.service.WmsApiService;
import com.biz.interfacedocker.barcode.vo.DeleteBarCode;
import com.biz.interfacedocker.barcode.vo.PurchaseOrder;
import com.biz.interfacedocker.barcode.vo.PurchaseOrderInfo;
import com.biz.interfacedocker.barcode.vo.req.P2SIstoReqVo;
import com.biz.interfacedocker.barcode.vo.req.PdaModifyBcCodeReqVo;
import com.biz.interfacedocker.common.JsonResult;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.http.message.BasicHeader;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 商品条码控制器（为供应商提供生成条码&amp;修改&amp;删除条码接口）
 */
@Controller("BarCodeHandlerController")
@RequestMapping("/api/barcode")
public class BarCodeHandlerController extends BaseController {

    //通用服务
    @Resource(name = "barcodeCommonServiceImpl")
    private CommonApiService barcodeCommonService;
    //pda操作服务
    @Resource(name = "barcodePdaApiServiceImpl")
    private PdaApiService barcodePdaApiService;
    //wms接口服务
    @Resource(name = "barcodeWmsApiServiceImpl")
    private WmsApiService barcodeWmsApiService;
    /**
     * Looked up by the same bean name as barcodePdaApiService, so both fields resolve to that
     * bean; the PDA handlers below call it through this field.
     */
    @Resource(name = "barcodePdaApiServiceImpl")
    private PdaApiService pdaApiService;
    @Resource(name = "queryQrCodeApiServiceImpl")
    private QueryQrCodeApiService queryQrCodeApiService;
    /**
     * Supplies the intermediate and supplier code-assignment and the intermediate deletion
     * operations selected by the m parameter below.
     */
    @Resource(name = "srmApiServiceImpl")
    private SrmApiService srmApiService;

    /**
     * 根据条码号|SKU查询PDA条码
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @param bcNo     条码编号
     * @param stoNo    发货单号（SKU）
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/getBcInfo")
    public JsonResult getBoxBcInfo(HttpServletRequest request, HttpServletResponse response, String bcNo,
                                   String stoNo, String stowageNo) throws UnsupportedEncodingException {
        // Precedence is stoNo, then stowageNo, then bcNo; StringUtils.isNotEmpty treats null and
        // "" as absent but a blank " " as present. The second argument tells getBcInfoByStoNo
        // which kind of number it received: 0 here for stoNo.
        if (StringUtils.isNotEmpty(stoNo)) {
            return barcodeCommonService.getBcInfoByStoNo(stoNo, 0);
        } else if (StringUtils.isNotEmpty(stowageNo)) {
            // Same service call with 1, e.g. stoNo="" and stowageNo="S1" gives
            // getBcInfoByStoNo("S1", 1).
            return barcodeCommonService.getBcInfoByStoNo(stowageNo, 1);
        }
        // Reached only when both other identifiers are empty; bcNo is passed through as is, even
        // when null.
        return barcodeCommonService.getBoxBcInfo(bcNo);
    }

    /**
     * 查询条形码信息
     *
     * @param bcNo 发货单或者箱号
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/queryBcInfo")
    public JsonResult queryBcInfo(String bcNo) throws UnsupportedEncodingException {
        return barcodeCommonService.queryBcInfo(bcNo);
    }

    /**
     * 查询PDA最新版本程序
     *
     * @param version 请求的pda客户端版本号
     * @return 升级程序的版本号
     */
    @ResponseBody
    @RequestMapping(value = "/getPdaVersion")
    public JsonResult getPdaVersion(String version) {
        return pdaApiService.getPdaVersion(version);
    }

    /**
     * 第三方wms调用条码接口生成条码
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/wms2barcodeapi")
    public JsonResult wms2barcodeapi(HttpServletRequest request, HttpServletResponse response, @RequestBody P2SIstoReqVo baseVo) throws UnsupportedEncodingException {
        // Same request type as sapwms2barcodeapi but a different service method.
        return barcodeWmsApiService.wms2BarCode(baseVo);
    }

    /**
     * sap第三方wms调用条码接口生成条码,供应商补货
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/sapwms2barcodeapi")
    public JsonResult sapwms2barcodeapi(HttpServletRequest request, HttpServletResponse response, @RequestBody P2SIstoReqVo baseVo) throws UnsupportedEncodingException {
        // Differs from wms2barcodeapi only in calling sapWms2BarCode.
        return barcodeWmsApiService.sapWms2BarCode(baseVo);
    }

    /**
     * SAP删除箱码
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/pdaDebugBcInfo2")
    public JsonResult pdaDebugBcInfo(HttpServletRequest request, HttpServletResponse response, @RequestBody PdaModifyBcCodeReqVo baseVo) throws UnsupportedEncodingException {
        // /pdaDebugBcInfo2 and /pdaDebugBcInfo1 call the same service method with the same body
        // type, so the two URLs behave identically.
        return pdaApiService.pdaDeBugBcInfo(baseVo);
    }

    /**
     * PDA删除箱码
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/pdaDebugBcInfo1")
    public JsonResult pdaDebugBcInfo1(HttpServletRequest request, HttpServletResponse response, @RequestBody PdaModifyBcCodeReqVo baseVo) throws UnsupportedEncodingException {
        return pdaApiService.pdaDeBugBcInfo(baseVo);
    }

    /**
     * 第三方erp调用条码接口重新生成二维码信息
     *
     * @param request  HttpServletRequest
     * @param response HttpServletResponse
     * @param bcno     二维码号
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/queryQrCodeInfo")
    public JsonResult queryQrCode(HttpServletRequest request, HttpServletResponse response,
                                  @RequestParam(value = "bcno", required = false) String bcno) throws UnsupportedEncodingException {
        // bcno is optional, so a request without it passes null to the service.
        return queryQrCodeApiService.queryOrCode(bcno);
    }

    /**
     * 第三方erp调用条码接口处理二维码状态
     *
     * @param request       HttpServletRequest
     * @param response      HttpServletResponse
     * @param purchaseOrder 采购单二维码信息
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/qcCodeMonitorDeal")
    public JsonResult qcCodeMonitorDeal(HttpServletRequest request, HttpServletResponse response, @RequestBody PurchaseOrder purchaseOrder) throws UnsupportedEncodingException {
        // The bound order is printed via its toString before delegating; @RequestBody is required
        // by default, so a request with no body is rejected before this line runs.
        System.out.println("请求参数:" + purchaseOrder.toString());
        return queryQrCodeApiService.dealQrCodeStatus(purchaseOrder);
    }

    /**
     * 第三方erp调用条码扫码和赋码
     *
     * @param request       HttpServletRequest
     * @param response      HttpServletResponse
     * @param purchaseOrder 二维码号m:表示中商
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/qcCodeMonitorDealEx")
    public JsonResult qcCodeMonitorDealEx(HttpServletRequest request, HttpServletResponse response, String m, @RequestBody PurchaseOrder purchaseOrder) throws UnsupportedEncodingException {
        System.out.println("请求参数:" + purchaseOrder.toString());
        //1表示中商扫码
        if (!StringUtils.isEmpty(m) && "1".equals(m)) {
            // Only m exactly equal to "1" takes this branch; null, "", "01" or " 1" all go to
            // supplierSetCode.
            System.out.println("===========中间商扫码==============");
            return srmApiService.midSupplierSetCode(purchaseOrder);
        } else {
            System.out.println("===========供应商赋码==============");
            // Default path for any other m value, including when m is omitted.
            return srmApiService.supplierSetCode(purchaseOrder);
        }

    }

    /**
     * 第三方erp调用条码接口删除条码
     *
     * @param request    HttpServletRequest
     * @param response   HttpServletResponse
     * @param deleteBarCode 二维码号m:表示中商
     * @return JsonResult
     */
    @ResponseBody
    @RequestMapping(value = "/deleteBarCode")
    public JsonResult deleteBarCode(HttpServletRequest request, HttpServletResponse response, String m, @RequestBody DeleteBarCode deleteBarCode) throws UnsupportedEncodingException {
        //1表示中商扫码
        if (!StringUtils.isEmpty(m) && "1".equals(m)) {
            System.out.println("===========中间商扫码-------删除==============");
            // m equal to "1" deletes through the SRM service.
            return srmApiService.midSupplierDelCode(deleteBarCode);
        } else {
            System.out.println("===========供应商赋码-------删除==============");
            // Any other m, including none, deletes through the QR-code service instead, so the two
            // branches reach different services.
            return queryQrCodeApiService.removeBarCode(deleteBarCode);
        }
    }
    /**
     * Standalone client run outside the web container: it builds a signed request, posts a
     * two-line PurchaseOrder as JSON to the qcCodeMonitorDeal endpoint, and prints the JSON sent
     * and the reply.
     */
    public static void main(String[] args) throws IOException {
        String shopBn = "b2capp";
        String timestamp = DateUtils.getYYYYMMDDHHMMSS();
        // The signature is the MD5 of "shopBn" + shopBn + "timestamp" + timestamp + secret, e.g.
        // "shopBnb2capptimestamp" followed by the timestamp and the sign.secret system property;
        // if that property is unset, Java string concatenation appends the text "null".
        String sign = Md5Util.GetMD5Code("shopBn" + shopBn + "timestamp" + timestamp + System.getProperty("sign.secret"));

        String temp = "{\"ordersource\":\"京东到家\",\"to_node_id\":\"1163949039\",\"shopBn\":\"jdzl\",\"orderType\":\"商品\",\"order_bn\":\"29370156052062\",\"cost_item\":859.000,\"cost_tax\":0,\"createtime\":1465376105000,\"cur_amount\":859.000,\"currency\":\"CNY\",\"custom_mark\":\"平舆解放街店自提90000483\",\"discount\":0,\"is_tax\":false,\"invoiceType\":null,\"invoiceTitle\":null,\"invoiceDetails\":null,\"isPaperInvoice\":null,\"lastmodify\":1465376223000,\"modified\":1465376207000,\"order_items\":[{\"bn\":\"1000003\",\"name\":\"贵州茅台酒 53度飞天茅台 500ml 白酒 1919酒类直供\",\"quantity\":1,\"price\":859.000,\"amount\":859.000,\"weight\":0,\"g_price\":89,\"productType\":\"商品\",\"isOwnBn\":false,\"productInfos\":[]},{\"bn\":\"1000004\",\"name\":\"贵州茅台酒 53度飞天茅台 500ml 白酒 1919酒类直供\",\"quantity\":1,\"price\":859.000,\"amount\":859.000,\"weight\":0,\"g_price\":89,\"productType\":\"商品\",\"isOwnBn\":false,\"productInfos\":[]}],\"pay_bn\":\"网上支付\",\"pay_status\":1,\"payed\":859.000,\"payinfo\":{\"cost_payment\":\"0\",\"pay_app_id\":\"网上支付\",\"payAcountInfo\":null},\"pmt_detail\":[],\"pmt_order\":0,\"pmt_goods\":0,\"ship_status\":0,\"shipping\":{\"shipping_name\":\"普通快递\",\"is_cod\":false,\"is_protect\":false,\"cost_shipping\":0,\"cost_protect\":0,\"sendTimeContent\":\"工作日周末均可送货\"},\"status\":\"active\",\"total_amount\":859.000,\"consignee\":{\"email\":null,\"name\":\"张三\",\"zip\":\"463400\",\"area_state\":\"河南\",\"area_city\":\"驻马店市\",\"area_district\":\"平舆县\",\"telephone\":null,\"mobile\":\"13800000000\",\"addr\":\"测试路1号\"},\"storeNo\":\"W001\",\"isPumpSplit\":null,\"shippingOrder\":null,\"isHasDelivery\":null,\"deliveryVersion\":null,\"currentVersion\":\"currentversion_null\"}";
        // Two order lines with fixed sample values; their purchase number, vendSn and jobn are
        // then set by the calls that follow.
        PurchaseOrderInfo pub1 = new PurchaseOrderInfo("D12-3", "DA-AA", "rr-r", "D-aaa", "Da-aa", "D-aaa", 2);
        PurchaseOrderInfo pub2 = new PurchaseOrderInfo("D45-6", "D-AAA", "bb-b", "Da-aa", "Daa-a", "D-aaa", 2);
        pub1.setPurchaseNo("gg8-trrrr");
        pub2.setPurchaseNo("8t-rrrr");
        pub1.setVendSn("gg8bb-bb");
        pub2.setVendSn("g8bb-bb");
        pub1.setJobn("2008-12-20");
        pub2.setJobn("2008-12-20");
        List<PurchaseOrderInfo> list = new ArrayList<PurchaseOrderInfo>();
        list.add(pub1);
        list.add(pub2);

        // Only the order code list is set on the wrapper.
        PurchaseOrder or = new PurchaseOrder();
        or.setOrderCodeList(list);

        // json-lib builds a JSON object from the bean's getter properties; it is printed before
        // and after arg2 is put with a null value.
        JSONObject jsObject = JSONObject.fromObject(or);
        System.out.println(jsObject.toString());
        jsObject.put("arg2", null);
        System.out.println(jsObject.toString());
        // The base URL comes from the centerDocker.server system property, falling back to the
        // default in the code, plus the /centerDocker context path. shopBn, timestamp and sign go
        // as query parameters, with shopBn and timestamp matching the values hashed above, and the
        // final JSON text is the body with a JSON Content-Type header.
        String respJSON = HttpConnectionUtils.doPost(System.getProperty("centerDocker.server", "http://localhost:8080") + "/centerDocker/api/barcode/qcCodeMonitorDeal?shopBn=" + shopBn + "&timestamp=" + timestamp + "&sign=" + sign + "&isRightNow=on", jsObject.toString(), true, new BasicHeader("Content-Type", "application/json"));
        // Prints the raw response text; an I/O failure from the POST propagates out of main.
        System.out.println(respJSON);
    }
}
