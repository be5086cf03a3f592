package com.biz.interfacedocker.barcode.vo;

/**
 * Stand-in for the barcode system's PDA program version (not in this repository).
 */
public class PdaVersionVo {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
