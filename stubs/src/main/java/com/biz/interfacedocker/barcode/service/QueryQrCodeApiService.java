package com.biz.interfacedocker.barcode.service;

import com.biz.interfacedocker.barcode.vo.DeleteBarCode;
import com.biz.interfacedocker.barcode.vo.PurchaseOrder;
import com.biz.interfacedocker.barcode.vo.PurchaseOrderInfo;
import com.biz.interfacedocker.common.JsonResult;

import java.util.List;

/**
 * Stand-in for the barcode system's QR code service (not in this repository).
 */
public interface QueryQrCodeApiService {

    JsonResult<PurchaseOrderInfo> queryOrCode(String bcno);

    JsonResult<List<PurchaseOrderInfo>> dealQrCodeStatus(PurchaseOrder purchaseOrder);

    JsonResult<List<String>> removeBarCode(DeleteBarCode deleteBarCode);
}
