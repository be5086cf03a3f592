package com.biz.centerdocker.dto.eleme;

import java.util.List;

/**
 * 饿了么订单(推送消息的message)
 */
public class ElemeBaseDto {

    private String orderId;

    private String description;

    private String consignee;

    private String address;

    private List<String> phoneList;

    private String deliveryGeo;

    private String invoice;

    private double totalPrice;

    private double income;

    private double deliverFee;

    private double shopPart;

    private double elemePart;

    private boolean onlinePaid;

    private List<OGoodsGroup> groups;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    public String getDeliveryGeo() {
        return deliveryGeo;
    }

    public void setDeliveryGeo(String deliveryGeo) {
        this.deliveryGeo = deliveryGeo;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(double deliverFee) {
        this.deliverFee = deliverFee;
    }

    public double getShopPart() {
        return shopPart;
    }

    public void setShopPart(double shopPart) {
        this.shopPart = shopPart;
    }

    public double getElemePart() {
        return elemePart;
    }

    public void setElemePart(double elemePart) {
        this.elemePart = elemePart;
    }

    public boolean isOnlinePaid() {
        return onlinePaid;
    }

    public void setOnlinePaid(boolean onlinePaid) {
        this.onlinePaid = onlinePaid;
    }

    public List<OGoodsGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<OGoodsGroup> groups) {
        this.groups = groups;
    }
}
