package com.biz.interfacedocker.mdb.vo;

/**
 * Stand-in for the location of the older master-data service (com.biz.interfacedocker, not in this
 * repository); same codes as LocationWebVo.
 */
public class LocationVo {

    private String REGION;

    private String CITYC;

    private String TRANSPZONE;

    private String NAME;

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

    public String getTRANSPZONE() {
        return TRANSPZONE;
    }

    public void setTRANSPZONE(String TRANSPZONE) {
        this.TRANSPZONE = TRANSPZONE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
