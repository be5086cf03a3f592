package com.biz.interfacedocker.callcenter.order.service.impl;

import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.callcenter.order.enums.OrderDetailQueryType;
import com.biz.interfacedocker.callcenter.order.service.CallCenterOrderApiService;
import com.biz.interfacedocker.mdbWeb.service.CpmdWebApiService;
import com.biz.interfacedocker.mdbWeb.service.SmdWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.CpmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.SmdWebVo;
import com.biz.interfacedocker.memberdocker.service.MemberInfoApiService;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoVo;
import com.biz.oms.parseVo.ConsigneeVo;
import com.biz.oms.parseVo.OrderBaseVo;
import com.biz.oms.parseVo.OrderLogisticsVo;
import com.biz.oms.parseVo.returnGoods.ReturnGoodsVo;
import com.biz.oms.service.impl.OmsOrder;
import com.biz.oms.service.impl.OmsOrderStore;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the call-center order service (not in this repository): the order rows of the shared OmsOrderStore
 * joined with the member, store and product data, and the history (JDE) invoices of stubs/cc-order-seed.json.
 */
@Service("callCenterOrderApiServiceImpl")
public class CallCenterOrderApiServiceImpl implements CallCenterOrderApiService {

    @Resource(name = "omsOrderStore")
    private OmsOrderStore omsOrderStore;

    @Resource(name = "memberInfoApiServiceImpl")
    private MemberInfoApiService memberInfoApiService;

    @Resource(name = "smdWebApiServiceImpl")
    private SmdWebApiService smdWebApiService;

    @Resource(name = "cpmdWebApiServiceImpl")
    private CpmdWebApiService cpmdWebApiService;

    private Map<String, Object>[] historyInvoices;

    @PostConstruct
    @SuppressWarnings("unchecked")
    public void load() throws IOException {
        String seed = IOUtils.toString(getClass().getResource("/stubs/cc-order-seed.json"), StandardCharsets.UTF_8);
        historyInvoices = JsonUtils.toObject(seed, Map[].class);
    }

    @Override
    public List<Map<String, Object>> findOrderMainInfoPage(Map<String, Object> params) {
        return mainInfoRows(params).stream().skip(Math.max((Integer) params.get("offset"), 0)).limit((Integer) params.get("limit"))
                .collect(Collectors.toList());
    }

    @Override
    public long findOrderMainInfoCount(Map<String, Object> params) {
        return mainInfoRows(params).size();
    }

