package com.biz.interfacedocker.barcode.service.impl;

import com.biz.interfacedocker.barcode.service.QueryQrCodeApiService;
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
 * Stand-in for the barcode system's QR code service (not in this repository).
 */
@Service("queryQrCodeApiServiceImpl")
public class QueryQrCodeApiServiceImpl implements QueryQrCodeApiService {

    @Resource
    private BarcodeStore store;

    @Override
    public JsonResult<PurchaseOrderInfo> queryOrCode(String bcno) {
        PurchaseOrderInfo info = store.qrCodes.get(bcno);
        if (info == null) {
            return ServiceUtil.returnParamError("二维码不存在:" + bcno);
        }
        return ServiceUtil.returnSuccess(info);
    }

    @Override
    public JsonResult<List<PurchaseOrderInfo>> dealQrCodeStatus(PurchaseOrder purchaseOrder) {
        String refusal = store.unheld(BarcodeStore.codesOf(purchaseOrder));
        if (refusal != null) {
            return ServiceUtil.returnParamError(refusal);
        }
        List<PurchaseOrderInfo> dealt = new ArrayList<>();
        for (PurchaseOrderInfo info : purchaseOrder.getOrderCodeList()) {
            PurchaseOrderInfo held = store.qrCodes.get(info.getQrCode());
            held.setStatus(info.getStatus());
            dealt.add(held);
        }
        return ServiceUtil.returnSuccess(dealt);
    }

    @Override
    public JsonResult<List<String>> removeBarCode(DeleteBarCode deleteBarCode) {
        String refusal = store.unheld(deleteBarCode.getCodeList());
        if (refusal != null) {
            return ServiceUtil.returnParamError(refusal);
        }
        for (String code : deleteBarCode.getCodeList()) {
            if (!store.qrCodes.get(code).getVendSn().equals(deleteBarCode.getVendSn())) {
                return ServiceUtil.returnParamError("二维码不属于供应商" + deleteBarCode.getVendSn() + ":" + code);
            }
        }
        store.qrCodes.keySet().removeAll(deleteBarCode.getCodeList());
        return ServiceUtil.returnSuccess(deleteBarCode.getCodeList());
    }
}
