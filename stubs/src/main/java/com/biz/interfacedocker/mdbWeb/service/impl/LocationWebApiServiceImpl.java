package com.biz.interfacedocker.mdbWeb.service.impl;

import static com.biz.interfacedocker.mdbWeb.service.impl.MdbStore.eq;

import com.biz.interfacedocker.mdbWeb.service.LocationWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.LocationWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the master-data location service (not in this repository), on MdbStore's locations: a
 * province has no CITYC, a city no TRANSPZONE.
 */
@Service("locationWebApiServiceImpl")
public class LocationWebApiServiceImpl implements LocationWebApiService {

    private static final int PROVINCE = 0;
    private static final int CITY = 1;
    private static final int AREA = 2;

    @Resource
    private MdbStore mdbStore;

    @Override
    public List<LocationWebVo> findAll() {
        return mdbStore.rows("locations", LocationWebVo.class);
    }

    @Override
    public List<LocationWebVo> findProvince() {
        return find(PROVINCE, null, null, null);
    }

    @Override
    public List<LocationWebVo> findCityByProvince(String provinceId) {
        return find(CITY, provinceId, null, null);
    }

    @Override
    public List<LocationWebVo> findAreaByCity(String cityId) {
        return find(AREA, null, cityId, null);
    }

    @Override
    public Pager<LocationWebVo> findLocationByParams(String REGION, String CITYC, String TRANSPZONE, Integer pageNum, Integer pageSize) {
        return new Pager<LocationWebVo>(find(-1, REGION, CITYC, TRANSPZONE), pageNum, pageSize);
    }

    @Override
    public LocationWebVo findProvinceById(String provinceId) {
        return first(provinceId, find(PROVINCE, provinceId, null, null));
    }

    @Override
    public LocationWebVo findCityById(String cityId) {
        return first(cityId, find(CITY, null, cityId, null));
    }

    @Override
    public LocationWebVo findAreaById(String areaId) {
        return first(areaId, find(AREA, null, null, areaId));
    }

    /**
     * the locations of one level (-1: any) whose codes equal the given ones
     */
    private List<LocationWebVo> find(int level, String region, String cityc, String transpzone) {
        List<LocationWebVo> found = new ArrayList<LocationWebVo>();
        for (LocationWebVo location : findAll()) {
            int levelOf = location.getCITYC() == null ? PROVINCE : location.getTRANSPZONE() == null ? CITY : AREA;
            if ((level < 0 || level == levelOf) && eq(region, location.getREGION()) && eq(cityc, location.getCITYC())
                    && eq(transpzone, location.getTRANSPZONE())) {
                found.add(location);
            }
        }
        return found;
    }

    /**
     * the location found by its id; none without an id
     */
    private static LocationWebVo first(String id, List<LocationWebVo> found) {
        return StringUtils.isBlank(id) || found.isEmpty() ? null : found.get(0);
    }
}
