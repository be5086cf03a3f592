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

    /**
     * the newest version when the client's version is older
     */
    JsonResult<PdaVersionVo> getPdaVersion(String version);

    PdaVersionVo findLastPdaVersion();

    /**
     * type 1: the box code becomes newBcNo; type 2: the box is deleted
     */
    JsonResult<BcInfoVo> pdaDeBugBcInfo(PdaModifyBcCodeReqVo reqVo);

    JsonResult<Sapgyl2sgsReqVo> updateBdInfo(Sapgyl2sgsReqVo reqVo);
}
