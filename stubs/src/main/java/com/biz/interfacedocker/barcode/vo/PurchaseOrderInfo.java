package com.biz.interfacedocker.barcode.vo;

/**
 * Stand-in for the barcode system's QR code of a purchase order line (not in this repository).
 */
public class PurchaseOrderInfo {

    private String qrCode;
    private String boxCode;
    private String matnr;
    private String batchNo;
    private String werks;
    private String lineNo;
    private int status;
    private String purchaseNo;
    private String vendSn;
    private String jobn;

    public PurchaseOrderInfo() {
    }

    public PurchaseOrderInfo(String qrCode, String boxCode, String matnr, String batchNo, String werks, String lineNo,
            int status) {
        this.qrCode = qrCode;
        this.boxCode = boxCode;
        this.matnr = matnr;
        this.batchNo = batchNo;
        this.werks = werks;
        this.lineNo = lineNo;
        this.status = status;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public String getLineNo() {
        return lineNo;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    public String getVendSn() {
        return vendSn;
    }

    public void setVendSn(String vendSn) {
        this.vendSn = vendSn;
    }

    public String getJobn() {
        return jobn;
    }

    public void setJobn(String jobn) {
        this.jobn = jobn;
    }
}
