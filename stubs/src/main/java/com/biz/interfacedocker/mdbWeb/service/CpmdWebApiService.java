package com.biz.interfacedocker.mdbWeb.service;

import com.biz.interfacedocker.mdbWeb.vo.CpmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

/**
 * Stand-in for the master-data product service (com.biz.interfacedocker, not in this repository).
 */
public interface CpmdWebApiService {

    List<CpmdWebVo> findAll();

    Pager<CpmdWebVo> findCpmdByParams(String MATNR, String MAKTX, String ZZTYPE, String ZZSUBTYPE, Integer pageNum, Integer pageSize);

    List<CpmdWebVo> findCpmdListByIds(String... MATNR);

    List<CpmdWebVo> findCpmdListByParams(String MATNR, String MAKTX, String ZZTYPE, String ZZSUBTYPE);

    Pager<CpmdWebVo> findCpmdPageById(String param, String columnName, String sort, Integer pageNum, Integer pageSize);

    CpmdWebVo findCpmdById(String MATNR);

    List<CpmdWebVo> findCpmdByUpdatetime(String updatetimeLt, String updatetimeGt);
}
