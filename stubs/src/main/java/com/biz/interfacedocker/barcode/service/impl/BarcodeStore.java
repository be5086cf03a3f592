package com.biz.interfacedocker.barcode.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.barcode.vo.PdaVersionVo;
import com.biz.interfacedocker.barcode.vo.PurchaseOrder;
import com.biz.interfacedocker.barcode.vo.PurchaseOrderInfo;
import com.biz.interfacedocker.barcode.vo.req.Sapgyl2sgsReqVo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.io.IOUtils;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the barcode system's data (not in this repository): box barcodes, QR codes of purchase orders,
 * PDA versions and Bd_info records, kept in memory, seeded from stubs/barcode-seed.json.
 */
@Component
public class BarcodeStore {

    final Map<String, BcInfoVo> boxes = new LinkedHashMap<String, BcInfoVo>();
    final Map<String, PurchaseOrderInfo> qrCodes = new LinkedHashMap<String, PurchaseOrderInfo>();
    final Map<String, Sapgyl2sgsReqVo> bdInfos = new LinkedHashMap<String, Sapgyl2sgsReqVo>();
    List<PdaVersionVo> pdaVersions;

    @PostConstruct
    public void load() throws IOException {
        JSONObject seed;
        try (InputStream in = getClass().getResourceAsStream("/stubs/barcode-seed.json")) {
            seed = JSON.parseObject(IOUtils.toString(in, StandardCharsets.UTF_8));
        }
        for (BcInfoVo box : seed.getJSONArray("boxes").toJavaList(BcInfoVo.class)) {
            boxes.put(box.getBcNo(), box);
        }
        for (PurchaseOrderInfo info : seed.getJSONArray("qrCodes").toJavaList(PurchaseOrderInfo.class)) {
            qrCodes.put(info.getQrCode(), info);
        }
        for (Sapgyl2sgsReqVo bdInfo : seed.getJSONArray("bdInfos").toJavaList(Sapgyl2sgsReqVo.class)) {
            bdInfos.put(bdInfo.getBdNo(), bdInfo);
        }
        pdaVersions = seed.getJSONArray("pdaVersions").toJavaList(PdaVersionVo.class);
    }

    /**
     * the QR codes of the order's lines (none when it has no lines)
     */
    static List<String> codesOf(PurchaseOrder purchaseOrder) {
        List<String> codes = new ArrayList<String>();
        if (purchaseOrder.getOrderCodeList() != null) {
            for (PurchaseOrderInfo info : purchaseOrder.getOrderCodeList()) {
                codes.add(info.getQrCode());
            }
        }
        return codes;
    }

    /**
     * why the codes cannot be worked on (none given, or one not held); null when all are held
     */
    String unheld(List<String> codes) {
        if (codes == null || codes.isEmpty()) {
            return "二维码不能为空";
        }
        for (String code : codes) {
            if (code == null || !qrCodes.containsKey(code)) {
                return "二维码不存在:" + code;
            }
        }
        return null;
    }
}
