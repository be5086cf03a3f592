package com.biz.interfacedocker.mdbWeb.service.impl;

import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.between;
import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.eq;
import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.like;

import com.biz.interfacedocker.mdbWeb.service.SmdWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.SmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the master-data store service (not in this repository), on MdbStore's stores.
 */
@Service("smdWebApiServiceImpl")
public class SmdWebApiServiceImpl implements SmdWebApiService {

    @Resource
    private MdbStore mdbStore;

    @Override
    public List<SmdWebVo> findAll() {
        return mdbStore.rows("stores", SmdWebVo.class);
    }

    @Override
    public Pager<SmdWebVo> findSmdByParams(String WERKS, String JDE_WERKS, String NAME1, String REGION, String CITYC, String LZONE,
            Integer pageNum, Integer pageSize) {
        List<SmdWebVo> found = new ArrayList<SmdWebVo>();
        for (SmdWebVo smd : findZclass(REGION, CITYC, LZONE)) {
            if (eq(WERKS, smd.getWERKS()) && eq(JDE_WERKS, smd.getJDE_WERKS()) && like(NAME1, smd.getNAME1())) {
                found.add(smd);
            }
        }
        return new Pager<SmdWebVo>(found, pageNum, pageSize);
    }

    /**
     * the stores of a province, city and zone, with their area class
     */
    @Override
    public List<SmdWebVo> findZclass(String regionCode, String citycCode, String lzoneCode) {
        List<SmdWebVo> found = new ArrayList<SmdWebVo>();
        for (SmdWebVo smd : findAll()) {
            if (eq(regionCode, smd.getREGION()) && eq(citycCode, smd.getCITYC()) && eq(lzoneCode, smd.getLZONE())) {
                found.add(smd);
            }
        }
        return found;
    }

    @Override
    public Pager<SmdWebVo> findAllSmdByProvinceCompanyPage(String provinceCompanyId, Integer pageNum, Integer pageSize) {
        List<SmdWebVo> found = new ArrayList<SmdWebVo>();
        for (SmdWebVo smd : findAll()) {
            if (eq(provinceCompanyId, smd.getBUKRS())) {
                found.add(smd);
            }
        }
        return new Pager<SmdWebVo>(found, pageNum, pageSize);
    }

    @Override
    public List<SmdWebVo> findSmdByUpdatetime(String updatetimeLt, String updatetimeGt) {
        List<SmdWebVo> found = new ArrayList<SmdWebVo>();
        for (SmdWebVo smd : findAll()) {
            if (between(smd.getUPDATETIME(), updatetimeLt, updatetimeGt)) {
                found.add(smd);
            }
        }
        return found;
    }
}
