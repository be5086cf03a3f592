package com.biz.interfacedocker.mdbWeb.service.impl;

import com.biz.interfacedocker.mdbWeb.service.SuppliersWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.SuppliersWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the master-data supplier service (not in this repository), on MdbStore's suppliers.
 */
@Service("suppliersWebApiServiceImpl")
public class SuppliersWebApiServiceImpl implements SuppliersWebApiService {

    @Resource
    private MdbStore mdbStore;

    @Override
    public List<SuppliersWebVo> findAll() {
        return mdbStore.rows("suppliers", SuppliersWebVo.class);
    }

    @Override
    public Pager<SuppliersWebVo> findAllSuppliersPage(Integer pageNum, Integer pageSize) {
        return new Pager<SuppliersWebVo>(findAll(), pageNum, pageSize);
    }
}
