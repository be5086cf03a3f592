/*
 * Describes one ordered product with boxed numbers, so each can be null when absent rather than
 * zero; only getters exist, and nothing checks that total equals price times quantity or relates
 * weight to them.
 */
package com.biz.centerdocker.dto.eleme;

/**
 * 饿了么订单商品
 */
public class OGoodsItem {

    private Long categoryId;

    private String extendCode;

    private String name;

    private Double price;

    private Integer quantity;

    private Double weight;

    private Double total;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getExtendCode() {
        return extendCode;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Double getWeight() {
        return weight;
    }

    public Double getTotal() {
        return total;
    }
}
