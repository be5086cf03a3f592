package com.biz.interfacedocker.barcode.service;

import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.common.JsonResult;

import java.util.List;

/**
 * Stand-in for the barcode system's lookup service (not in this repository).
 */
public interface CommonApiService {

    /**
     * boxes of a shipment (type 0: stoNo) or of a stowage (type 1: stowageNo)
     */
    JsonResult<List<BcInfoVo>> getBcInfoByStoNo(String no, int type);

    JsonResult<BcInfoVo> getBoxBcInfo(String bcNo);

    /**
     * boxes whose box code or shipment number is bcNo
     */
    JsonResult<List<BcInfoVo>> queryBcInfo(String bcNo);
}
