package com.biz.interfacedocker.dbdocker.service;

import com.biz.interfacedocker.common.page.PageInfo;
import com.biz.interfacedocker.dbdocker.vo.StoreDbVo;

import java.util.Map;

/**
 * Stand-in for the inventory system's store service (not in this repository): stores by number and by
 * distance.
 */
public interface StoreDbApiService {

    StoreDbVo findStoreByStoreNo(String storeNo);

    PageInfo<StoreDbVo> findStores(PageInfo<StoreDbVo> pageInfo, Map<String, String> queryCondition);
}
