/*
 * Holds one product result row as a mutable bean. It has the text and price fields of the stock
 * result beans, but not mcdl01 or astore.
 */
package com.biz.centerdocker.domain.catalog;

import java.math.BigDecimal;

public class QueryProductResponse {
    private String IMDSC1;
    private String IMLITM;
    private String pd;
    private String imdsc2;
    /**
     * Price may be null; compare it with compareTo rather than equals, which also weighs scale.
     */
    private BigDecimal price;
    private BigDecimal hyprice;

    public QueryProductResponse() {
    }

    /**
     * The accessor suffix IMDSC1 starts with two capitals, so JavaBeans introspection keeps it
     * unchanged as the property name, which matches the field.
     */
    public String getIMDSC1() {
        return this.IMDSC1;
    }

    public void setIMDSC1(String iMDSC1) {
        this.IMDSC1 = iMDSC1;
    }

    public String getIMLITM() {
        return this.IMLITM;
    }

    public void setIMLITM(String iMLITM) {
        this.IMLITM = iMLITM;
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
}
