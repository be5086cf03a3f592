/*
 * Accepts orders posted as JSON, checks their required fields and target node, and queues valid
 * orders through OmsOrderApiService. pushOrder takes shopBn and isRightNow from request
 * parameters, fills the order's shopBn from the parameter when it is blank, and hands everything
 * to pushOrderByPost. Validation runs in stages: order header and promotion details, then the
 * target node id against the one configured for the shop, then items with their split products,
 * then consignee, shipping and pay info depending on shopBn. Replies are Result objects: 200 when
 * queued, 9005 for failed validation or missing parameters, 500 for exceptions.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.centerdocker.util.DisConfPropertyUtils;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.common.Result;
import com.biz.interfacedocker.orderdocker.service.OmsCenterReceivablesApiSerivce;
import com.biz.oms.parseVo.ConsigneeVo;
import com.biz.oms.parseVo.OrderBaseVo;
import com.biz.oms.parseVo.OrderItemVo;
import com.biz.oms.parseVo.PayInfoVo;
import com.biz.oms.parseVo.PmtDetail;
import com.biz.oms.parseVo.ProductInfoVo;
import com.biz.oms.parseVo.ShippingVo;
import com.biz.oms.service.OmsOrderApiService;
import com.biz.oms.service.OmsOrderLogicHanderApiService;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 订单接收处理器 MQ
 */
@Controller("orderHandlerController")
@RequestMapping("/api/pushOrder")
public class OrderHandlerController extends BaseController {

    private static final Logger logger = LoggerFactory.getLogger(
            OrderHandlerController.class);

    @Resource( name = "omsOrderLogicHanderApiServiceImpl" )
    private OmsOrderLogicHanderApiService omsOrderLogicHanderApiService;

    @Resource( name = "omsOrderApiServiceImpl" )
    private OmsOrderApiService omsOrderApiService;

    @Resource( name = "omsCenterReceivablesApiSerivceImpl" )
    private OmsCenterReceivablesApiSerivce omsCenterReceivablesApiSerivce;

    //解析配置文件获取nodeId
    Map<String, Object> nodeIdMap = new HashMap<>();

    @ResponseBody
    @RequestMapping( value = "/order", method = RequestMethod.POST )
    public Result pushOrder(
            @RequestBody
                    OrderBaseVo orderBaseVo,
            HttpServletRequest request) {

        String shopBn = request.getParameter("shopBn");
        String isRightNow = request.getParameter("isRightNow");

        // Later node lookup and per-shop rules use the shopBn request parameter, not the body's
        // value; the body value is only filled in when blank.
        if (StringUtils.isBlank(orderBaseVo.getShopBn())) {
            orderBaseVo.setShopBn(shopBn);
        }
        return pushOrderByPost(orderBaseVo, shopBn, isRightNow);
    }

