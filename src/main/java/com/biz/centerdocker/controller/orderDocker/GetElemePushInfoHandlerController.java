/*
 * Receives order pushes from an external order platform and turns each pushed order into an
 * OrderBaseVo. It queues that order through OmsOrderApiService and, when queuing succeeds,
 * confirms the order back through the SDK's OrderService. getElemeInfo has orderExtracting read
 * and parse the request body; orderExtracting stores the order id in a per-thread slot that
 * getElemeInfo then reads for the confirmation. The SDK objects and the token are static and
 * shared by all requests, and the token is first loaded from the properties file when the class
 * loads. When a call fails with the token-authentication message, refreshToken exchanges the
 * stored refresh token, saves the new token and rebuilds orderService.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.dto.eleme.ElemeBaseDto;
import com.biz.centerdocker.dto.eleme.ElemePushInfoDto;
import com.biz.centerdocker.dto.eleme.OGoodsGroup;
import com.biz.centerdocker.dto.eleme.OGoodsItem;
import com.biz.commondocker.util.BaiDuLBSUtils;
import com.biz.commondocker.util.DateUtils;
import com.biz.commondocker.util.JsonUtils;
import com.biz.oms.parseVo.ConsigneeVo;
import com.biz.oms.parseVo.OrderBaseVo;
import com.biz.oms.parseVo.OrderItemVo;
import com.biz.oms.parseVo.PayInfoVo;
import com.biz.oms.parseVo.SecurityTicketVo;
import com.biz.oms.parseVo.ShippingVo;
import com.biz.oms.service.ElemTokenMantainService;
import com.biz.oms.service.OmsOrderApiService;

import eleme.openapi.sdk.api.service.OrderService;
import eleme.openapi.sdk.config.Config;
import eleme.openapi.sdk.oauth.OAuthClient;
import eleme.openapi.sdk.oauth.response.Token;
import eleme.openapi.sdk.utils.PropertiesUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 订单接收处理器
 */
@Controller("getElemePushInfoHandlerController")
@RequestMapping("/api/eleme")
public class GetElemePushInfoHandlerController {

    private static String SCREAT = "YOUR_APP_SECRET";

    private static String APP_KEY = "YOUR_APP_KEY";

    @Resource(name = "omsOrderApiServiceImpl")
    private OmsOrderApiService omsOrderApiService;

    @Resource(name = "elemTokenMantainServiceImpl")
    private ElemTokenMantainService elemTokenMantainService;

    //初始化Config
    private static Config config;

    /**
     * Declared before the static block, so it is set first: static initializers run in textual
     * order, and orderService below is built with the token read from the properties file. If
     * getToken throws here, class initialization fails.
     */
    private static Token token = getToken();

    /**
     * Carries the order id from orderExtracting to the confirmOrder call in getElemeInfo. The
     * controller instance is shared, so a per-thread slot keeps concurrent requests from reading
     * each other's ids.
     */
    private final ThreadLocal<String> orderId = new ThreadLocal<>();

    /**
     * Used only by refreshToken to exchange a refresh token for a new token.
     */
    private static OAuthClient client = null;

    /**
     * Static map that saveNewTokenInfo fills with the four token values before writing them back
     * through PropertiesUtils.
     */
    private static Map<String, String> tokenMap = new HashMap<>();

    //获取API操作对象
    private static OrderService orderService;

    private final Logger logger = LoggerFactory.getLogger(GetElemePushInfoHandlerController.class);

    static {
        config = new Config(false, APP_KEY, SCREAT);
        // token从.properties文件读取
        // 初始化获取Token
        client = new OAuthClient(config);
        // 获取API操作对象
        orderService = new OrderService(config, token);
    }


