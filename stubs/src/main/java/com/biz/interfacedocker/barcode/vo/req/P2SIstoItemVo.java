package com.biz.interfacedocker.barcode.vo.req;

/**
 * Stand-in for the barcode system's shipment line (not in this repository).
 */
public class P2SIstoItemVo {

    private String matnr;
    private Integer boxNum;

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public Integer getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(Integer boxNum) {
        this.boxNum = boxNum;
    }
}
