package com.biz.interfacedocker.barcode.service.impl;

import com.biz.interfacedocker.barcode.service.PdaApiService;
import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.barcode.vo.PdaVersionVo;
import com.biz.interfacedocker.barcode.vo.req.PdaModifyBcCodeReqVo;
import com.biz.interfacedocker.barcode.vo.req.Sapgyl2sgsReqVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.common.util.ServiceUtil;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the barcode system's PDA service (not in this repository): PDA versions, box code changes and
 * Bd_info updates on BarcodeStore.
 */
@Service("barcodePdaApiServiceImpl")
public class PdaApiServiceImpl implements PdaApiService {

    @Resource
    private BarcodeStore store;

    @Override
    public JsonResult<PdaVersionVo> getPdaVersion(String version) {
        PdaVersionVo last = findLastPdaVersion();
        try {
            if (StringUtils.isNotBlank(version) && compare(version, last.getVersion()) >= 0) {
                JsonResult<PdaVersionVo> result = new JsonResult<PdaVersionVo>(HttpResultStatus.EXECUTE_FAIL);
                result.setCode_msg("已是最新版本:" + last.getVersion());
                return result;
            }
        } catch (NumberFormatException e) {
            return ServiceUtil.returnParamError("版本号格式错误:" + version);
        }
        return ServiceUtil.returnSuccess(last);
    }

    @Override
    public PdaVersionVo findLastPdaVersion() {
        PdaVersionVo last = store.pdaVersions.get(0);
        for (PdaVersionVo pdaVersion : store.pdaVersions) {
            if (compare(pdaVersion.getVersion(), last.getVersion()) > 0) {
                last = pdaVersion;
            }
        }
        return last;
    }

    @Override
    public JsonResult<BcInfoVo> pdaDeBugBcInfo(PdaModifyBcCodeReqVo reqVo) {
        BcInfoVo box = reqVo.getBcNo() == null ? null : store.boxes.get(reqVo.getBcNo());
        if (box == null) {
            return ServiceUtil.returnParamError("箱码不存在:" + reqVo.getBcNo());
        }
        if (Integer.valueOf(2).equals(reqVo.getType())) {
            store.boxes.remove(box.getBcNo());
        } else if (Integer.valueOf(1).equals(reqVo.getType())) {
            if (StringUtils.isBlank(reqVo.getNewBcNo()) || store.boxes.containsKey(reqVo.getNewBcNo())) {
                return ServiceUtil.returnParamError("新箱码为空或已存在:" + reqVo.getNewBcNo());
            }
            store.boxes.remove(box.getBcNo());
            box.setBcNo(reqVo.getNewBcNo());
            store.boxes.put(box.getBcNo(), box);
        } else {
            return ServiceUtil.returnParamError("操作类型只能是1(修改)或2(删除)");
        }
        return ServiceUtil.returnSuccess(box);
    }

    @Override
    public JsonResult<Sapgyl2sgsReqVo> updateBdInfo(Sapgyl2sgsReqVo reqVo) {
        Sapgyl2sgsReqVo bdInfo = reqVo == null || reqVo.getBdNo() == null ? null : store.bdInfos.get(reqVo.getBdNo());
        if (bdInfo == null) {
            return ServiceUtil.returnParamError("Bd_info不存在:" + (reqVo == null ? null : reqVo.getBdNo()));
        }
        if (StringUtils.isNotBlank(reqVo.getWerks())) {
            bdInfo.setWerks(reqVo.getWerks());
        }
        if (StringUtils.isNotBlank(reqVo.getMatnr())) {
            bdInfo.setMatnr(reqVo.getMatnr());
        }
        if (StringUtils.isNotBlank(reqVo.getStatus())) {
            bdInfo.setStatus(reqVo.getStatus());
        }
        return ServiceUtil.returnSuccess(bdInfo);
    }

    /**
     * dotted versions compared number by number (1.10.0 is newer than 1.9.2)
     */
    private static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
