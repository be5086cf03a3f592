package com.biz.oms.parseVo.reportVo;

/**
 * Stand-in for the order system's store report (not in this repository).
 */
public class OrderReport {

    private String orderBn;

    private String orderSource;

    private String reportTime;

    private String reportType;

    private String storeNo;

    private String storeName;

    public String getOrderBn() {
        return orderBn;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getReportType() {
        return reportType;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getStoreName() {
        return storeName;
    }
}
