package com.biz.interfacedocker.barcode.vo;

/**
 * Stand-in for the barcode system's box barcode (not in this repository): one box of a shipment.
 */
public class BcInfoVo {

    //箱码
    private String bcNo;
    //发货单号
    private String stoNo;
    //配载单号
    private String stowageNo;
    //收货门店
    private String werks;
    //商品编号
    private String matnr;
    //来源: WMS 或 SAP(供应商补货)
    private String source;

    public String getBcNo() {
        return bcNo;
    }

    public void setBcNo(String bcNo) {
        this.bcNo = bcNo;
    }

    public String getStoNo() {
        return stoNo;
    }

    public void setStoNo(String stoNo) {
        this.stoNo = stoNo;
    }

    public String getStowageNo() {
        return stowageNo;
    }

    public void setStowageNo(String stowageNo) {
        this.stowageNo = stowageNo;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
