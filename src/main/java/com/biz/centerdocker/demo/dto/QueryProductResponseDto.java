/*
 * One row of a main-library product query result. Every field, including both prices, is held as a
 * String, so callers parse the prices themselves.
 */
package com.biz.centerdocker.demo.dto;

/**
 * 主库商品查询 返回结果体
 */
public class QueryProductResponseDto  {
    /**
     * IMDSC1 and IMLITM match the spellings of the request's i_IMDSC1 and i_IMLITM fields, and the
     * accessors keep the uppercase form, as in getIMDSC1.
     */
    private String IMDSC1;
    private String IMLITM;
    private String pd;
    private String imdsc2; //该字段存储商品标签
    private String price;
    private String hyprice;

    public String getIMDSC1() {
        return IMDSC1;
    }

    public void setIMDSC1(String IMDSC1) {
        this.IMDSC1 = IMDSC1;
    }

    public String getIMLITM() {
        return IMLITM;
    }

    public void setIMLITM(String IMLITM) {
        this.IMLITM = IMLITM;
    }

    public String getPd() {
        return pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getImdsc2() {
        return imdsc2;
    }

    public void setImdsc2(String imdsc2) {
        this.imdsc2 = imdsc2;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHyprice() {
        return hyprice;
    }

    public void setHyprice(String hyprice) {
        this.hyprice = hyprice;
    }
}
