package com.biz.oms.parseVo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the order system's order (not in this repository); a value that
 * no order job reads is taken by its setter and not kept.
 */
public class OrderBaseVo {

    private String order_bn;

    private String to_node_id;

    private String ordersource;

    private String shopBn;

    private String orderType;

    private String status;

    private Integer pay_status;

    private Date createtime;

    private Date sendingTime;

    private String custom_mark;

    private Boolean is_tax;

    private String invoiceType;

    private String invoiceTitle;

    private Integer shippingOrder;

    private String members_phone;

    private BigDecimal cost_item;

    private BigDecimal cur_amount;

    private BigDecimal total_amount;

    private BigDecimal payed;

    private List<PmtDetail> pmt_detail;

    private List<OrderItemVo> order_items;

    private ShippingVo shipping;

    private ConsigneeVo consignee;

    private PayInfoVo payinfo;

    public String getOrder_bn() {
        return order_bn;
    }

    public void setOrder_bn(String order_bn) {
        this.order_bn = order_bn;
    }

    public String getTo_node_id() {
        return to_node_id;
    }

    public void setTo_node_id(String to_node_id) {
        this.to_node_id = to_node_id;
    }

    public String getOrdersource() {
        return ordersource;
    }

    public void setOrdersource(String ordersource) {
        this.ordersource = ordersource;
    }

    public String getShopBn() {
        return shopBn;
    }

    public void setShopBn(String shopBn) {
        this.shopBn = shopBn;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getPay_status() {
        return pay_status;
    }

    public void setPay_status(Integer pay_status) {
        this.pay_status = pay_status;
    }

    public void setShip_status(Integer ship_status) {
    }

    public void setPay_bn(String pay_bn) {
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public void setModified(Date modified) {
    }

    public void setLastmodify(Date lastmodify) {
    }

    public Date getSendingTime() {
        return sendingTime;
    }

    public void setSendingTime(Date sendingTime) {
        this.sendingTime = sendingTime;
    }

    public void setCurrency(String currency) {
    }

    public String getCustom_mark() {
        return custom_mark;
    }

    public void setCustom_mark(String custom_mark) {
        this.custom_mark = custom_mark;
    }

    public void setDiscount(Integer discount) {
    }

    public Boolean getIs_tax() {
        return is_tax;
    }

    public void setIs_tax(Boolean is_tax) {
        this.is_tax = is_tax;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public Integer getShippingOrder() {
        return shippingOrder;
    }

    public void setShippingOrder(Integer shippingOrder) {
        this.shippingOrder = shippingOrder;
    }

    public String getMembers_phone() {
        return members_phone;
    }

    public void setMembers_phone(String members_phone) {
        this.members_phone = members_phone;
    }

    public BigDecimal getCost_item() {
        return cost_item;
    }

    public void setCost_item(BigDecimal cost_item) {
        this.cost_item = cost_item;
    }

    public void setCost_tax(BigDecimal cost_tax) {
    }

    public BigDecimal getCur_amount() {
        return cur_amount;
    }

    public void setCur_amount(BigDecimal cur_amount) {
        this.cur_amount = cur_amount;
    }

    public BigDecimal getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(BigDecimal total_amount) {
        this.total_amount = total_amount;
    }

    public BigDecimal getPayed() {
        return payed;
    }

    public void setPayed(BigDecimal payed) {
        this.payed = payed;
    }

    public void setPmt_goods(BigDecimal pmt_goods) {
    }

    public void setPmt_order(BigDecimal pmt_order) {
    }

    public void setPmt_plateform(BigDecimal pmt_plateform) {
    }

    public List<PmtDetail> getPmt_detail() {
        return pmt_detail;
    }

    public List<OrderItemVo> getOrder_items() {
        return order_items;
    }

    public void setOrder_items(List<OrderItemVo> order_items) {
        this.order_items = order_items;
    }

    public ShippingVo getShipping() {
        return shipping;
    }

    public void setShipping(ShippingVo shipping) {
        this.shipping = shipping;
    }

    public ConsigneeVo getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeVo consignee) {
        this.consignee = consignee;
    }

    public PayInfoVo getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(PayInfoVo payinfo) {
        this.payinfo = payinfo;
    }
}
