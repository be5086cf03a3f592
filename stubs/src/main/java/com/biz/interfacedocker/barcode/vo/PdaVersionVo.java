package com.biz.interfacedocker.barcode.vo;

/**
 * Stand-in for the barcode system's PDA program version (not in this repository).
 */
public class PdaVersionVo {

    //版本号, 如 1.2.0
    private String version;
    //升级程序下载地址
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