    private Result pushOrderByPost(
            OrderBaseVo orderBaseVo,
            String shopBn,
            String isRightNow) {
        try {
            if (logger.isDebugEnabled()) {
                logger.debug("订单进入到mq消息队列中");
            }
            // This result is checked only after the node and promotion checks below have run.
            Boolean orderValidate = ApiValidateUtils.isRequiredValidate(orderBaseVo,
                    orderBaseVo.getOrder_bn(), orderBaseVo.getTo_node_id(), orderBaseVo.getOrdersource(),
                    orderBaseVo.getCost_item(), orderBaseVo.getCreatetime(), orderBaseVo.getCur_amount(),
                    orderBaseVo.getOrderType(), orderBaseVo.getIs_tax(), orderBaseVo.getOrder_items(),
                    orderBaseVo.getPay_status(), orderBaseVo.getPayed(), orderBaseVo.getStatus(),
                    orderBaseVo.getShopBn(), orderBaseVo.getTotal_amount(), orderBaseVo.getTo_node_id());

            List<PmtDetail> detail = orderBaseVo.getPmt_detail();
            Boolean toNodeIdValidate = null;

            String nodeId = orderBaseVo.getTo_node_id();
            // The shop-to-node map is reloaded from configuration on every request and kept in an
            // instance field that all requests share.
            nodeIdMap = DisConfPropertyUtils.getValues(
                    DisConfPropertyUtils.PropertyName.PUSHORDERMATCHTONODEID);
            String node = (String) nodeIdMap.get(shopBn);
            //判断nodeId
            if (nodeId.equals(node)) {
                toNodeIdValidate = true;
            } else {
                toNodeIdValidate = false;
            }

            Boolean pmtValidate = true;
            // A null or empty promotion list passes; otherwise each entry needs an amount and a
            // memo, and the first failure stops the loop.
            if (CollectionUtils.isNotEmpty(detail)) {
                for (PmtDetail pmt : detail) {
                    //validate
                    pmtValidate = ApiValidateUtils.isRequiredValidate(pmt.getPmt_amount(), pmt.getPmt_memo());
                    if (!pmtValidate) {
                        pmtValidate = false;
                        break;
                    }
                }
            }
            if (orderValidate && pmtValidate) {
                // Both flags start true, so an empty item list passes this stage.
                Boolean orderItemValidate = true;
                Boolean productInfoValidate = true;
                for (OrderItemVo orderItemVo : orderBaseVo.getOrder_items()) {
                    //validate
                    orderItemValidate = ApiValidateUtils.isRequiredValidate(orderItemVo.getBn(),
                            orderItemVo.getName(), orderItemVo.getQuantity(), orderItemVo.getG_price(),
                            orderItemVo.getPrice(), orderItemVo.getProductType());
                    if (orderItemValidate && CollectionUtils.isNotEmpty(orderItemVo.getSplitProducts())) {
                        for (ProductInfoVo productInfoVo : orderItemVo.getSplitProducts()) {
                            //validate
                            productInfoValidate = ApiValidateUtils.isRequiredValidate(productInfoVo.getBuyPrice(),
                                    productInfoVo.getItemNum(), productInfoVo.getOrderBn(),
                                    productInfoVo.getOrderId(), productInfoVo.getPrice(),
                                    productInfoVo.getProductBn());
                            if (productInfoValidate) {
                                continue;
                            }
                            break;
                        }
                    }
                    // 任一商品或拆分商品校验失败即停止, 避免后续商品覆盖失败结果
                    if (orderItemValidate && productInfoValidate) {
                        continue;
                    }
                    break;
                }
                Boolean consigneeValidate = null;
                Boolean shippingValidate = null;
                ShippingVo shipping = orderBaseVo.getShipping();
                ConsigneeVo consignee = orderBaseVo.getConsignee();
                Boolean payinfoValidate = null;
                PayInfoVo payinfo = orderBaseVo.getPayinfo();
                //mendianapp门店app推送的订单不做非空校验
                if ("mendianapp".equalsIgnoreCase(shopBn)) {
                    consigneeValidate = true;
                    shippingValidate = true;
                    payinfoValidate = true;
                } else if ("cc".equalsIgnoreCase(shopBn)) {
                    //cc来源的订单不校验支付信息
                    payinfoValidate = true;
                    consigneeValidate = ApiValidateUtils.isRequiredValidate(consignee.getAddr(),
                            consignee.getArea_city(), consignee.getArea_district(),
                            consignee.getArea_state(), consignee.getMobile(), consignee.getName());
                    shippingValidate = ApiValidateUtils.isRequiredValidate(shipping.getIs_cod(),
                            shipping.getShipping_name());
                } else {
                    consigneeValidate = ApiValidateUtils.isRequiredValidate(consignee.getAddr(),
                            consignee.getArea_city(), consignee.getArea_district(),
                            consignee.getArea_state(), consignee.getMobile(), consignee.getName());
                    shippingValidate = ApiValidateUtils.isRequiredValidate(shipping.getIs_cod(),
                            shipping.getShipping_name());
                    payinfoValidate = ApiValidateUtils.isRequiredValidate(payinfo.getPay_app_id(), payinfo.getPay_app_bn(),
                            payinfo.getPaymentAmount());
                }

                if (shippingValidate && consigneeValidate && payinfoValidate && orderItemValidate
                        && productInfoValidate && toNodeIdValidate) {
                    // Even a fully valid order is rejected with 9005 when isRightNow or shopBn is
                    // blank.
                    if (!(StringUtils.isNotBlank(isRightNow))
                            || !(StringUtils.isNotBlank(shopBn))) {
                        return new Result(9005, "omsOrderParams错误!");
                    } else {
                        // BooleanUtils.toBooleanObject maps "true", "yes" and "on" to TRUE and
                        // "false", "no" and "off" to FALSE, ignoring case. Any other text gives
                        // null, whose unboxing throws and reaches the outer catch as code 500.
                        if (BooleanUtils.toBooleanObject(isRightNow)) {
                            //加入消息队列
                            try {
                                // The immediate path calls the two-argument mqJoinOrder with true
                                // and the other path the one-argument form. Both ignore the
                                // returned value and answer 200 with the same message, or 500 if
                                // queuing throws.
                                omsOrderApiService.mqJoinOrder(JsonUtils.toJson(orderBaseVo), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                return new Result(500, "内部系统错误!");
                            }
                            return new Result(200, "加入消息队列成功,即将进入处理");
                        } else if (!BooleanUtils.toBooleanObject(isRightNow)) {
                            //加入消息队列
                            try {
                                omsOrderApiService.mqJoinOrder(JsonUtils.toJson(orderBaseVo));
                            } catch (Exception e) {
                                e.printStackTrace();
                                return new Result(500, "内部系统错误!");
                            }
                            return new Result(200, "加入消息队列成功,即将进入处理");
                        }
                    }
                }
                // Reached when any flag from the node, item, consignee, shipping or pay checks is
                // false.
                return new Result(9005, "omsOrderParams错误!");
            }
            // Reached when the header or promotion check fails.
            return new Result(9005, "omsOrderParams错误!");
        } catch (Exception e) {
            logger.error(new Date() + " : " + e);
            return new Result(500, "内部系统错误!");
        }
    }

    public static void main( String[] argv ) throws IOException {
    }
}
