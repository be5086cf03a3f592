package com.biz.interfacedocker.middledocker.vo;

/**
 * Stand-in for the middle-db product (com.biz.interfacedocker, not in this repository).
 */
public class ProductInfoMiddleDbVo {

    private String MATNR;

    private String MAKTX;

    private String GROES;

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

    public String getGROES() {
        return GROES;
    }

    public void setGROES(String GROES) {
        this.GROES = GROES;
    }
}
