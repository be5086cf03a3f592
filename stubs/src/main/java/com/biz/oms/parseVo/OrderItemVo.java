package com.biz.oms.parseVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the order system's order item (not in this repository); a value that
 * no order job reads is taken by its setter and not kept.
 */
public class OrderItemVo {

    private String bn;

    private String name;

    private Integer quantity;

    private BigDecimal g_price;

    private BigDecimal price;

    private BigDecimal amount;

    private String productType;

    private List<ProductInfoVo> splitProducts;

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getG_price() {
        return g_price;
    }

    public void setG_price(BigDecimal g_price) {
        this.g_price = g_price;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setWeight(BigDecimal weight) {
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setIsOwnBn(Boolean isOwnBn) {
    }

    public List<ProductInfoVo> getSplitProducts() {
        return splitProducts;
    }
}
