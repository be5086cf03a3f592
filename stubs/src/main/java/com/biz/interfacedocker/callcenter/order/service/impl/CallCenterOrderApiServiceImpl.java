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
import com.biz.oms.parseVo.OrderItemVo;
import com.biz.oms.parseVo.OrderLogisticsVo;
import com.biz.oms.service.impl.OmsOrder;
import com.biz.oms.service.impl.OmsOrderStore;

import java.io.IOException;
import java.io.InputStream;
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
        try (InputStream in = getClass().getResourceAsStream("/stubs/cc-order-seed.json")) {
            historyInvoices = JsonUtils.toObject(IOUtils.toString(in, StandardCharsets.UTF_8), Map[].class);
        }
    }

    @Override
    public List<Map<String, Object>> findOrderMainInfoPage(Map<String, Object> params) {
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
        return rows.stream().skip(Math.max((Integer) params.get("offset"), 0)).limit((Integer) params.get("limit")).collect(Collectors.toList());
    }

    @Override
    public List<Map<String, Object>> findOrderDetail(Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        OmsOrder order = order(params);
        if (order != null && order.getOrder().getOrder_items() != null) {
            for (OrderItemVo item : order.getOrder().getOrder_items()) {
                Map<String, Object> row = new HashMap<>();
                row.put("ORDER_CODE", order.getOrder().getOrder_bn());
                row.put("PRODUCT_CODE", item.getBn());
                row.put("PRODUCT_NAME", item.getName());
                CpmdWebVo product = cpmdWebApiService.findCpmdById(item.getBn());
                row.put("SPECIFICATION", product == null ? null : product.getGROES());
                row.put("PRODUCT_QUANTITY", item.getQuantity());
                row.put("TIP_AMOUNT", item.getPrice());
                row.put("PRICE", item.getAmount());
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public List<Map<String, Object>> findOrderDelivery(Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        OmsOrder order = order(params);
        if (order != null) {
            for (OrderLogisticsVo logistics : order.getLogistics()) {
                Map<String, Object> row = new HashMap<>();
                row.put("ORDER_CODE", order.getOrder().getOrder_bn());
                row.put("LOGISTIC_CODE", logistics.getLogisticBn());
                row.put("LOGISTIC_COMPANY_NAME", logistics.getLogisticCompany());
                row.put("LOGISTIC_STATUS", logistics.getLogisticStatus());
                row.put("DELIVER_STORE_CODE", order.getStoreNo());
                row.put("DELIVER_STORE_NAME", order.getStoreName());
                row.put("DEAL_TIME", format(logistics.getDealTime()));
                rows.add(row);
            }
        }
        return rows;
    }

    @Override
    public List<Map<String, Object>> findHistoryOrderInvoice(Map<String, Object> params) {
        return Arrays.stream(historyInvoices).filter(invoice -> invoice.get("CHDOCO").equals(params.get("orderCode")))
                .map(HashMap::new).collect(Collectors.toList());
    }

    @Override
    public List<Map<String, Object>> findOrderInvoice(Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        OmsOrder order = order(params);
        if (order != null && Boolean.TRUE.equals(order.getOrder().getIs_tax())) {
            Map<String, Object> row = new HashMap<>();
            row.put("CHDOCO", order.getOrder().getOrder_bn());
            row.put("CHE58HINTL", order.getOrder().getInvoiceTitle());
            row.put("CHE58HINTY", order.getOrder().getInvoiceType());
            rows.add(row);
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
        Map<String, Object> row = new HashMap<>();
        row.put("ORDER_CODE", order.getOrder_bn());
        row.put("ORDERED_PERSON_NAME", consignee.getName());
        row.put("ORDER_CREATETIME", format(order.getCreatetime()));
        row.put("CONSIGNEE_TIME", format(order.getSendingTime()));
        row.put("DELIVER_STORE_NAME", omsOrder.getStoreName());
        row.put("ORDER_CHANNEL", source.contains("呼叫中心") ? "T" : source.contains("APP") ? "M" : source.contains("门店") ? "S" : "W");
        row.put("MARK", order.getCustom_mark());
        row.put("PAYMENT", order.getPayinfo() == null ? null : order.getPayinfo().getPay_app_id());
        row.put("CONSIGNEE_NAME", consignee.getName());
        row.put("CONSIGNEE_MOBILE", consignee.getMobile());
        row.put("CONSIGNEE_ADDRESS", StringUtils.join(consignee.getArea_state(), consignee.getArea_city(), consignee.getArea_district(),
                consignee.getAddr()));
        row.put("MEMBERS_PHONE", order.getMembers_phone());
        MemberInfoVo member = memberInfoApiService.select(order.getMembers_phone(), null).getRespBody();
        if (member != null) {
            row.put("MEMBERS_CODE", member.getMemberId());
            row.put("MEMBERS_NAME", member.getTrueName());
        }
        row.put("MEMBERS_MOBILE", order.getMembers_phone());
        row.put("ORDER_STATUS", omsOrder.getStatus());
        row.put("ORDER_PRIORITY", order.getShippingOrder());
        if (!omsOrder.getLogistics().isEmpty()) {
            row.put("OPERATOR_NAME", omsOrder.getLogistics().get(omsOrder.getLogistics().size() - 1).getOperatorName());
        }
        // 退货退款状态: 1 正常订单, else the status of its last return order
        row.put("PROCESS_STATUS", omsOrder.getReturnGoods().isEmpty() ? "1"
                : omsOrder.getReturnGoods().get(omsOrder.getReturnGoods().size() - 1).getApplyStatus());
        return row;
    }

    private static boolean matches(Map<String, Object> params, String key, Object value) {
        Object wanted = params.get(key);
        return wanted == null || StringUtils.isBlank(wanted.toString()) || wanted.toString().equals(String.valueOf(value));
    }

    private SmdWebVo store(String storeNo) {
        return smdWebApiService.findAll().stream().filter(store -> store.getWERKS().equals(storeNo)).findFirst().orElseGet(SmdWebVo::new);
    }

    // a day bound as yyyy-MM-dd (the controller checked that it parses), or none when it is not given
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
