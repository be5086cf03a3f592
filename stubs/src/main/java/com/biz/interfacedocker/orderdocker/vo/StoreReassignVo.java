package com.biz.interfacedocker.orderdocker.vo;

/**
 * Stand-in for the order centre's store reassignment (not in this repository).
 */
public class StoreReassignVo {

    private String orderBn;

    private String shopBn;

    private String storeNo;

    private String storeName;

    private String areaState;

    private String areaCity;

    private String addr;

    private String operatorName;

    private String reassignReason;

    public String getOrderBn() {
        return orderBn;
    }

    public String getShopBn() {
        return shopBn;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getAreaState() {
        return areaState;
    }

    public String getAreaCity() {
        return areaCity;
    }

    public String getAddr() {
        return addr;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getReassignReason() {
        return reassignReason;
    }
}
