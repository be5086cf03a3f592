/*
 * Holds the filters for a main-library product query and inherits the offset-style paging of
 * BaseRequestDto. Every field except the province and city codes has a default: the string filters
 * start at "1" and both price bounds at -1, so a caller sets only what it filters on.
 */
package com.biz.centerdocker.demo.dto;

import java.math.BigDecimal;

public class QueryProductRequestDto extends BaseRequestDto {
//    sme58hproc, 省符合
//    sme58hcity, 市符合
//    sme58hpref, 优惠符合  1代表全部商品，0代表促销商品
//    MMAURST3,   暂时默认值为1
//    IMLITM,  该编号必须为10位数。PLU直接传，SKU需要补足为10位

    private String i_sme58hproc;
    /**
     * Unlike the other fields, province and city start as null and stay null until set.
     */
    private String i_sme58hcity;
    /**
     * Per the note above, "1" selects all goods and "0" only promotional goods.
     */
    private String i_sme58hpref = "1";
    private String i_MMAURST3 = "1";
    /**
     * The note above requires a 10-digit item number, with SKUs padded to 10. Nothing here pads or
     * checks the length, so the caller must supply it that way.
     */
    private String i_IMLITM = "1";
    private String i_IMDSC1 = "1";
    private String i_prodtype = "1";
    /**
     * new BigDecimal(-1) is exactly -1 with scale 0, so both bounds are non-null unless a setter
     * passes null.
     */
    private BigDecimal i_minprice = new BigDecimal(-1);
    private BigDecimal i_maxprice = new BigDecimal(-1);

    public String getI_sme58hproc() {
        return i_sme58hproc;
    }

    public void setI_sme58hproc(String i_sme58hproc) {
        this.i_sme58hproc = i_sme58hproc;
    }

    public String getI_sme58hcity() {
        return i_sme58hcity;
    }

    public void setI_sme58hcity(String i_sme58hcity) {
        this.i_sme58hcity = i_sme58hcity;
    }

    public String getI_sme58hpref() {
        return i_sme58hpref;
    }

    public void setI_sme58hpref(String i_sme58hpref) {
        this.i_sme58hpref = i_sme58hpref;
    }

    public String getI_MMAURST3() {
        return i_MMAURST3;
    }

    public void setI_MMAURST3(String i_MMAURST3) {
        this.i_MMAURST3 = i_MMAURST3;
    }

    public String getI_IMLITM() {
        return i_IMLITM;
    }

    public void setI_IMLITM(String i_IMLITM) {
        this.i_IMLITM = i_IMLITM;
    }

    public String getI_IMDSC1() {
        return i_IMDSC1;
    }

    public void setI_IMDSC1(String i_IMDSC1) {
        this.i_IMDSC1 = i_IMDSC1;
    }

    public String getI_prodtype() {
        return i_prodtype;
    }

    public void setI_prodtype(String i_prodtype) {
        this.i_prodtype = i_prodtype;
    }

    public BigDecimal getI_minprice() {
        return i_minprice;
    }

    public void setI_minprice(BigDecimal i_minprice) {
        this.i_minprice = i_minprice;
    }

    public BigDecimal getI_maxprice() {
        return i_maxprice;
    }

    public void setI_maxprice(BigDecimal i_maxprice) {
        this.i_maxprice = i_maxprice;
    }
}
