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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.io.IOUtils;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the barcode system's data (not in this repository), kept in memory, seeded from
 * stubs/barcode-seed.json.
 */
@Component
public class BarcodeStore {

    final Map<String, BcInfoVo> boxes = new LinkedHashMap<>();
    final Map<String, PurchaseOrderInfo> qrCodes = new LinkedHashMap<>();
    final Map<String, Sapgyl2sgsReqVo> bdInfos = new LinkedHashMap<>();
    List<PdaVersionVo> pdaVersions;

    @PostConstruct
    public void load() throws IOException {
        JSONObject seed;
        try (InputStream in = getClass().getResourceAsStream("/stubs/barcode-seed.json")) {
            seed = JSON.parseObject(IOUtils.toString(in, StandardCharsets.UTF_8));
        }
        seed.getJSONArray("boxes").toJavaList(BcInfoVo.class).forEach(box -> boxes.put(box.getBcNo(), box));
        seed.getJSONArray("qrCodes").toJavaList(PurchaseOrderInfo.class).forEach(info -> qrCodes.put(info.getQrCode(), info));
        seed.getJSONArray("bdInfos").toJavaList(Sapgyl2sgsReqVo.class).forEach(bdInfo -> bdInfos.put(bdInfo.getBdNo(), bdInfo));
        pdaVersions = seed.getJSONArray("pdaVersions").toJavaList(PdaVersionVo.class);
    }

    List<BcInfoVo> boxesWhere(Predicate<BcInfoVo> test) {
        return boxes.values().stream().filter(test).collect(Collectors.toList());
    }

    static List<String> codesOf(PurchaseOrder purchaseOrder) {
        List<PurchaseOrderInfo> lines = purchaseOrder.getOrderCodeList();
        return lines == null ? null : lines.stream().map(PurchaseOrderInfo::getQrCode).collect(Collectors.toList());
    }

    /** the refusal, or null when every code is held */
    String unheld(List<String> codes) {
        if (codes == null || codes.isEmpty()) {
            return "二维码不能为空";
        }
        for (String code : codes) {
            if (!qrCodes.containsKey(code)) {
                return "二维码不存在:" + code;
            }
        }
        return null;
    }
}
