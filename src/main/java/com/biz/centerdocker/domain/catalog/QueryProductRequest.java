/*
 * A mutable request bean of product-query filters, extending CallCenterBaseReqVo. Its nine fields
 * repeat, with the same names and types, every field of ProductStockInVo and every field of
 * McuStockInVo except i_smmcu. None of them carries a CheckParam annotation, so no field is marked
 * required here. Each getter and setter only reads or stores its field.
 */
package com.biz.centerdocker.domain.catalog;

import com.biz.centerdocker.domain.callcenter.CallCenterBaseReqVo;

import java.math.BigDecimal;

public class QueryProductRequest extends CallCenterBaseReqVo {
    /**
     * These three fields are Strings here, whereas StoreInfoResponse exposes fields with the same
     * base names as Number, so copying one into the other needs an explicit conversion.
     */
    private String i_sme58hproc;
    private String i_sme58hcity;
    private String i_sme58hpref;
    private String i_MMAURST3;
    private String i_IMLITM;
    private String i_IMDSC1;
    private String i_prodtype;
    /**
     * The price bounds are stored as given, null included, and nothing in this class relates them
     * to each other.
     */
    private BigDecimal i_minprice;
    private BigDecimal i_maxprice;

    public QueryProductRequest() {
    }

    public String getI_sme58hproc() {
        return this.i_sme58hproc;
    }

    public void setI_sme58hproc(String i_sme58hproc) {
        this.i_sme58hproc = i_sme58hproc;
    }

    public String getI_sme58hcity() {
        return this.i_sme58hcity;
    }

    public void setI_sme58hcity(String i_sme58hcity) {
        this.i_sme58hcity = i_sme58hcity;
    }

    public String getI_sme58hpref() {
        return this.i_sme58hpref;
    }

    public void setI_sme58hpref(String i_sme58hpref) {
        this.i_sme58hpref = i_sme58hpref;
    }

    public String getI_MMAURST3() {
        return this.i_MMAURST3;
    }

    public void setI_MMAURST3(String i_MMAURST3) {
        this.i_MMAURST3 = i_MMAURST3;
    }

    public String getI_IMLITM() {
        return this.i_IMLITM;
    }

    public void setI_IMLITM(String i_IMLITM) {
        this.i_IMLITM = i_IMLITM;
    }

    public String getI_IMDSC1() {
        return this.i_IMDSC1;
    }

    public void setI_IMDSC1(String i_IMDSC1) {
        this.i_IMDSC1 = i_IMDSC1;
    }

    public String getI_prodtype() {
        return this.i_prodtype;
    }

    public void setI_prodtype(String i_prodtype) {
        this.i_prodtype = i_prodtype;
    }

    public BigDecimal getI_minprice() {
        return this.i_minprice;
    }

    public void setI_minprice(BigDecimal i_minprice) {
        this.i_minprice = i_minprice;
    }

    public BigDecimal getI_maxprice() {
        return this.i_maxprice;
    }

    public void setI_maxprice(BigDecimal i_maxprice) {
        this.i_maxprice = i_maxprice;
    }
}
