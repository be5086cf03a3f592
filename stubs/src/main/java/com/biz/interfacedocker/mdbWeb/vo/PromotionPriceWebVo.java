package com.biz.interfacedocker.mdbWeb.vo;

/**
 * Stand-in for the master-data promotion price (com.biz.interfacedocker, not in this repository): a goods
 * price in a store from BEGINDATE to ENDDATE (yyyy-MM-dd).
 */
public class PromotionPriceWebVo {

    private String GOODSID;

    private String WERKS;

    private String PRICE;

    private String BEGINDATE;

    private String ENDDATE;

    public String getGOODSID() {
        return GOODSID;
    }

    public void setGOODSID(String GOODSID) {
        this.GOODSID = GOODSID;
    }

    public String getWERKS() {
        return WERKS;
    }

    public void setWERKS(String WERKS) {
        this.WERKS = WERKS;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getBEGINDATE() {
        return BEGINDATE;
    }

    public void setBEGINDATE(String BEGINDATE) {
        this.BEGINDATE = BEGINDATE;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }
}
