package com.biz.interfacedocker.mdbWeb.vo;

/**
 * Stand-in for the master-data price (com.biz.interfacedocker, not in this repository): a product's price and
 * member price in an area class (AREA = the stores' ZCLASS) for a member level.
 */
public class VipPriceWebVo {

    private String MATNR;

    private String MAKTX;

    private String AREA;

    private Integer LEVEL;

    private String PRICE;

    private String VIPPRICE;

    public String getMATNR() {
        return MATNR;
    }

    public void setMATNR(String MATNR) {
        this.MATNR = MATNR;
    }

    public String getMAKTX() {
        return MAKTX;
    }

    public void setMAKTX(String MAKTX) {
        this.MAKTX = MAKTX;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }

    public Integer getLEVEL() {
        return LEVEL;
    }

    public void setLEVEL(Integer LEVEL) {
        this.LEVEL = LEVEL;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getVIPPRICE() {
        return VIPPRICE;
    }

    public void setVIPPRICE(String VIPPRICE) {
        this.VIPPRICE = VIPPRICE;
    }
}
