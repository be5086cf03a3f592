package com.biz.interfacedocker.barcode.vo.req;

/**
 * Stand-in for the barcode system's shipment line (not in this repository): a product and its number of boxes.
 */
public class P2SIstoItemVo {

    //商品编号
    private String matnr;
    //箱数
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
