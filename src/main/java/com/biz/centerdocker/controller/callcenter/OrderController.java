/*
 * Serves call-center order queries over HTTP: a paged order search, line-item detail, delivery
 * progress, an invoice lookup and two pass-through endpoints. Each main endpoint checks its
 * request body, packs the needed values into a map under the service's parameter names, calls the
 * injected order service, and turns the returned row maps into response objects through a private
 * builder; a builder exception becomes a parameter-error reply. The invoice endpoint merges up to
 * three sources in order: history rows from the service, records fetched by an HTTP POST to the
 * configured invoice server, and, only when that server gives no positive-amount records, further
 * service rows. Builders read upper-case row keys and mostly turn null values into empty strings.
 */
package com.biz.centerdocker.controller.callcenter;

import com.biz.centerdocker.controller.BaseController;
import com.biz.centerdocker.domain.callcenter.order.OrderDistributingRespVo;
import com.biz.centerdocker.domain.callcenter.order.OrderInvoiceFormPosVo;
import com.biz.centerdocker.domain.callcenter.order.OrderInvoiceRespVo;
import com.biz.centerdocker.domain.callcenter.order.OrderMainInfoReqVo;
import com.biz.centerdocker.domain.callcenter.order.OrderMainInfoRespVo;
import com.biz.centerdocker.domain.callcenter.order.OrderReqVo;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.commondocker.util.FastJsonUtils;
import com.biz.interfacedocker.callcenter.order.enums.OrderDetailQueryType;
import com.biz.interfacedocker.callcenter.order.service.CallCenterOrderApiService;
import com.biz.interfacedocker.callcenter.order.vo.OrderDetailRespVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;
import com.biz.interfacedocker.mdbWeb.service.SmdWebApiService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every handler path sits under /order, and return values are written straight into the response
 * body.
 */
@RestController
@RequestMapping("/order")
public class OrderController extends BaseController {
    private static final Logger logger = Logger.getLogger(OrderController.class);

    /**
     * Order type codes the search accepts. The trimmed request value must equal one of them
     * exactly, case included, while buildOrdersData matches channel codes ignoring case.
     */
    private static final List<String> CC_ORDER_TYPES = new ArrayList<String>() {
        {
            add("T");
            add("W");
            add("S");
            add("M");
        }
    };

    /**
     * The %s is filled with a field label through String.format, so each check's reply names the
     * field it rejected.
     */
    private static final String PARAM_ERROR_TEMPLETE = "参数[%s]错误";

    /**
     * Injected by bean name; every endpoint in this controller reads its data through this
     * service.
     */
    @Resource(name = "callCenterOrderApiServiceImpl")
    private CallCenterOrderApiService orderServiceImpl;

    @Resource(name = "smdWebApiServiceImpl")
    private SmdWebApiService smdWebApiService;

    /**
     * Base URL of the invoice server, taken from the invoice.server property; sendDate appends the
     * servlet path and the order code to it.
     */
    @Value("${invoice.server}")
    private String invoiceServer;

    /**
     * Paged order search: checks the optional date bounds and order type, supplies a default
     * one-week window when nothing narrows the search, then fetches one page of rows and,
     * separately, the total count for the same map.
     */
    @RequestMapping(value = "/orders", method = RequestMethod.POST)
    @ResponseBody
    public JsonResult<Map<String, Object>> orderMainInfo(@RequestBody OrderMainInfoReqVo reqVo, HttpServletRequest request, HttpServletResponse response) throws ParseException {
        // Used only to check the shape of the incoming bounds and to format the default window.
        // parse succeeds once a leading yyyy-MM-dd matches, and it is the trimmed original text,
        // not the parsed date, that reaches the search map.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 参数校验
        if (reqVo != null) {
            if (StringUtils.isNotBlank(reqVo.getI_CHE58HUD01_min())) {
                // 验证参数：开始时间和结束时间格式
                try {
                    sdf.parse(StringUtils.trim(reqVo.getI_CHE58HUD01_min()));
                } catch (ParseException e) {
                    logger.error("转换日期字符串出错", e);
                    return ServiceUtil.returnParamError(String.format(PARAM_ERROR_TEMPLETE, "下单时间最小时间"));
                }
            }

            if (StringUtils.isNotBlank(reqVo.getI_CHE58HUD01_max())) {
                try {
                    sdf.parse(StringUtils.trim(reqVo.getI_CHE58HUD01_max()));
                } catch (ParseException e) {
                    logger.error("转换日期字符串出错", e);
                    return ServiceUtil.returnParamError(String.format(PARAM_ERROR_TEMPLETE, "下单时间最大时间"));
                }
            }

            // The default window applies only when order code and both bounds are all blank; any
            // one of them disables it. It runs from seven days before now to now, both as
            // yyyy-MM-dd, and is written back into the request so buildOrderMainInfoSearchParam
            // picks it up.
            if (StringUtils.isBlank(reqVo.getI_chdoco()) && StringUtils.isBlank(reqVo.getI_CHE58HUD01_max()) && StringUtils.isBlank(reqVo.getI_CHE58HUD01_min())) {
                // 未给订单号和下单时间时，默认查询最近一周的数据
                Date date = new Date();
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, -7);
                String timeSta = sdf.format(calendar.getTime());
                String dateEnd = sdf.format(date);
                reqVo.setI_CHE58HUD01_min(timeSta);
                reqVo.setI_CHE58HUD01_max(dateEnd);
            }
            // 验证参数：订单类型
            if (StringUtils.isNotBlank(reqVo.getI_CHE58HOCA())) {
                // Trimming happens before the lookup, so " W " passes, but "w" fails because
                // contains is case-sensitive.
                if (!CC_ORDER_TYPES.contains(StringUtils.trim(reqVo.getI_CHE58HOCA()))) {
                    return ServiceUtil.returnParamError(String.format(PARAM_ERROR_TEMPLETE, "订单类型"));
                }
            }
        }

