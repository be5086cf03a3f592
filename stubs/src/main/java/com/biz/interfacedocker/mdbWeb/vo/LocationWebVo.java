package com.biz.interfacedocker.mdbWeb.vo;

/**
 * Stand-in for the master-data location (com.biz.interfacedocker, not in this repository): a province has
 * REGION only, a city REGION and CITYC, an area all three codes.
 */
public class LocationWebVo {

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
