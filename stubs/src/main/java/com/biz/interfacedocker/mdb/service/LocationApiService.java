package com.biz.interfacedocker.mdb.service;

import com.biz.interfacedocker.mdb.vo.LocationVo;

import java.util.List;

/**
 * Stand-in for the older master-data location service (com.biz.interfacedocker, not in this repository).
 */
public interface LocationApiService {

    List<LocationVo> findAll();
}
