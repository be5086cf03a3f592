package com.biz.interfacedocker.mdbWeb.service;

import com.biz.interfacedocker.mdbWeb.vo.SuppliersWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

/**
 * Stand-in for the master-data supplier service (com.biz.interfacedocker, not in this repository).
 */
public interface SuppliersWebApiService {

    List<SuppliersWebVo> findAll();

    Pager<SuppliersWebVo> findAllSuppliersPage(Integer pageNum, Integer pageSize);
}
