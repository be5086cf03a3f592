/*
 * Holds one product line of an order, with its name, count and unit price, through plain
 * accessors; no line total is computed, and count and unitPrice may each be null.
 */
package com.biz.centerdocker.dto;

import java.math.BigDecimal;

/**
 * 一应生活订单商品
 */
public class YyshOrderItemDto {

    private String itemName;

    private Integer count;

    private BigDecimal unitPrice;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }
}
