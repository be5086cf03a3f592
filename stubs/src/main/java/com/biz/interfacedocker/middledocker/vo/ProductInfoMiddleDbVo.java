package com.biz.interfacedocker.middledocker.vo;

import com.biz.interfacedocker.mdbWeb.vo.CpmdWebVo;

/**
 * Stand-in for the middle-db product (com.biz.interfacedocker, not in this repository): the master-data
 * product's fields.
 */
public class ProductInfoMiddleDbVo extends CpmdWebVo {
}
