package com.biz.interfacedocker.mdbWeb.service;

import com.biz.interfacedocker.mdbWeb.vo.SmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

/**
 * Stand-in for the master-data store service (com.biz.interfacedocker, not in this repository).
 */
public interface SmdWebApiService {

    List<SmdWebVo> findAll();

    Pager<SmdWebVo> findSmdByParams(String WERKS, String JDE_WERKS, String NAME1, String REGION, String CITYC, String LZONE,
            Integer pageNum, Integer pageSize);

    List<SmdWebVo> findZclass(String regionCode, String citycCode, String lzoneCode);

    Pager<SmdWebVo> findAllSmdByProvinceCompanyPage(String provinceCompanyId, Integer pageNum, Integer pageSize);

    List<SmdWebVo> findSmdByUpdatetime(String updatetimeLt, String updatetimeGt);
}
