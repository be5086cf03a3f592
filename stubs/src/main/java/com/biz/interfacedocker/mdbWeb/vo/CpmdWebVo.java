package com.biz.interfacedocker.mdbWeb.vo;

/**
 * Stand-in for the master-data product (com.biz.interfacedocker, not in this repository): code, name, big and
 * small class, spec, origin and the time it was last changed (yyyy-MM-dd HH:mm:ss).
 */
public class CpmdWebVo {

    private String MATNR;

    private String MAKTX;

    private String ZZTYPE;

    private String ZZSUBTYPE;

    private String GROES;

    private String ZZCOUNTRY;

    private String UPDATETIME;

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

    public String getZZTYPE() {
        return ZZTYPE;
    }

    public void setZZTYPE(String ZZTYPE) {
        this.ZZTYPE = ZZTYPE;
    }

    public String getZZSUBTYPE() {
        return ZZSUBTYPE;
    }

    public void setZZSUBTYPE(String ZZSUBTYPE) {
        this.ZZSUBTYPE = ZZSUBTYPE;
    }

    public String getGROES() {
        return GROES;
    }

    public void setGROES(String GROES) {
        this.GROES = GROES;
    }

    public String getZZCOUNTRY() {
        return ZZCOUNTRY;
    }

    public void setZZCOUNTRY(String ZZCOUNTRY) {
        this.ZZCOUNTRY = ZZCOUNTRY;
    }

    public String getUPDATETIME() {
        return UPDATETIME;
    }

    public void setUPDATETIME(String UPDATETIME) {
        this.UPDATETIME = UPDATETIME;
    }
}
