package com.biz.interfacedocker.callcenter.order.service.impl;

import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.callcenter.order.enums.OrderDetailQueryType;
import com.biz.interfacedocker.callcenter.order.service.CallCenterOrderApiService;
import com.biz.oms.parseVo.ConsigneeVo;
import com.biz.oms.parseVo.OrderBaseVo;
import com.biz.oms.parseVo.OrderItemVo;
import com.biz.oms.parseVo.OrderLogisticsVo;
import com.biz.oms.service.impl.OmsOrder;
import com.biz.oms.service.impl.OmsOrderStore;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the call-center order service (not in this repository): answers the order rows of the shared
 * OmsOrderStore (filtered and paged as the search params say) and the history (JDE) invoices seeded from
 * stubs/cc-order-seed.json.
 */
@Service("callCenterOrderApiServiceImpl")
public class CallCenterOrderApiServiceImpl implements CallCenterOrderApiService {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Resource(name = "omsOrderStore")
    private OmsOrderStore omsOrderStore;

    private final List<Map<String, Object>> historyInvoices = new ArrayList<>();

    @PostConstruct
    @SuppressWarnings("unchecked")
    public void load() throws IOException {
        try (InputStream in = getClass().getResourceAsStream("/stubs/cc-order-seed.json")) {
            for (Map<String, Object> invoice : JsonUtils.toObject(IOUtils.toString(in, StandardCharsets.UTF_8), Map[].class)) {
                historyInvoices.add(invoice);
            }
        }
    }

    @Override
    public List<Map<String, Object>> findOrderMainInfoPage(Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OmsOrder order : omsOrderStore.orders()) {
            Map<String, Object> row = baseRow(order);
            String createDate = StringUtils.left(StringUtils.defaultString((String) row.get("ORDER_CREATETIME")), 10);
            if (matches(params, "orderCode", row.get("ORDER_CODE")) && matches(params, "b2cCode", row.get("ORDER_CODE"))
                    && matches(params, "consigneeMobile", row.get("CONSIGNEE_MOBILE"))
                    && matches(params, "memberMobile", row.get("MEMBERS_MOBILE"))
                    && matches(params, "deliverStore", order.getStoreNo()) && matches(params, "incomeStore", order.getStoreNo())
                    && matches(params, "orderType", row.get("ORDER_CHANNEL"))
                    && (params.get("orderStartTime") == null || createDate.compareTo((String) params.get("orderStartTime")) >= 0)
                    && (params.get("orderEndTime") == null || createDate.compareTo((String) params.get("orderEndTime")) <= 0)) {
                rows.add(row);
            }
        }
        int offset = Math.min(Math.max((Integer) params.get("offset"), 0), rows.size());
        return new ArrayList<>(rows.subList(offset, Math.min(offset + (Integer) params.get("limit"), rows.size())));
    }

    @Override
    public List<Map<String, Object>> findOrderDetail(Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        OmsOrder order = omsOrderStore.get((String) params.get("orderCode"));
        if (order != null && order.getOrder().getOrder_items() != null) {
            for (OrderItemVo item : order.getOrder().getOrder_items()) {
                Map<String, Object> row = new HashMap<>();
                row.put("ORDER_CODE", order.getOrder().getOrder_bn());
                row.put("PRODUCT_CODE", item.getBn());
                row.put("PRODUCT_NAME", item.getName());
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
        OmsOrder order = omsOrderStore.get((String) params.get("orderCode"));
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
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> invoice : historyInvoices) {
            if (invoice.get("CHDOCO").equals(params.get("orderCode"))) {
                rows.add(new HashMap<>(invoice));
            }
        }
        return rows;
    }

    @Override
    public List<Map<String, Object>> findOrderInvoice(Map<String, Object> params) {
        List<Map<String, Object>> rows = new ArrayList<>();
        OmsOrder order = omsOrderStore.get((String) params.get("orderCode"));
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
        List<Map<String, Object>> rows = new ArrayList<>();
        for (OmsOrder order : omsOrderStore.orders()) {
            if (StringUtils.equals(order.getOrder().getMembers_phone(), membersPhone)) {
                rows.add(baseRow(order));
            }
        }
        return rows;
    }

    @Override
    public List<Map<String, Object>> findOrderDetailByOrderBn(String orderBn, OrderDetailQueryType queryType) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderCode", orderBn);
        if (queryType == OrderDetailQueryType.DELIVERY) {
            return findOrderDelivery(params);
        }
        return queryType == OrderDetailQueryType.INVOICE ? findOrderInvoice(params) : findOrderDetail(params);
    }

    /**
     * the order's row of the order base table; its channel is T for the call center, S for a store, M for an
     * app and W for the web platforms
     */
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
        row.put("CONSIGNEE_ADDRESS", StringUtils.defaultString(consignee.getArea_state()) + StringUtils.defaultString(consignee.getArea_city())
                + StringUtils.defaultString(consignee.getArea_district()) + StringUtils.defaultString(consignee.getAddr()));
        row.put("MEMBERS_PHONE", order.getMembers_phone());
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
        return wanted == null || StringUtils.isBlank(wanted.toString()) || wanted.toString().equals(value);
    }

    private static String format(Date date) {
        return date == null ? null : DateFormatUtils.format(date, TIME_PATTERN);
    }
}
