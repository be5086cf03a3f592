package com.biz.interfacedocker.productdocker.vo;

import java.io.Serializable;

/**
 * Stand-in for the product area price (com.biz.interfacedocker, not in this repository): the parent of
 * domain/PriceRespVo, with no member that the project reads.
 */
public class ProductAreaPriceVo implements Serializable {

    private static final long serialVersionUID = 1L;
}