    /**
     * 接收饿了么推送信息
     */
    @ResponseBody
    @RequestMapping("/returnInfo")
    public Map<String, String> getElemeInfo(HttpServletRequest request) throws Exception {
        // The reply always has a message key: "ok" unless processing threw, and then "error:"
        // followed by the exception text.
        Map<String, String> res = new HashMap<>();
        Boolean tokenExpireMark = null;
        res.put("message", "ok");
        // A GET gets the "ok" reply without any processing; methods other than GET and POST fall
        // through to the same reply.
        if (request.getMethod().equals("GET")) {
            return res;
        } else if (request.getMethod().equals("POST")) {
            try {
                // True only when the OMS queue accepted the order; only then is the order
                // confirmed on the platform, using the id stored for this thread.
                Boolean receivingSuccess = orderExtracting(request);
                if (receivingSuccess){
                    orderService.confirmOrder(orderId.get());
                    if (logger.isDebugEnabled()) {
                        logger.debug("确认收单完成");
                    }
                }
            } catch (Exception e) {
                String error_msg = e.toString();
                // Token expiry is detected only by this substring of the exception text; any other
                // failure just returns the error message.
                tokenExpireMark = error_msg.contains("token认证失败,请重新申请token");
                res.put("message", "error:" + e.toString());
                logger.error(new Date() + ":" + e);
                e.printStackTrace();
            }
        }
        // The refresh runs after the error has been recorded, so this request still answers with
        // the error and only later requests use the renewed orderService.
        if (tokenExpireMark != null && tokenExpireMark) {
            refreshToken();
        }
        return res;
    }


