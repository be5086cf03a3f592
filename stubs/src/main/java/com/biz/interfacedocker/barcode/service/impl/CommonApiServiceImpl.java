package com.biz.interfacedocker.barcode.service.impl;

import com.biz.interfacedocker.barcode.service.CommonApiService;
import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the barcode system's lookup service (not in this repository).
 */
@Service("barcodeCommonServiceImpl")
public class CommonApiServiceImpl implements CommonApiService {

    @Resource
    private BarcodeStore store;

    @Override
    public JsonResult<List<BcInfoVo>> getBcInfoByStoNo(String no, int type) {
        return ServiceUtil.returnSuccess(store.boxesWhere(box -> no.equals(type == 1 ? box.getStowageNo() : box.getStoNo())));
    }

    @Override
    public JsonResult<BcInfoVo> getBoxBcInfo(String bcNo) {
        BcInfoVo box = store.boxes.get(bcNo);
        if (box == null) {
            return ServiceUtil.returnParamError("箱码不存在:" + bcNo);
        }
        return ServiceUtil.returnSuccess(box);
    }

    @Override
    public JsonResult<List<BcInfoVo>> queryBcInfo(String bcNo) {
        List<BcInfoVo> found = store.boxesWhere(box -> box.getBcNo().equals(bcNo) || box.getStoNo().equals(bcNo));
        if (found.isEmpty()) {
            return ServiceUtil.returnParamError("没有发货单或箱码:" + bcNo);
        }
        return ServiceUtil.returnSuccess(found);
    }
}
