/*
 * A mutable request bean for a stock query. It adds one field marked required through CheckParam,
 * five optional text filters and a pair of BigDecimal price bounds to whatever the
 * CallCenterBaseReqVo parent holds. No method here validates or transforms a value.
 */
package com.biz.centerdocker.domain.callcenter.stock;

import com.biz.centerdocker.domain.callcenter.CallCenterBaseReqVo;
import com.biz.commondocker.util.CheckParam;

import java.math.BigDecimal;

public class McuStockInVo extends CallCenterBaseReqVo {
    /**
     * This is the only field in the class with isRequired = true; the other six fields carry no
     * CheckParam annotation.
     */
    @CheckParam(
            isRequired = true
    )
    private String i_smmcu;
    private String i_MMAURST3;
    private String i_IMLITM;
    private String i_IMDSC1;
    private String i_prodtype;
    /**
     * Both price bounds are stored exactly as set, null included, and nothing in this class
     * relates one bound to the other.
     */
    private BigDecimal i_minprice;
    private BigDecimal i_maxprice;

    public McuStockInVo() {
    }

    public String getI_smmcu() {
        return this.i_smmcu;
    }

    public void setI_smmcu(String i_smmcu) {
        this.i_smmcu = i_smmcu;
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
