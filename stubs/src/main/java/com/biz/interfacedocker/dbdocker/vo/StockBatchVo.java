package com.biz.interfacedocker.dbdocker.vo;

/**
 * Stand-in for the inventory system's stock change (not in this repository): one entry of changeBatchStock,
 * the store, product, unit, bill, type and order fields of a stock row and the signed amount to add.
 */
public class StockBatchVo extends StockVo {

    private Long changeStock;

    public Long getChangeStock() {
        return changeStock;
    }

    public void setChangeStock(Long changeStock) {
        this.changeStock = changeStock;
    }
}
