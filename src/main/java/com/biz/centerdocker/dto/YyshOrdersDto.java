/*
 * Holds one order: its number and pay type, its money fields, the orderer's name and phone, the
 * delivery address split into province, city and district beside the full address text, and its
 * product lines. Every property is a plain getter and setter with no checks, so nothing here ties
 * amount to the lines or to the coupon fields.
 */
package com.biz.centerdocker.dto;

import java.math.BigDecimal;
import java.util.List;

/**
 * 一应生活订单
 */
public class YyshOrdersDto {

    private String orderNumber;

    private String orderPayType;

    /**
     * The class does not subtract couponsMoney or otherCouponsMoney from amount, so amount is
     * whatever figure the filler stores.
     */
    private BigDecimal amount;

    private BigDecimal couponsMoney;

    private BigDecimal otherCouponsMoney;

    private String orderPerson;

    private String orderPersonPhone;

    /**
     * Kept as one string next to province, city and district; the class neither joins nor compares
     * them.
     */
    private String orderAddress;

    private String province;

    private String city;

    private String district;

    /**
     * The setter stores the list it gets and the getter returns that same list, so changes made
     * through the getter show in this order; null until set.
     */
    private List<YyshOrderItemDto> orderItems;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getCouponsMoney() {
        return couponsMoney;
    }

    public void setCouponsMoney(BigDecimal couponsMoney) {
        this.couponsMoney = couponsMoney;
    }

    public BigDecimal getOtherCouponsMoney() {
        return otherCouponsMoney;
    }

    public void setOtherCouponsMoney(BigDecimal otherCouponsMoney) {
        this.otherCouponsMoney = otherCouponsMoney;
    }

    public String getOrderPerson() {
        return orderPerson;
    }

    public void setOrderPerson(String orderPerson) {
        this.orderPerson = orderPerson;
    }

    public String getOrderPersonPhone() {
        return orderPersonPhone;
    }

    public void setOrderPersonPhone(String orderPersonPhone) {
        this.orderPersonPhone = orderPersonPhone;
    }

    public String getOrderAddress() {
        return orderAddress;
    }

    public void setOrderAddress(String orderAddress) {
        this.orderAddress = orderAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<YyshOrderItemDto> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<YyshOrderItemDto> orderItems) {
        this.orderItems = orderItems;
    }
}
