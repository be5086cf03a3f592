package com.biz.interfacedocker.callcenter.order.enums;

/**
 * Stand-in for the call-center order system's detail query type (not in this repository).
 */
public enum OrderDetailQueryType {
    DETAIL, DELIVERY, INVOICE
}
