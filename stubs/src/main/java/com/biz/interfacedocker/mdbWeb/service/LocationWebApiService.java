package com.biz.interfacedocker.mdbWeb.service;

import com.biz.interfacedocker.mdbWeb.vo.LocationWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

/**
 * Stand-in for the master-data location service (com.biz.interfacedocker, not in this repository).
 */
public interface LocationWebApiService {

    List<LocationWebVo> findAll();

    List<LocationWebVo> findProvince();

    List<LocationWebVo> findCityByProvince(String provinceId);

    List<LocationWebVo> findAreaByCity(String cityId);

    Pager<LocationWebVo> findLocationByParams(String REGION, String CITYC, String TRANSPZONE, Integer pageNum, Integer pageSize);

    LocationWebVo findProvinceById(String provinceId);

    LocationWebVo findCityById(String cityId);

    LocationWebVo findAreaById(String areaId);
}
