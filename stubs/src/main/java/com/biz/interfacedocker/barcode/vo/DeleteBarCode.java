package com.biz.interfacedocker.barcode.vo;

import java.util.List;

/**
 * Stand-in for the barcode system's QR code delete request (not in this repository).
 */
public class DeleteBarCode {

    //供应商编号
    private String vendSn;
    //要删除的二维码号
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
