package com.biz.interfacedocker.mdbWeb.vo;

/**
 * Stand-in for the master-data supplier (com.biz.interfacedocker, not in this repository).
 */
public class SuppliersWebVo {

    private String LIFNR;

    private String NAME1;

    public String getLIFNR() {
        return LIFNR;
    }

    public void setLIFNR(String LIFNR) {
        this.LIFNR = LIFNR;
    }

    public String getNAME1() {
        return NAME1;
    }

    public void setNAME1(String NAME1) {
        this.NAME1 = NAME1;
    }
}