        // 构建查询参数
        Map<String, Object> searchParams = buildOrderMainInfoSearchParam(reqVo);

        List<OrderMainInfoRespVo> respVos = null;

        long count = 0;
        // The map carries limit and offset, so only the requested page comes back.
        List<Map<String, Object>> omsDataMaps = orderServiceImpl.findOrderMainInfoPage(searchParams);
        System.out.println(omsDataMaps);

        // A single bad row fails the whole page. A row with no ORDER_CREATETIME, for example, is
        // parsed as an empty string, parse throws, and the caller gets a parameter error.
        try {
            respVos = buildOrdersData(omsDataMaps);
        } catch (Exception e) {
            String errMsg = "解析结果数据出错";
            logger.error(errMsg, e);
            return ServiceUtil.returnParamError(errMsg);
        }
        // Runs with the same map, limit and offset included, and only after the rows were built,
        // so a build failure skips the count query.
        count = orderServiceImpl.findOrderMainInfoCount(searchParams);
        return ServiceUtil.returnSuccessWithPage(respVos, reqVo.getPageNo(), reqVo.getPageSize(), count, 0);
    }

    /**
     * Line items of one order, looked up by the order code under the orderCode key.
     */
    @RequestMapping(value = "orderDetail", method = RequestMethod.POST)
    @ResponseBody
    public JsonResult<List<OrderDetailRespVo>> orderDetail(@RequestBody OrderReqVo reqVo, HttpServletRequest request, HttpServletResponse response) {
        // Whenever the validator rejects the body, the reply names i_chdoco as the missing field.
        if (!ApiValidateUtils.isValidate(reqVo)) {
            return ServiceUtil.returnParamError("缺少必填参数[订单号: i_chdoco]");
        }

        // 取出参数
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", reqVo.getI_chdoco());

        // 调用服务
        List<Map<String, Object>> dataMaps = orderServiceImpl.findOrderDetail(params);

        // 封装数据
        List<OrderDetailRespVo> respVos = null;
        try {
            // A NumberFormatException from a non-numeric amount or quantity in any row surfaces
            // here and turns into a parameter error.
            respVos = buildOrderDetailData(dataMaps);
        } catch (Exception e) {
            String errMsg = "解析结果数据出错";
            logger.error(errMsg, e);
            return ServiceUtil.returnParamError(errMsg);
        }

        // 返回结果
        return ServiceUtil.returnSuccess(respVos);
    }

    /**
     * Unlike its siblings this mapping sets no method, so any HTTP method carrying a JSON body is
     * routed here.
     */
    @RequestMapping("orderDistributing")
    @ResponseBody
    public JsonResult<List<OrderDistributingRespVo>> orderDistributing(@RequestBody OrderReqVo reqVo, HttpServletRequest request, HttpServletResponse response) {
        if (!ApiValidateUtils.isValidate(reqVo)) {
            return ServiceUtil.returnParamError("缺少必填参数[订单号: i_chdoco]");
        }

        // 取出参数
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", reqVo.getI_chdoco());

        // 调用服务
        List<Map<String, Object>> dataMaps = orderServiceImpl.findOrderDelivery(params); // 查询订单履行信息

        // 解析结果
        List<OrderDistributingRespVo> respVos = null;
        try {
            respVos = buildOrderDistributingData(dataMaps);
        } catch (Exception e) {
            String errMsg = "解析查询结果参数出错";
            logger.error("解析查询结果参数出错", e);
            return ServiceUtil.returnParamError(errMsg);
        }

        // 返回参数
        return ServiceUtil.returnSuccess(respVos);
    }

    /**
     * Invoice lookup that gathers history rows, then asks the external invoice server, and falls
     * back to the service's current rows only when the server returned no positive-amount records.
     */
    @RequestMapping(value = "orderInvoice", method = RequestMethod.POST)
    @ResponseBody
    public JsonResult<List<OrderInvoiceRespVo>> orderInvoice(@RequestBody OrderReqVo reqVo, HttpServletRequest request, HttpServletResponse response) {
        if (!ApiValidateUtils.isValidate(reqVo)) {
            return ServiceUtil.returnParamError("缺少必填参数[订单号: i_chdoco]");
        }
        // Collects results across sources; every return below, including the exception path,
        // replies success with whatever has been gathered so far.
        List<OrderInvoiceRespVo> orderInvoices = new ArrayList<OrderInvoiceRespVo>();
        // 3. 取出参数
        Map<String, Object> param = new HashMap<>();
        param.put("orderCode", reqVo.getI_chdoco());
        // History rows are added first whenever present, whatever the later sources return.
        List<Map<String, Object>> jdeData = orderServiceImpl.findHistoryOrderInvoice(param);

        // 解析结果
        try {
            if (jdeData != null && jdeData.size() > 0) {
                List<OrderInvoiceRespVo> jdeOrderInvoice = buildOrderInvoiceData(jdeData);
                orderInvoices.addAll(jdeOrderInvoice);

            }
            // 调用外部接口查询发票
            String relute = sendDate(reqVo, null);
            // An empty reply means sendDate failed or the server sent nothing. History rows are
            // returned as they are, without trying the fallback.
            if (relute == null || relute.isEmpty()) {
                logger.error("没有请求到数据");
                return ServiceUtil.returnSuccess(orderInvoices);
            }
            JSONObject jsonObject = JSONObject.fromObject(relute);
            // getString on a missing tip key throws, and the catch then replies success with the
            // rows gathered so far.
            String err = jsonObject.getString("tip");
            // A "false" tip also stops here, so the fallback source is reached only after a server
            // reply that parses and does not say false.
            if (err.equals("false")) {
                logger.error("没有请求到数据");
                return ServiceUtil.returnSuccess(orderInvoices);
            }
            String str = jsonObject.getString("jsonList");
            // jsonList holds a JSON array as text; it is parsed a second time into form records.
            List<OrderInvoiceRespVo> posOrderInvoice = buildOrderInvoiceDataFromPos(str);
            orderInvoices.addAll(posOrderInvoice);

            // The fallback is tied to filtered records, not raw ones. If the server sends amounts
            // of 0 and -5, both are dropped, the list is empty, and the service is queried.
            if (posOrderInvoice == null || posOrderInvoice.size() < 1) {
                List<Map<String, Object>> omsData = orderServiceImpl.findOrderInvoice(param);
                if (omsData != null && omsData.size() > 0) {
                    List<OrderInvoiceRespVo> omsOrderInvoice = buildOrderInvoiceData(omsData);
                    orderInvoices.addAll(omsOrderInvoice);
                }
            }
            // 返回数据
        } catch (Exception e) {
            logger.error("解析查询结果参数出错", e);
            return ServiceUtil.returnSuccess(orderInvoices);
        }
        return ServiceUtil.returnSuccess(orderInvoices);
    }

    /**
     * Posts the order code to the invoice server and returns the whole response body as one
     * string, or whatever was read before a failure, possibly an empty string.
     */
    private String sendDate(OrderReqVo reqVo, String storeNo) {
        String invoiceId = reqVo.getI_chdoco();
        String strFrom = "1999-01-01";
        String strThru = "2999-12-31";

        JSONObject jobj = new JSONObject();
        jobj.put("invoiceId", invoiceId);
        jobj.put("storeId", storeNo);
        jobj.put("strFrom", strFrom);
        jobj.put("strThru", strThru);

        String relute = "";

        PrintWriter out = null;
        BufferedReader in = null;
        // The order code travels twice: in this query string and as invoiceId in the JSON body.
        // The date range in the body is fixed, so no date filtering comes from this side.
        String url = invoiceServer + "/erp/services/abs/fapiao/queryFapiaoServlet?invoiceId=" + invoiceId;
        try {
            //组装http请求数据
            URL realUrl = new URL(url);
            URLConnection conn = realUrl.openConnection();
            conn.setRequestProperty("content-type", "application/json; charset=UTF-8");
            // setDoOutput(true) makes the HTTP connection send a POST carrying the body written
            // below.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            out = new PrintWriter(conn.getOutputStream());
            out.print(jobj.toString());

            //发送POST请求
            out.flush();
            //接收返回数据
            in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            // Lines are joined without separators, which keeps a single JSON text intact for
            // JSONObject.fromObject.
            while ((line = in.readLine()) != null) {
                relute += line;
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the caller only sees a short or empty
            // string, which orderInvoice treats as no data.
            System.out.println("发送 POST 请求出现异常！" + e);
            e.printStackTrace();
        }
        //关闭流
        finally {
            // Both streams are closed whether or not the exchange succeeded; the null checks cover
            // a failure before either was opened.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return relute;
    }

    /**
     * 解析POS返回的发票数据，只保留金额大于0的记录
     *
     * @param dataStr
     * @return
     */
    private List<OrderInvoiceRespVo> buildOrderInvoiceDataFromPos(String dataStr) {
        OrderInvoiceRespVo order = null;
        List<OrderInvoiceRespVo> orderInvoice = new ArrayList<OrderInvoiceRespVo>();
        // Each element of the parsed array becomes one form record, in array order.
        List<OrderInvoiceFormPosVo> orderInvoiceFormPos = FastJsonUtils.toObjectList(dataStr, OrderInvoiceFormPosVo.class);
        for (OrderInvoiceFormPosVo orderInvoiceFormPosVo : orderInvoiceFormPos) {
            // Only strictly positive amounts are kept: amounts 12.50, 0 and -3 yield one record. A
            // record with no amount throws here, and orderInvoice's catch handles it.
            if (orderInvoiceFormPosVo.getAmount().compareTo(BigDecimal.ZERO) > 0) {
                order = new OrderInvoiceRespVo();
                // 订单单号 发票Id
                order.setChdoco(orderInvoiceFormPosVo.getInvoiceId());
                // 发票抬头
                order.setCHE58HINTL(orderInvoiceFormPosVo.getTitle());
                // 开票类型
                order.setCHE58HINTY(orderInvoiceFormPosVo.getType());
                // 开票方式
                order.setCHE58HUF07(orderInvoiceFormPosVo.getInvoiceType());
                // 发票内容
                order.setIHDSC1(orderInvoiceFormPosVo.getContent());
                // 备注
                order.setCHE58MBWC(orderInvoiceFormPosVo.getComments());
                orderInvoice.add(order);
            }
        }
        return orderInvoice;
    }

    /**
     * 组装订单信息
     *
     * @param dataMaps
     * @return
     * @throws Exception
     */
    private List<OrderMainInfoRespVo> buildOrdersData(List<Map<String, Object>> dataMaps) throws Exception {
        // 1. 封装报文
        List<OrderMainInfoRespVo> respVos = new ArrayList<>();

        // Each time value goes through parse and then format with the same pattern, which
        // normalizes it. Fields come out zero-padded, and anything after the seconds, such as a
        // trailing ".0", is dropped because parse ignores trailing text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // One response object per row, in the order the service returned them.
        for (Map<String, Object> dataMap : dataMaps) {
            OrderMainInfoRespVo respVo = new OrderMainInfoRespVo();
            // CHDOCO orderCode  订单号
            respVo.setCHDOCO(dataMap.get("ORDER_CODE") == null ? "" : dataMap.get("ORDER_CODE").toString());
            // CHE58HUS12 b2cCode  订单号
            respVo.setCHE58HUS12(respVo.getCHDOCO());
            // CHE58SAN8 orderedPersonCode  购买人编码
            respVo.setCHE58SAN8(dataMap.get("ORDERED_PERSON_NAME") == null ? "" : dataMap.get("ORDERED_PERSON_NAME").toString());
            // CHE58HUD01 orderCreateTime 下单时间
            long dates = simpleDateFormat.parse(dataMap.get("ORDER_CREATETIME") == null ? "" : dataMap.get("ORDER_CREATETIME").toString()).getTime();
            String longToString = format.format(dates);
            // The one normalized order time fills both the order time and the creation time
            // fields.
            respVo.setCHE58HUD01(longToString);
            // CHTRDJ  订单创建时间
            respVo.setCHTRDJ(longToString);
            // CHNMCU deliverStore 发货点编号
            respVo.setCHNMCU(dataMap.get("DELIVER_STORE_NAME") == null ? "" : dataMap.get("DELIVER_STORE_NAME").toString());
            // CHE58HAN8M incomeStore 收货点
            respVo.setCHE58HAN8M(respVo.getCHNMCU());
            // CHE58HOCA orderType 订单类型
            String ORDERSOURCE = dataMap.get("ORDER_CHANNEL") == null ? "" : dataMap.get("ORDER_CHANNEL").toString();
            String CHE58HOCANAME = "";
            // Matching ignores case, so "w" and "W" get the same label. The raw code, case
            // unchanged, still goes into CHE58HOCA, and any other or missing code gets the
            // catch-all label.
            if (ORDERSOURCE.equalsIgnoreCase("W")) {
                CHE58HOCANAME = "网络下单";
            } else if (ORDERSOURCE.equalsIgnoreCase("T")) {
                CHE58HOCANAME = "电话下单";
            } else if (ORDERSOURCE.equalsIgnoreCase("S")) {
                CHE58HOCANAME = "门店下单";
            } else if (ORDERSOURCE.equalsIgnoreCase("M")) {
                CHE58HOCANAME = "移动APP";
            } else {
                CHE58HOCANAME = "其他";
            }
            respVo.setCHE58HOCA_name(CHE58HOCANAME);
            respVo.setCHE58HOCA(ORDERSOURCE);
            // CHE58MBWC memo 订单备注
            respVo.setCHE58MBWC(dataMap.get("MARK") == null ? "" : dataMap.get("MARK").toString());
            // DOE58PT orderPayment 收款方式
            respVo.setDOE58PT(dataMap.get("PAYMENT") == null ? "" : dataMap.get("PAYMENT").toString());
            // CHE58HSSPF 收款方式
            respVo.setCHE58HSSPF(respVo.getDOE58PT());

            // A missing consignee time stays empty instead of failing, unlike the order create
            // time above.
            String longToStr = dataMap.get("CONSIGNEE_TIME") == null ? "" : format.format(simpleDateFormat.parse(dataMap.get("CONSIGNEE_TIME").toString()));

            // DOE58HRSD consigneeTime  送货时间（预计货达时间） 送货时间(到货日期)
            respVo.setDOE58HRSD(longToStr);
            // DOE58HMN consigneeName 送货人姓名(收货人)
            respVo.setDOE58HMN(dataMap.get("CONSIGNEE_NAME") == null ? "" : dataMap.get("CONSIGNEE_NAME").toString());
            // DOE58HRNO consigneeMobile 送货电话
            respVo.setDOE58HRNO(dataMap.get("CONSIGNEE_MOBILE") == null ? "" : dataMap.get("CONSIGNEE_MOBILE").toString());
            // CHE58ADRESS consigneeAddr 送货地址
            respVo.setCHE58ADRESS(dataMap.get("CONSIGNEE_ADDRESS") == null ? "" : dataMap.get("CONSIGNEE_ADDRESS").toString());
            // CHE58MPST consigneeZip 送货地址邮编
            respVo.setCHE58MPST(dataMap.get("POST_CODE") == null ? "" : dataMap.get("POST_CODE").toString());
            // MME58MCNO memberCode  会员号
            respVo.setMME58MCNO(dataMap.get("MEMBERS_CODE") == null ? "" : dataMap.get("MEMBERS_CODE").toString());
            // MMALPH memberName 会员姓名
            respVo.setMMALPH(dataMap.get("MEMBERS_NAME") == null ? "" : dataMap.get("MEMBERS_NAME").toString());
            // MMPH1 memberPhone 会员电话
            respVo.setMMPH1(dataMap.get("MEMBERS_PHONE") == null ? "" : dataMap.get("MEMBERS_PHONE").toString());
            // MME58MBMB memberMobile 会员手机
            respVo.setMME58MBMB(dataMap.get("MEMBERS_MOBILE") == null ? "" : dataMap.get("MEMBERS_MOBILE").toString());
            // MME58HMAIL 会员邮件  会员邮件
            respVo.setMME58HMAIL("");
            // CHE58HOS orderStatus 订单状态
            respVo.setCHE58HOS(dataMap.get("ORDER_STATUS") == null ? "" : dataMap.get("ORDER_STATUS").toString());
            // CHUSER operator  操作员
            respVo.setCHUSER(dataMap.get("OPERATOR_NAME") == null ? "" : dataMap.get("OPERATOR_NAME").toString());
            // CHCOMITLVL orderPriority  订单优先级（1 立即送 2 普通送 3 自提）
            String shippingOrder = ObjectUtils.toString(dataMap.get("ORDER_PRIORITY"));
            String shippingOrderValue = null;

            // ObjectUtils.toString turns null into an empty string, so this test always passes.
            // Missing or unknown priorities leave the label null rather than empty; only "1", "2"
            // and "3" get a label.
            if (shippingOrder != null) {
                switch (shippingOrder) {
                    case "1":
                        shippingOrderValue = "立即送";
                        break;
                    case "2":
                        shippingOrderValue = "普通送";
                        break;
                    case "3":
                        shippingOrderValue = "自提";
                        break;
                }
            }


            // May be null, as explained above, unlike the empty-string defaults of the other
            // fields.
            respVo.setCHCOMITLVL(shippingOrderValue);
            // CHE58HSHM orderOutOfStock 订单缺货
            respVo.setCHE58HSHM("");
            // SINGLENAME 商家单号
            respVo.setSINGLENAME("");
            // 退货退款状态
            String pro_status = dataMap.get("PROCESS_STATUS") == null ? "" : dataMap.get("PROCESS_STATUS").toString();

            String status = "";
            if (pro_status == "") {
                status = "";
            } else {
                // Codes "1" to "9" map to order, return, exchange and cancel status labels; any
                // other code gives an empty label.
                switch (pro_status) {
                    case "1":
                        status = "正常订单";
                        break;
                    case "2":
                        status = "退货申请中";
                        break;
                    case "3":
                        status = "换货申请中";
                        break;
                    case "4":
                        status = "部分退货成功";
                        break;
                    case "5":
                        status = "全部退货成功";
                        break;
                    case "6":
                        status = "部分退货失败";
                        break;
                    case "7":
                        status = "全部退货失败";
                        break;
                    case "8":
                        status = "取消订单申请中";
                        break;
                    case "9":
                        status = "订单已取消";
                        break;
                    default:
                        status = "";
                }
            }

            // Only the label is kept; the raw process-status code is not copied to the response.
            respVo.setPROCESS_STATUS(status);

            respVos.add(respVo);
        }
        return respVos;
    }

    /**
     * 封装详细数据
     *
     * @param dataMaps
     * @return
     * @throws Exception
     */
    private List<OrderDetailRespVo> buildOrderDetailData(List<Map<String, Object>> dataMaps) throws Exception {
        // 封装报文
        List<OrderDetailRespVo> respVos = new ArrayList<>();
        // One detail object per row, in service order.
        for (Map<String, Object> dataMap : dataMaps) {
            OrderDetailRespVo respVo = new OrderDetailRespVo();
            // chdoco orderCode  订单号
            if (dataMap.get("ORDER_CODE") != null) {
                String chdoco = dataMap.get("ORDER_CODE").toString();
                respVo.setChdoco(chdoco == null ? "" : chdoco);
            }

            // imlitm productCode  product编码
            if (dataMap.get("PRODUCT_CODE") != null) {
                String productCode = dataMap.get("PRODUCT_CODE").toString();
                respVo.setIMLITM(productCode == null ? "" : productCode);
            }
            if (dataMap.get("PRODUCT_NAME") != null) {
                String imdcs1 = dataMap.get("PRODUCT_NAME").toString();
                respVo.setIMDSC1(imdcs1 == null ? "" : imdcs1);
            }

            if (dataMap.get("TIP_AMOUNT") != null) {
                String che58uprc = dataMap.get("TIP_AMOUNT").toString();
                // Double.valueOf needs numeric text; "abc" throws and fails the whole request.
                respVo.setChe58uprc(Double.valueOf(che58uprc == null ? "0.0" : che58uprc));
            }
            respVo.setChfgy(dataMap.get("IS_GIFT") == null ? "" : dataMap.get("IS_GIFT").toString());
            respVo.setImdsc2(dataMap.get("SPECIFICATION") == null ? "" : dataMap.get("SPECIFICATION").toString());
            respVo.setImuom1(dataMap.get("UNIT") == null ? "" : dataMap.get("UNIT").toString());

            //产品数量
            if (dataMap.get("PRODUCT_QUANTITY") != null) {
                String chuorg = dataMap.get("PRODUCT_QUANTITY").toString();
                // Integer.valueOf accepts whole numbers only, so a quantity such as "2.0" throws
                // and fails the whole request.
                respVo.setChuorg(Integer.valueOf(chuorg == null ? "0" : chuorg));
            }

            if (dataMap.get("PRICE") != null) {
                String che58aexp = dataMap.get("PRICE").toString();
                respVo.setChe58aexp(Double.valueOf(che58aexp == null ? "0.0" : che58aexp));
            }


            // 加入集合
            respVos.add(respVo);
        }
        return respVos;
    }

    /**
     * 解析出履行查询的数据
     *
     * @param dataMaps
     * @return
     * @throws Exception
     */
    public List<OrderDistributingRespVo> buildOrderDistributingData(List<Map<String, Object>> dataMaps) throws Exception {
        // Public, unlike the other builders, but used here only by orderDistributing. The parse
        // side of the time round trip uses this formatter.
        List<OrderDistributingRespVo> respVos = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (Map<String, Object> dataMap : dataMaps) {
            OrderDistributingRespVo respVo = new OrderDistributingRespVo();
            //  chdoco orderCode  订单号
            respVo.setChdoco(dataMap.get("ORDER_CODE") == null ? "" : dataMap.get("ORDER_CODE").toString());
            // CHE58HUS22 logisticCode 物流单号
            respVo.setCHE58HUS22(dataMap.get("LOGISTIC_CODE") == null ? "" : dataMap.get("LOGISTIC_CODE").toString());
            // CHE58HTLID logisticCompanyCode 物流公司编号
            respVo.setCHE58HTLID(dataMap.get("LOGISTIC_COMPANY_NAME") == null ? "" : dataMap.get("LOGISTIC_COMPANY_NAME").toString());
            // DLNXTR logisticStatus 物流状态
            respVo.setDLNXTR(dataMap.get("LOGISTIC_STATUS") == null ? "" : dataMap.get("LOGISTIC_STATUS").toString());
            // CHNMCU deliverStoreCode 发货点编号
            respVo.setCHNMCU(dataMap.get("DELIVER_STORE_CODE") == null ? "" : dataMap.get("DELIVER_STORE_CODE").toString());
            // 增加发货点名称
            respVo.setCHNMCU_name(dataMap.get("DELIVER_STORE_NAME") == null ? "" : dataMap.get("DELIVER_STORE_NAME").toString());

            // A new formatter is made for every row. The parse and format round trip normalizes
            // DEAL_TIME the same way as the order times, and a missing value stays empty.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化时间
            String longToString = dataMap.get("DEAL_TIME") == null ? "" : format.format(simpleDateFormat.parse(dataMap.get("DEAL_TIME").toString()));

            //物流处理时间
            respVo.setDtime(longToString);
            respVos.add(respVo);
        }
        return respVos;
    }

    /**
     * 处理假数据
     *
     * @return
     */
    private OrderInvoiceRespVo buildOrderInvoiceMockData() {
        OrderInvoiceRespVo respVo = new OrderInvoiceRespVo();
        // 订单单号 orderCode
        respVo.setChdoco("1000010000");
        // 发票抬头
        respVo.setCHE58HINTL("开票台头");
        // 开票类型
        respVo.setCHE58HINTY("开票类型");
        // 开票方式
        respVo.setCHE58HUF07("开票方式");
        // 发票内容
        respVo.setIHDSC1("开票内容");
        // 备注
        respVo.setCHE58MBWC("备注");
        return respVo;
    }

    /**
     * Maps request fields to the service's keys. Text filters are trimmed and added only when not
     * blank, while order code, area code and purchaser code are added whenever they are not null,
     * even if blank.
     */
    private Map<String, Object> buildOrderMainInfoSearchParam(OrderMainInfoReqVo reqVo) {
        Map<String, Object> params = new HashMap<>();

        // 订单单号
        if (reqVo.getI_chdoco() != null) {
            params.put("orderCode", reqVo.getI_chdoco());
        }

        // 收货人电话
        if (StringUtils.isNotBlank(reqVo.getI_DOE58HRNO())) {
            params.put("consigneeMobile", StringUtils.trim(reqVo.getI_DOE58HRNO()));
        }

        // 会员电话
        if (StringUtils.isNotBlank(reqVo.getI_MMPH1())) {
            params.put("memberMobile", StringUtils.trim(reqVo.getI_MMPH1()));
        }

        // 区域code
        if (reqVo.getI_eoan8() != null) {
            params.put("hrCode", reqVo.getI_eoan8());
        }

        // 下单时间最小时间
        if (StringUtils.isNotBlank(reqVo.getI_CHE58HUD01_min())) {
            params.put("orderStartTime", StringUtils.trim(reqVo.getI_CHE58HUD01_min()));
        }
        // 下单时间最大时间
        if (StringUtils.isNotBlank(reqVo.getI_CHE58HUD01_max())) {
            params.put("orderEndTime", StringUtils.trim(reqVo.getI_CHE58HUD01_max()));
        }

        // 发货点编号
        if (StringUtils.isNotBlank(reqVo.getI_CHNMCU())) {
            params.put("deliverStore", StringUtils.trim(reqVo.getI_CHNMCU()));
        }
        // 收货点
        if (StringUtils.isNotBlank(reqVo.getI_che58han8m())) {
            params.put("incomeStore", StringUtils.trim(reqVo.getI_che58han8m()));
        }

        // 购买人编码
        if (reqVo.getI_CHE1PSN() != null) {
            params.put("consigneeCode", reqVo.getI_CHE1PSN());
        }

        // 订单号
        if (StringUtils.isNotBlank(reqVo.getI_che58hus12())) {
            params.put("b2cCode", StringUtils.trim(reqVo.getI_che58hus12()));
        }

        // 订单类型
        if (StringUtils.isNotBlank(reqVo.getI_CHE58HOCA())) {
            params.put("orderType", StringUtils.trim(reqVo.getI_CHE58HOCA()));
        }

        // 先把分页参数取出来
        params.put("limit", reqVo.getPageSize());
        // offset is the number of rows to skip: pageNo 3 with pageSize 20 gives (3-1)*20 = 40, and
        // page 1 starts at 0.
        params.put("offset", (reqVo.getPageNo() - 1) * reqVo.getPageSize());
        // 当前页码
        params.put("page", reqVo.getPageNo());

        // JDE数据源，要查第几页
        params.put("jdePageNo", reqVo.getJdePageNo());
        return params;
    }

    /**
     * 查询出的数据，解析成发票相关参数返回
     *
     * @param jdeData
     * @return
     */
    private List<OrderInvoiceRespVo> buildOrderInvoiceData(List<Map<String, Object>> jdeData) {
        // Serves both the history rows and the fallback rows, so both queries have to return the
        // same upper-case column keys as the response fields.
        List<OrderInvoiceRespVo> orderInvoice = new ArrayList<>();
        for (Map<String, Object> dataMap : jdeData) {
            OrderInvoiceRespVo order = new OrderInvoiceRespVo();
            // 订单单号 orderCode
            order.setChdoco(dataMap.get("CHDOCO") == null ? "" : dataMap.get("CHDOCO").toString());
            // 发票抬头
            order.setCHE58HINTL(dataMap.get("CHE58HINTL") == null ? "" : dataMap.get("CHE58HINTL").toString());
            // 开票类型
            order.setCHE58HINTY(dataMap.get("CHE58HINTY") == null ? "" : dataMap.get("CHE58HINTY").toString());
            // 开票方式
            order.setCHE58HUF07(dataMap.get("CHE58HUF07") == null ? "" : dataMap.get("CHE58HUF07").toString());
            // 发票内容
            order.setIHDSC1(dataMap.get("IHDSC1") == null ? "" : dataMap.get("IHDSC1").toString());
            // 备注
            order.setCHE58MBWC(dataMap.get("CHE58MBWC") == null ? "" : dataMap.get("CHE58MBWC").toString());
            orderInvoice.add(order);
        }
        return orderInvoice;
    }

    /**
     * 测试接口
     *
     * @return
     */
    @RequestMapping("getOrderBase")
    @ResponseBody
    public List<Map<String, Object>> getOrderBaseByMembersPhone(String membersPhone) {
        // membersPhone is bound by name from the request parameters, and the service's row maps
        // are returned as they are, without the JsonResult wrapper.
        return orderServiceImpl.findOrderBaseByMembersPhone(membersPhone);
    }

    /**
     * 取订单明细
     *
     * @return
     */
    @RequestMapping("getOrderDetail")
    @ResponseBody
    public List<Map<String, Object>> getOrderDetailByOrderBn(String orderBn, OrderDetailQueryType queryType) {
        // queryType is bound from its request parameter through Spring's enum conversion, which
        // matches the constant's name.
        return orderServiceImpl.findOrderDetailByOrderBn(orderBn, queryType);
    }
}
