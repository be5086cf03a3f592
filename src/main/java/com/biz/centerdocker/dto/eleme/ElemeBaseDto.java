/*
 * Holds one order read from a push message, with fields and getters only: there are no setters and
 * no value constructor, so the fields get values only through reflective field access such as a
 * JSON binder's, and otherwise keep the defaults null, 0.0 and false.
 */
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

    /**
     * Primitive double, so an absent amount reads as 0.0 and cannot be told from a real zero; the
     * same holds for income, deliverFee, shopPart and elemePart.
     */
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

    public String getDescription() {
        return description;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public String getDeliveryGeo() {
        return deliveryGeo;
    }

    public String getInvoice() {
        return invoice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getIncome() {
        return income;
    }

    public double getDeliverFee() {
        return deliverFee;
    }

    public double getShopPart() {
        return shopPart;
    }

    public double getElemePart() {
        return elemePart;
    }

    public boolean isOnlinePaid() {
        return onlinePaid;
    }

    public List<OGoodsGroup> getGroups() {
        return groups;
    }
}
