package com.biz.interfacedocker.barcode.vo.req;

/**
 * Stand-in for the barcode system's Bd_info record as SAP sends it (not in this repository).
 */
public class Sapgyl2sgsReqVo {

    private String bdNo;
    private String werks;
    private String matnr;
    private String status;

    public String getBdNo() {
        return bdNo;
    }

    public void setBdNo(String bdNo) {
        this.bdNo = bdNo;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
