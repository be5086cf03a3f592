package com.biz.interfacedocker.barcode.vo.req;

import java.util.List;

/**
 * Stand-in for the barcode system's shipment request from WMS (not in this repository).
 */
public class P2SIstoReqVo {

    private String stoNo;
    private String stowageNo;
    private String werks;
    private List<P2SIstoItemVo> items;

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

    public List<P2SIstoItemVo> getItems() {
        return items;
    }

    public void setItems(List<P2SIstoItemVo> items) {
        this.items = items;
    }
}
