package com.biz.interfacedocker.barcode.service.impl;

import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.interfacedocker.barcode.service.SrmApiService;
import com.biz.interfacedocker.barcode.vo.DeleteBarCode;
import com.biz.interfacedocker.barcode.vo.PurchaseOrder;
import com.biz.interfacedocker.barcode.vo.PurchaseOrderInfo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the barcode system's supplier (SRM) service (not in this repository): a supplier assigns new QR
 * codes; a middle supplier scans held ones into its box (boxCode) or takes the scan back.
 */
@Service("srmApiServiceImpl")
public class SrmApiServiceImpl implements SrmApiService {

    @Resource
    private BarcodeStore store;

    @Override
    public JsonResult<List<PurchaseOrderInfo>> supplierSetCode(PurchaseOrder purchaseOrder) {
        if (!ApiValidateUtils.isRequiredValidate(purchaseOrder.getOrderCodeList())) {
            return ServiceUtil.returnParamError("二维码不能为空");
        }
        for (PurchaseOrderInfo info : purchaseOrder.getOrderCodeList()) {
            if (!ApiValidateUtils.isRequiredValidate(info.getQrCode(), info.getPurchaseNo(), info.getVendSn())) {
                return ServiceUtil.returnParamError("二维码、采购单号和供应商编号不能为空");
            }
            if (store.qrCodes.containsKey(info.getQrCode())) {
                return ServiceUtil.returnParamError("二维码已赋码:" + info.getQrCode());
            }
        }
        for (PurchaseOrderInfo info : purchaseOrder.getOrderCodeList()) {
            store.qrCodes.put(info.getQrCode(), info);
        }
        return ServiceUtil.returnSuccess(purchaseOrder.getOrderCodeList());
    }

    @Override
    public JsonResult<List<PurchaseOrderInfo>> midSupplierSetCode(PurchaseOrder purchaseOrder) {
        String refusal = store.unheld(BarcodeStore.codesOf(purchaseOrder));
        if (refusal != null) {
            return ServiceUtil.returnParamError(refusal);
        }
        for (PurchaseOrderInfo info : purchaseOrder.getOrderCodeList()) {
            if (!ApiValidateUtils.isRequiredValidate(info.getBoxCode())) {
                return ServiceUtil.returnParamError("箱码不能为空:" + info.getQrCode());
            }
        }
        List<PurchaseOrderInfo> scanned = new ArrayList<>();
        for (PurchaseOrderInfo info : purchaseOrder.getOrderCodeList()) {
            PurchaseOrderInfo held = store.qrCodes.get(info.getQrCode());
            held.setBoxCode(info.getBoxCode());
            scanned.add(held);
        }
        return ServiceUtil.returnSuccess(scanned);
    }

    @Override
    public JsonResult<List<String>> midSupplierDelCode(DeleteBarCode deleteBarCode) {
        String refusal = store.unheld(deleteBarCode.getCodeList());
        if (refusal != null) {
            return ServiceUtil.returnParamError(refusal);
        }
        for (String code : deleteBarCode.getCodeList()) {
            if (store.qrCodes.get(code).getBoxCode() == null) {
                return ServiceUtil.returnParamError("二维码未被中商扫码:" + code);
            }
        }
        deleteBarCode.getCodeList().forEach(code -> store.qrCodes.get(code).setBoxCode(null));
        return ServiceUtil.returnSuccess(deleteBarCode.getCodeList());
    }
}
