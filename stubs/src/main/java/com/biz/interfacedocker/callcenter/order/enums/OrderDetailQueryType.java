package com.biz.interfacedocker.callcenter.order.enums;

/**
 * Stand-in for the call-center order system's detail query type (not in this repository): which rows of an
 * order findOrderDetailByOrderBn answers, those of findOrderDetail, findOrderDelivery or findOrderInvoice.
 */
public enum OrderDetailQueryType {
    DETAIL, DELIVERY, INVOICE
}
