package com.biz.interfacedocker.barcode.service;

import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.common.JsonResult;

import java.util.List;

/**
 * Stand-in for the barcode system's lookup service (not in this repository).
 */
public interface CommonApiService {

    JsonResult<List<BcInfoVo>> getBcInfoByStoNo(String no, int type);

    JsonResult<BcInfoVo> getBoxBcInfo(String bcNo);

    JsonResult<List<BcInfoVo>> queryBcInfo(String bcNo);
}
