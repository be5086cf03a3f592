package com.biz.interfacedocker.barcode.service.impl;

import com.biz.interfacedocker.barcode.service.PdaApiService;
import com.biz.interfacedocker.barcode.vo.BcInfoVo;
import com.biz.interfacedocker.barcode.vo.PdaVersionVo;
import com.biz.interfacedocker.barcode.vo.req.PdaModifyBcCodeReqVo;
import com.biz.interfacedocker.barcode.vo.req.Sapgyl2sgsReqVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.common.util.ServiceUtil;

import java.util.Collections;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the barcode system's PDA service (not in this repository).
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
                JsonResult<PdaVersionVo> result = new JsonResult<>(HttpResultStatus.EXECUTE_FAIL);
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
        return Collections.max(store.pdaVersions, (a, b) -> compare(a.getVersion(), b.getVersion()));
    }

    @Override
    public JsonResult<BcInfoVo> pdaDeBugBcInfo(PdaModifyBcCodeReqVo reqVo) {
        BcInfoVo box = store.boxes.get(reqVo.getBcNo());
        if (box == null) {
            return ServiceUtil.returnParamError("箱码不存在:" + reqVo.getBcNo());
        }
        boolean change = Integer.valueOf(1).equals(reqVo.getType());
        if (!change && !Integer.valueOf(2).equals(reqVo.getType())) {
            return ServiceUtil.returnParamError("操作类型只能是1(修改)或2(删除)");
        }
        if (change && (StringUtils.isBlank(reqVo.getNewBcNo()) || store.boxes.containsKey(reqVo.getNewBcNo()))) {
            return ServiceUtil.returnParamError("新箱码为空或已存在:" + reqVo.getNewBcNo());
        }
        store.boxes.remove(box.getBcNo());
        if (change) {
            box.setBcNo(reqVo.getNewBcNo());
            store.boxes.put(box.getBcNo(), box);
        }
        return ServiceUtil.returnSuccess(box);
    }

    @Override
    public JsonResult<Sapgyl2sgsReqVo> updateBdInfo(Sapgyl2sgsReqVo reqVo) {
        String bdNo = reqVo == null ? null : reqVo.getBdNo();
        Sapgyl2sgsReqVo bdInfo = store.bdInfos.get(bdNo);
        if (bdInfo == null) {
            return ServiceUtil.returnParamError("Bd_info不存在:" + bdNo);
        }
        bdInfo.setWerks(StringUtils.defaultIfBlank(reqVo.getWerks(), bdInfo.getWerks()));
        bdInfo.setMatnr(StringUtils.defaultIfBlank(reqVo.getMatnr(), bdInfo.getMatnr()));
        bdInfo.setStatus(StringUtils.defaultIfBlank(reqVo.getStatus(), bdInfo.getStatus()));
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
