package com.biz.interfacedocker.barcode.vo;

import java.util.List;

/**
 * Stand-in for the barcode system's purchase order QR codes request (not in this repository).
 */
public class PurchaseOrder {

    private List<PurchaseOrderInfo> orderCodeList;

    public List<PurchaseOrderInfo> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<PurchaseOrderInfo> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }
}
