package com.biz.interfacedocker.mdbWeb.vo;

/**
 * Stand-in for the master-data store (com.biz.interfacedocker, not in this repository): SAP and JDE store
 * numbers, name, province, city and zone codes, area class, province company and last change time.
 */
public class SmdWebVo {

    private String WERKS;

    private String JDE_WERKS;

    private String NAME1;

    private String REGION;

    private String CITYC;

    private String LZONE;

    private String ZCLASS;

    private String BUKRS;

    private String UPDATETIME;

    public String getWERKS() {
        return WERKS;
    }

    public void setWERKS(String WERKS) {
        this.WERKS = WERKS;
    }

    public String getJDE_WERKS() {
        return JDE_WERKS;
    }

    public void setJDE_WERKS(String JDE_WERKS) {
        this.JDE_WERKS = JDE_WERKS;
    }

    public String getNAME1() {
        return NAME1;
    }

    public void setNAME1(String NAME1) {
        this.NAME1 = NAME1;
    }

    public String getREGION() {
        return REGION;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    public String getCITYC() {
        return CITYC;
    }

    public void setCITYC(String CITYC) {
        this.CITYC = CITYC;
    }

    public String getLZONE() {
        return LZONE;
    }

    public void setLZONE(String LZONE) {
        this.LZONE = LZONE;
    }

    public String getZCLASS() {
        return ZCLASS;
    }

    public void setZCLASS(String ZCLASS) {
        this.ZCLASS = ZCLASS;
    }

    public String getBUKRS() {
        return BUKRS;
    }

    public void setBUKRS(String BUKRS) {
        this.BUKRS = BUKRS;
    }

    public String getUPDATETIME() {
        return UPDATETIME;
    }

    public void setUPDATETIME(String UPDATETIME) {
        this.UPDATETIME = UPDATETIME;
    }
}