    /**
     * 订单录入
     */
    private Boolean orderExtracting(HttpServletRequest req) throws Exception {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            // The body is read as UTF-8 and its lines are joined without separators, which JSON
            // tolerates because raw line breaks can only be whitespace between tokens.
            reader = new BufferedReader(new InputStreamReader(req.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            System.out.println("原始推送数据:" + sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        // Two-step parse: the push envelope carries the order itself as a JSON string in its
        // message field, which is parsed again into ElemeBaseDto.
        ElemePushInfoDto elemePushInfoDto = JsonUtils.toObject(sb.toString(), ElemePushInfoDto.class);
        String message = elemePushInfoDto.getMessage();
        ElemeBaseDto elemeBaseDto = JsonUtils.toObject(message, ElemeBaseDto.class);

        //--------------------------------------订单信息---------------------------------------
        OrderBaseVo orderBaseVo = new OrderBaseVo();
        //订单编号
        orderId.set(elemeBaseDto.getOrderId());
        orderBaseVo.setOrder_bn(orderId.get());
        //订单来源
        orderBaseVo.setOrdersource("e饿了么");

        orderBaseVo.setShopBn("eleme_yd");

        orderBaseVo.setTo_node_id("2263949063");

        //商品税费
        orderBaseVo.setCost_tax(BigDecimal.ZERO);

        //下单时间
        long timestamp = elemePushInfoDto.getTimestamp();
        // The push timestamp goes straight into Date, so it is read as epoch milliseconds; it
        // serves as both creation and last-modified time, and the sending time is two hours later,
        // e.g. 10:00 gives 12:00.
        Date createAt = new Date(timestamp);
        orderBaseVo.setCreatetime(createAt);

        // 配送时间2小时
        orderBaseVo.setSendingTime(DateUtils.addHours(createAt, 2));

        //订单修改时间
        orderBaseVo.setLastmodify(createAt);
        //货币类型
        orderBaseVo.setCurrency("CNY");
        //用户(顾客)备注
        orderBaseVo.setCustom_mark(elemeBaseDto.getDescription());
        //订单支付状态
        orderBaseVo.setPay_status(1);
        //快递订单
        orderBaseVo.setShippingOrder(1);

        //--------------------------------物流信息---------------------------------------------
        ShippingVo shipping = new ShippingVo();
        shipping.setOrderBn(orderId.get());
        // Shipping is always marked cash on delivery with no insurance, whatever the pushed
        // payment flag says.
        shipping.setIs_cod(true);
        shipping.setIs_protect(false);
        shipping.setCost_protect(BigDecimal.ZERO);
        shipping.setShipping_name("门店配送");
        orderBaseVo.setShipping(shipping);

        //--------------------------------收货人信息--------------------------------------------
        ConsigneeVo consigneeVo = new ConsigneeVo();
        consigneeVo.setName(elemeBaseDto.getConsignee());
        consigneeVo.setAddr(elemeBaseDto.getAddress());
        //客户电话
        List<String> phoneList = elemeBaseDto.getPhoneList();
        // Joins the numbers with commas and no trailing comma, e.g. ["138", "139"] gives
        // "138,139"; an empty list gives an empty string. The same string becomes telephone,
        // mobile and member phone.
        StringBuilder sbConnections = new StringBuilder();
        for (int i = 0; i < phoneList.size(); i++) {
            if (i != phoneList.size() - 1) {
                sbConnections.append(phoneList.get(i)).append(",");
            } else {
                sbConnections.append(phoneList.get(i));
            }
        }
        //收货人电话号码
        consigneeVo.setTelephone(sbConnections.toString());
        orderBaseVo.setMembers_phone(sbConnections.toString());
        //手机号码默认与固定电话一致
        consigneeVo.setMobile(sbConnections.toString());
        //经纬度
        String[] latitudeAndLongitude = elemeBaseDto.getDeliveryGeo().split(",");
        // The geo string is longitude first: for "121.47,31.23" the latitude is "31.23" and the
        // longitude "121.47". A value without a comma throws ArrayIndexOutOfBoundsException, which
        // getElemeInfo turns into an error reply.
        consigneeVo.setLatitude(latitudeAndLongitude[1]);
        consigneeVo.setLongitude(latitudeAndLongitude[0]);
        //地址信息设置
        Map<String, String> provinceSiteParse = BaiDuLBSUtils.getProvinceSiteParse(latitudeAndLongitude[1], latitudeAndLongitude[0]);
        consigneeVo.setArea_city(provinceSiteParse.get("city"));
        consigneeVo.setArea_district(provinceSiteParse.get("district"));
        consigneeVo.setArea_state(provinceSiteParse.get("province"));
        orderBaseVo.setConsignee(consigneeVo);
        orderBaseVo.setShippingOrder(1);
        orderBaseVo.setStatus("active");

        //发票信息
        orderBaseVo.setInvoiceTitle(elemeBaseDto.getInvoice());
        //---------------------------------商品信息------------------------------------------------
        List<OrderItemVo> omsOrderItems = new ArrayList<>();
        List<OGoodsGroup> groups = elemeBaseDto.getGroups();
        List<OGoodsItem> items = new ArrayList<>();
        // Items from all groups are flattened into one list before filtering.
        for (OGoodsGroup group : groups) {
            items.addAll(group.getItems());
        }
        BigDecimal costItem = BigDecimal.ZERO;
        for (OGoodsItem oGoodsItem : items) {
            Long categoryId = oGoodsItem.getCategoryId();
            // Only items with category id 1 become order lines and count toward cost_item; other
            // items are dropped from both. A null category id throws on unboxing.
            if (categoryId == 1L) {
                OrderItemVo orderItemVo = new OrderItemVo();
                orderItemVo.setBn(oGoodsItem.getExtendCode());
                orderItemVo.setName(oGoodsItem.getName());
                Double price = oGoodsItem.getPrice();
                orderItemVo.setG_price(BigDecimal.valueOf(price));
                orderItemVo.setPrice(BigDecimal.valueOf(price));
                orderItemVo.setQuantity(oGoodsItem.getQuantity());
                orderItemVo.setWeight(BigDecimal.valueOf(oGoodsItem.getWeight()));
                Double total = oGoodsItem.getTotal();
                orderItemVo.setAmount(BigDecimal.valueOf(total));
                orderItemVo.setProductType("商品");
                orderItemVo.setIsOwnBn(false);
                omsOrderItems.add(orderItemVo);
                // cost_item is the sum of the kept items' totals, e.g. totals 12.5 and 7.5 give
                // 20.0, while total_amount, cur_amount and payed come from the order's total
                // price.
                costItem = costItem.add(BigDecimal.valueOf(oGoodsItem.getTotal()));
            }
        }
        orderBaseVo.setTotal_amount(BigDecimal.valueOf(elemeBaseDto.getTotalPrice()));
        //物品费用在商品费用总成上
        orderBaseVo.setCost_item(costItem);
        // This income value is replaced a few lines below, so payed ends up equal to the total
        // price.
        orderBaseVo.setPayed(BigDecimal.valueOf(elemeBaseDto.getIncome()));
        BigDecimal total = BigDecimal.valueOf(elemeBaseDto.getTotalPrice());
        orderBaseVo.setCur_amount(total);
        //设置实付金额
        orderBaseVo.setPayed(total);
        orderBaseVo.setOrder_items(omsOrderItems);
        //商家优惠券面额,默认设置为0
        orderBaseVo.setDiscount(0);
        //发票类型
        orderBaseVo.setInvoiceType("普通发票");
        orderBaseVo.setPmt_goods(BigDecimal.valueOf(elemeBaseDto.getShopPart()));
        orderBaseVo.setPmt_plateform(BigDecimal.valueOf(elemeBaseDto.getElemePart()));
        String invoiceTitle = elemeBaseDto.getInvoice();
        // A non-blank invoice title marks the order taxed and keeps the title; a null or blank one
        // sets is_tax false and replaces the earlier title with an empty string.
        if (StringUtils.isNoneBlank(invoiceTitle)) {
            orderBaseVo.setIs_tax(true);
            orderBaseVo.setInvoiceTitle(invoiceTitle);
        } else {
            orderBaseVo.setIs_tax(false);
            orderBaseVo.setInvoiceTitle("");
        }
        //-----------------------------支付信息查询------------------------------------------
        PayInfoVo payinfo = new PayInfoVo();
        // The pay label follows the online-paid flag, while the payment amount is always the order
        // total.
        payinfo.setPay_app_id(elemeBaseDto.isOnlinePaid() ? "在线支付" : "线下支付");
        payinfo.setPay_app_bn("03");
        payinfo.setPayAcountInfo("");
        payinfo.setPaymentAmount(BigDecimal.valueOf(elemeBaseDto.getTotalPrice()));
        orderBaseVo.setPayinfo(payinfo);
        String orderJson = JsonUtils.toJson(orderBaseVo);
        System.out.println("订单组装后数据:" + orderBaseVo);
        // The boolean result decides whether getElemeInfo confirms the order.
        return omsOrderApiService.mqJoinOrder(orderJson,true);
    }

    /**
     * 获取token值
     */
    private static Token getToken() {
        // Reads the four token values from the SDK properties file; a missing or non-numeric
        // expires_in makes Long.parseLong throw NumberFormatException.
        String access_token = PropertiesUtils.getPropValueByKey("access_token");
        String token_type = PropertiesUtils.getPropValueByKey("token_type");
        String expires_in = PropertiesUtils.getPropValueByKey("expires_in");
        String refresh_token = PropertiesUtils.getPropValueByKey("refresh_token");
        Token token = new Token();
        token.setAccessToken(access_token);
        token.setTokenType(token_type);
        token.setExpires(Long.parseLong(expires_in));
        token.setRefreshToken(refresh_token);
        return token;
    }

    /**
     * 重新获取并更新token操作
     */
    private void refreshToken() {
        // 重新获取token操作
        String refreshToken = getToken().getRefreshToken();
        // The refresh token is re-read from the properties file, which saveNewTokenInfo rewrites,
        // not taken from the static token field.
        Token token = client.getTokenByRefreshToken(refreshToken);
        if (token.isSuccess()) {
            saveNewTokenInfo(token);
            logger.info("重新获取token并保存完成!");
        } else {
            // On failure only the error is logged, and orderService keeps the old token.
            logger.error("刷新token失败error_code: " + token.getError() + "\n" +
                    " error_desc: " + token.getError_description());
        }
    }

    /**
     * 重新保存token
     */
    private void saveNewTokenInfo(Token token) {
        // 重新保存token
        try {
            if (null != token && token.isSuccess()) {
                String accessToken = token.getAccessToken();
                String refreshToken = token.getRefreshToken();
                SecurityTicketVo securityTicketVo = new SecurityTicketVo();
                // The ticket stores the access and refresh tokens joined by a colon, e.g.
                // "abc:def".
                securityTicketVo.setAccessToken(accessToken + ":" + refreshToken);
                elemTokenMantainService.updateByUniqueName(securityTicketVo);
                tokenMap.put("access_token", accessToken);
                tokenMap.put("token_type", token.getTokenType());
                tokenMap.put("expires_in", String.valueOf(token.getExpires()));
                tokenMap.put("refresh_token", refreshToken);
                // Writing the properties file lets the next getToken, and so the next refresh, see
                // the new refresh token.
                PropertiesUtils.setProps(tokenMap);
                // Rebuilding the shared OrderService makes later confirmOrder calls use the new
                // token; the static token field keeps its old value.
                orderService = new OrderService(config, token);
            }
        } catch (Exception e) {
            // Errors anywhere in the block, including the service update, are only logged, so
            // refreshToken still logs completion.
            logger.error("token写入properties文件失败!");
            e.printStackTrace();
        }
    }
}
