package com.biz.interfacedocker.barcode.service;

import com.biz.interfacedocker.barcode.vo.DeleteBarCode;
import com.biz.interfacedocker.barcode.vo.PurchaseOrder;
import com.biz.interfacedocker.barcode.vo.PurchaseOrderInfo;
import com.biz.interfacedocker.common.JsonResult;

import java.util.List;

/**
 * Stand-in for the barcode system's supplier (SRM) service (not in this repository).
 */
public interface SrmApiService {

    JsonResult<List<PurchaseOrderInfo>> supplierSetCode(PurchaseOrder purchaseOrder);

    JsonResult<List<PurchaseOrderInfo>> midSupplierSetCode(PurchaseOrder purchaseOrder);

    JsonResult<List<String>> midSupplierDelCode(DeleteBarCode deleteBarCode);
}
