package com.biz.oms.parseVo;

import java.math.BigDecimal;

/**
 * Stand-in for the order system's split product (not in this repository).
 */
public class ProductInfoVo {

    private String orderId;

    private String orderBn;

    private String productBn;

    private Integer itemNum;

    private BigDecimal price;

    private BigDecimal buyPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderBn() {
        return orderBn;
    }

    public String getProductBn() {
        return productBn;
    }

    public Integer getItemNum() {
        return itemNum;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getBuyPrice() {
        return buyPrice;
    }
}
