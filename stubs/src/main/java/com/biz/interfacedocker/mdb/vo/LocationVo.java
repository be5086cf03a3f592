package com.biz.interfacedocker.mdb.vo;

import com.biz.interfacedocker.mdbWeb.vo.LocationWebVo;

/**
 * Stand-in for the location of the older master-data service (com.biz.interfacedocker, not in this
 * repository): the same codes and name as LocationWebVo.
 */
public class LocationVo extends LocationWebVo {
}
