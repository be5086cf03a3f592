package com.biz.interfacedocker.barcode.service;

import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.barcode.vo.req.P2SIstoReqVo;
import com.biz.interfacedocker.common.JsonResult;

import java.util.List;

/**
 * Stand-in for the barcode system's WMS service (not in this repository).
 */
public interface WmsApiService {

    JsonResult<List<BcInfoVo>> wms2BarCode(P2SIstoReqVo reqVo);

    JsonResult<List<BcInfoVo>> sapWms2BarCode(P2SIstoReqVo reqVo);
}
