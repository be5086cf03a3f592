package com.biz.interfacedocker.mdb.service.impl;

import com.biz.interfacedocker.mdb.service.LocationApiService;
import com.biz.interfacedocker.mdb.vo.LocationVo;
import com.biz.interfacedocker.mdbWeb.service.impl.MdbStore;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the older master-data location service (not in this repository), on MdbStore's locations.
 */
@Service("locationApiServiceImpl")
public class LocationApiServiceImpl implements LocationApiService {

    @Resource
    private MdbStore mdbStore;

    @Override
    public List<LocationVo> findAll() {
        return mdbStore.rows("locations", LocationVo.class);
    }
}
