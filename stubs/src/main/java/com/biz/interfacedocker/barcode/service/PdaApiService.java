package com.biz.interfacedocker.barcode.service;

import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.barcode.vo.PdaVersionVo;
import com.biz.interfacedocker.barcode.vo.req.PdaModifyBcCodeReqVo;
import com.biz.interfacedocker.barcode.vo.req.Sapgyl2sgsReqVo;
import com.biz.interfacedocker.common.JsonResult;

/**
 * Stand-in for the barcode system's PDA service (not in this repository).
 */
public interface PdaApiService {

    JsonResult<PdaVersionVo> getPdaVersion(String version);

    PdaVersionVo findLastPdaVersion();

    JsonResult<BcInfoVo> pdaDeBugBcInfo(PdaModifyBcCodeReqVo reqVo);

    JsonResult<Sapgyl2sgsReqVo> updateBdInfo(Sapgyl2sgsReqVo reqVo);
}
