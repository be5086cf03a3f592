package com.biz.interfacedocker.barcode.vo;

import java.util.List;

/**
 * Stand-in for the barcode system's QR code delete request (not in this repository).
 */
public class DeleteBarCode {

    private String vendSn;
    private List<String> codeList;

    public String getVendSn() {
        return vendSn;
    }

    public void setVendSn(String vendSn) {
        this.vendSn = vendSn;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }
}
