/*
 * Member price reply that adds nothing to ProductAreaPriceVo, reusing its fields under its own
 * type.
 */
package com.biz.centerdocker.domain;

import com.biz.interfacedocker.productdocker.vo.ProductAreaPriceVo;

/**
 * @Description: 会员接口返回对象
 */
public class PriceRespVo extends ProductAreaPriceVo {
    private static final long serialVersionUID = 1L;
}
