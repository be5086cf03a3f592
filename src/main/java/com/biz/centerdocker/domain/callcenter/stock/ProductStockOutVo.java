/*
 * Holds one result row of the item stock query as a mutable bean, with a getter and setter per
 * field that only read or store it. Its fields and types match McuStockOutVo's one for one.
 */
package com.biz.centerdocker.domain.callcenter.stock;

import java.math.BigDecimal;

public class ProductStockOutVo {
    private String mcdl01;
    private String iMDSC1;
    private String iMLITM;
    private String pd;
    private String imdsc2;
    /**
     * Compare prices with compareTo rather than equals, because BigDecimal.equals also weighs
     * scale, so 5.0 and 5.00 count as different.
     */
    private BigDecimal price;
    private BigDecimal hyprice;
    /**
     * Astore is a boxed Long that may be null, and unboxing a null astore into a long throws
     * NullPointerException.
     */
    private Long astore;

    public ProductStockOutVo() {
    }

    public String getMcdl01() {
        return this.mcdl01;
    }

    public void setMcdl01(String mcdl01) {
        this.mcdl01 = mcdl01;
    }

    public String getiMDSC1() {
        return this.iMDSC1;
    }

    public void setiMDSC1(String iMDSC1) {
        this.iMDSC1 = iMDSC1;
    }

    public String getiMLITM() {
        return this.iMLITM;
    }

    public void setiMLITM(String iMLITM) {
        this.iMLITM = iMLITM;
    }

    public String getPd() {
        return this.pd;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public String getImdsc2() {
        return this.imdsc2;
    }

    public void setImdsc2(String imdsc2) {
        this.imdsc2 = imdsc2;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getHyprice() {
        return this.hyprice;
    }

    public void setHyprice(BigDecimal hyprice) {
        this.hyprice = hyprice;
    }

    public Long getAstore() {
        return this.astore;
    }

    public void setAstore(Long astore) {
        this.astore = astore;
    }
}
