package com.biz.interfacedocker.barcode.service.impl;

import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.interfacedocker.barcode.service.WmsApiService;
import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.barcode.vo.req.P2SIstoItemVo;
import com.biz.interfacedocker.barcode.vo.req.P2SIstoReqVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the barcode system's WMS service (not in this repository): one box barcode per box,
 * numbered after the shipment.
 */
@Service("barcodeWmsApiServiceImpl")
public class WmsApiServiceImpl implements WmsApiService {

    @Resource
    private BarcodeStore store;

    @Override
    public JsonResult<List<BcInfoVo>> wms2BarCode(P2SIstoReqVo reqVo) {
        return makeBoxes(reqVo);
    }

    @Override
    public JsonResult<List<BcInfoVo>> sapWms2BarCode(P2SIstoReqVo reqVo) {
        return makeBoxes(reqVo);
    }

    private JsonResult<List<BcInfoVo>> makeBoxes(P2SIstoReqVo reqVo) {
        if (!ApiValidateUtils.isRequiredValidate(reqVo.getStoNo(), reqVo.getWerks(), reqVo.getItems())) {
            return ServiceUtil.returnParamError("发货单号、门店和明细不能为空");
        }
        for (P2SIstoItemVo item : reqVo.getItems()) {
            if (!ApiValidateUtils.isRequiredValidate(item.getMatnr(), item.getBoxNum()) || item.getBoxNum() <= 0) {
                return ServiceUtil.returnParamError("明细的商品编号和箱数不能为空");
            }
        }
        if (!store.boxesWhere(box -> box.getStoNo().equals(reqVo.getStoNo())).isEmpty()) {
            return ServiceUtil.returnParamError("发货单已生成箱码:" + reqVo.getStoNo());
        }
        List<BcInfoVo> made = new ArrayList<>();
        for (P2SIstoItemVo item : reqVo.getItems()) {
            for (int i = 0; i < item.getBoxNum(); i++) {
                BcInfoVo box = new BcInfoVo();
                box.setBcNo(reqVo.getStoNo() + String.format("%04d", made.size() + 1));
                box.setStoNo(reqVo.getStoNo());
                box.setStowageNo(reqVo.getStowageNo());
                box.setWerks(reqVo.getWerks());
                box.setMatnr(item.getMatnr());
                made.add(box);
                store.boxes.put(box.getBcNo(), box);
            }
        }
        return ServiceUtil.returnSuccess(made);
    }
}
