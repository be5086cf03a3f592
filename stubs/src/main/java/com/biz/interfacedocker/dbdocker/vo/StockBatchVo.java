package com.biz.interfacedocker.dbdocker.vo;

/**
 * Stand-in for the inventory system's stock change (not in this repository): one entry of changeBatchStock.
 */
public class StockBatchVo {

    private String mcuCode;

    private String productCode;

    private Long changeStock;

    private String unit;

    private String bill;

    private String type;

    private String orderNo;

    private String orderSource;

    private Long changeTime;

    public String getMcuCode() {
        return mcuCode;
    }

    public void setMcuCode(String mcuCode) {
        this.mcuCode = mcuCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public Long getChangeStock() {
        return changeStock;
    }

    public void setChangeStock(Long changeStock) {
        this.changeStock = changeStock;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public Long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(Long changeTime) {
        this.changeTime = changeTime;
    }
}
