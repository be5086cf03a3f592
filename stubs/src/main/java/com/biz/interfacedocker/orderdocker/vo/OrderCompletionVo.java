package com.biz.interfacedocker.orderdocker.vo;

import java.math.BigDecimal;

/**
 * Stand-in for the order centre's order completion (not in this repository).
 */
public class OrderCompletionVo {

    private String orderBn;

    private String deliveryBn;

    private Integer payStatus;

    private BigDecimal amountReceivable;

    private BigDecimal nonPayment;

    public String getOrderBn() {
        return orderBn;
    }

    public String getDeliveryBn() {
        return deliveryBn;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public BigDecimal getNonPayment() {
        return nonPayment;
    }
}