    private List<Map<String, Object>> mainInfoRows(Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OmsOrder order : omsOrderStore.orders()) {
            Map<String, Object> row = baseRow(order);
            String createDate = StringUtils.left(StringUtils.defaultString((String) row.get("ORDER_CREATETIME")), 10);
            SmdWebVo store = store(order.getStoreNo());
            if (matches(params, "orderCode", row.get("ORDER_CODE")) && matches(params, "b2cCode", row.get("ORDER_CODE"))
                    && matches(params, "consigneeMobile", row.get("CONSIGNEE_MOBILE"))
                    && matches(params, "memberMobile", row.get("MEMBERS_MOBILE"))
                    && matches(params, "deliverStore", order.getStoreNo()) && matches(params, "incomeStore", order.getStoreNo())
                    && (matches(params, "hrCode", store.getREGION()) || matches(params, "hrCode", store.getCITYC())
                            || matches(params, "hrCode", store.getLZONE()))
                    && matches(params, "consigneeCode", row.get("MEMBERS_CODE"))
                    && matches(params, "orderType", row.get("ORDER_CHANNEL"))
                    && createDate.compareTo(day(params.get("orderStartTime"), "")) >= 0
                    && createDate.compareTo(day(params.get("orderEndTime"), "9")) <= 0) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public List<Map<String, Object>> findOrderDetail(Map<String, Object> params) {
        OmsOrder order = order(params);
        if (order == null || order.getOrder().getOrder_items() == null) {
            return new ArrayList<>();
        }
        return order.getOrder().getOrder_items().stream().map(item -> {
            CpmdWebVo product = cpmdWebApiService.findCpmdById(item.getBn());
            return row("ORDER_CODE", order.getOrder().getOrder_bn(), "PRODUCT_CODE", item.getBn(), "PRODUCT_NAME", item.getName(),
                    "SPECIFICATION", product == null ? null : product.getGROES(), "PRODUCT_QUANTITY", item.getQuantity(),
                    "TIP_AMOUNT", item.getPrice(), "PRICE", item.getAmount());
        }).collect(Collectors.toList());
    }

    @Override
    public List<Map<String, Object>> findOrderDelivery(Map<String, Object> params) {
        OmsOrder order = order(params);
        return order == null ? new ArrayList<>() : order.getLogistics().stream().map(logistics -> row("ORDER_CODE",
                order.getOrder().getOrder_bn(), "LOGISTIC_CODE", logistics.getLogisticBn(), "LOGISTIC_COMPANY_NAME",
                logistics.getLogisticCompany(), "LOGISTIC_STATUS", logistics.getLogisticStatus(), "DELIVER_STORE_CODE",
                order.getStoreNo(), "DELIVER_STORE_NAME", order.getStoreName(), "DEAL_TIME", format(logistics.getDealTime())))
                .collect(Collectors.toList());
    }

    @Override
    public List<Map<String, Object>> findHistoryOrderInvoice(Map<String, Object> params) {
        return Arrays.stream(historyInvoices).filter(invoice -> invoice.get("CHDOCO").equals(params.get("orderCode")))
                .map(HashMap::new).collect(Collectors.toList());
    }

    @Override
    public List<Map<String, Object>> findOrderInvoice(Map<String, Object> params) {
        OmsOrder order = order(params);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (order != null && Boolean.TRUE.equals(order.getOrder().getIs_tax())) {
            OrderBaseVo base = order.getOrder();
            rows.add(row("CHDOCO", base.getOrder_bn(), "CHE58HINTL", base.getInvoiceTitle(), "CHE58HINTY", base.getInvoiceType()));
        }
        return rows;
    }

    @Override
    public List<Map<String, Object>> findOrderBaseByMembersPhone(String membersPhone) {
        return omsOrderStore.orders().stream().filter(order -> StringUtils.equals(order.getOrder().getMembers_phone(), membersPhone))
                .map(this::baseRow).collect(Collectors.toList());
    }

    @Override
    public List<Map<String, Object>> findOrderDetailByOrderBn(String orderBn, OrderDetailQueryType queryType) {
        Map<String, Object> params = Collections.singletonMap("orderCode", orderBn);
        return queryType == OrderDetailQueryType.DELIVERY ? findOrderDelivery(params)
                : queryType == OrderDetailQueryType.INVOICE ? findOrderInvoice(params) : findOrderDetail(params);
    }

    private OmsOrder order(Map<String, Object> params) {
        return omsOrderStore.get((String) params.get("orderCode"));
    }

    private Map<String, Object> baseRow(OmsOrder omsOrder) {
        OrderBaseVo order = omsOrder.getOrder();
        ConsigneeVo consignee = ObjectUtils.defaultIfNull(order.getConsignee(), new ConsigneeVo());
        String source = StringUtils.defaultString(order.getOrdersource());
        List<OrderLogisticsVo> logistics = omsOrder.getLogistics();
        List<ReturnGoodsVo> returns = omsOrder.getReturnGoods();
        MemberInfoVo member = ObjectUtils.defaultIfNull(memberInfoApiService.select(order.getMembers_phone(), null).getRespBody(),
                new MemberInfoVo());
        return row("ORDER_CODE", order.getOrder_bn(), "ORDERED_PERSON_NAME", consignee.getName(),
                "ORDER_CREATETIME", format(order.getCreatetime()), "CONSIGNEE_TIME", format(order.getSendingTime()),
                "DELIVER_STORE_NAME", omsOrder.getStoreName(),
                "ORDER_CHANNEL", source.contains("呼叫中心") ? "T" : source.contains("APP") ? "M" : source.contains("门店") ? "S" : "W",
                "MARK", order.getCustom_mark(), "PAYMENT", order.getPayinfo() == null ? null : order.getPayinfo().getPay_app_id(),
                "CONSIGNEE_NAME", consignee.getName(), "CONSIGNEE_MOBILE", consignee.getMobile(),
                "CONSIGNEE_ADDRESS", StringUtils.join(consignee.getArea_state(), consignee.getArea_city(), consignee.getArea_district(),
                        consignee.getAddr()),
                "MEMBERS_PHONE", order.getMembers_phone(), "MEMBERS_CODE", member.getMemberId(), "MEMBERS_NAME", member.getTrueName(),
                "MEMBERS_MOBILE", order.getMembers_phone(), "ORDER_STATUS", omsOrder.getStatus(), "ORDER_PRIORITY", order.getShippingOrder(),
                "OPERATOR_NAME", logistics.isEmpty() ? null : logistics.get(logistics.size() - 1).getOperatorName(),
                // 退货退款状态: 1 正常订单, else the status of its last return order
                "PROCESS_STATUS", returns.isEmpty() ? "1" : returns.get(returns.size() - 1).getApplyStatus());
    }

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    private static boolean matches(Map<String, Object> params, String key, Object value) {
        Object wanted = params.get(key);
        return wanted == null || StringUtils.isBlank(wanted.toString()) || wanted.toString().equals(String.valueOf(value));
    }

    private SmdWebVo store(String storeNo) {
        return smdWebApiService.findAll().stream().filter(store -> store.getWERKS().equals(storeNo)).findFirst().orElseGet(SmdWebVo::new);
    }

    // a day bound as yyyy-MM-dd (the controller checked it), or none when not given
    private static String day(Object text, String none) {
        try {
            return text == null ? none : DateFormatUtils.format(new SimpleDateFormat("yyyy-MM-dd").parse(text.toString()), "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String format(Date date) {
        return date == null ? null : DateFormatUtils.format(date, "yyyy-MM-dd HH:mm:ss");
    }
}
