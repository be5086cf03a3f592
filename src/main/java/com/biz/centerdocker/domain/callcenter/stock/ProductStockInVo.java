/*
 * A serializable, mutable request bean for a per-item stock query. It adds one field marked
 * required through CheckParam and four optional text fields to the CallCenterBaseReqVo parent's
 * state. Every getter and setter only reads or stores its field.
 */
package com.biz.centerdocker.domain.callcenter.stock;

import com.biz.centerdocker.domain.callcenter.CallCenterBaseReqVo;
import com.biz.commondocker.util.CheckParam;

import java.io.Serializable;

public class ProductStockInVo extends CallCenterBaseReqVo implements Serializable {
    /**
     * A fixed serialVersionUID lets previously serialized instances still be read after
     * recompiling, as long as field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * This is the only field in the class with isRequired = true.
     */
    @CheckParam(
            isRequired = true
    )
    private String i_IMLITM;
    private String i_MMAURST3;
    private String i_sme58hproc;
    private String i_sme58hcity;
    private String i_sme58hpref;

    public ProductStockInVo() {
    }

    public String getI_IMLITM() {
        return this.i_IMLITM;
    }

    public void setI_IMLITM(String i_IMLITM) {
        this.i_IMLITM = i_IMLITM;
    }

    public String getI_MMAURST3() {
        return this.i_MMAURST3;
    }

    public void setI_MMAURST3(String i_MMAURST3) {
        this.i_MMAURST3 = i_MMAURST3;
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
}
