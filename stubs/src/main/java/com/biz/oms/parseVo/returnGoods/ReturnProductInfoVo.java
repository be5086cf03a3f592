package com.biz.oms.parseVo.returnGoods;

import java.math.BigDecimal;

/**
 * Stand-in for the order system's returned product (not in this repository).
 */
public class ReturnProductInfoVo {

    private String productBn;

    private String productName;

    private Integer quantity;

    private BigDecimal gPrice;

    public String getProductBn() {
        return productBn;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public BigDecimal getgPrice() {
        return gPrice;
    }
}
