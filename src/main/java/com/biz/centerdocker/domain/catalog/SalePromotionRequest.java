/*
 * A mutable request bean for a sale-promotion query, extending CallCenterBaseReqVo. It holds three
 * optional text fields and two date fields marked required through CheckParam.
 */
package com.biz.centerdocker.domain.catalog;

import com.biz.centerdocker.domain.callcenter.CallCenterBaseReqVo;
import com.biz.commondocker.util.CheckParam;

public class SalePromotionRequest extends CallCenterBaseReqVo {
    private String ITEMID;
    private String NAME;
    private String ItemName;
    /**
     * The dates travel as plain Strings, and this class parses no format. Both fdate and tdate
     * carry isRequired = true, unlike the three fields above them.
     */
    @CheckParam(
            isRequired = true
    )
    private String fdate;
    @CheckParam(
            isRequired = true
    )
    private String tdate;

    public SalePromotionRequest() {
    }

    public String getITEMID() {
        return this.ITEMID;
    }

    public void setITEMID(String iTEMID) {
        this.ITEMID = iTEMID;
    }

    public String getNAME() {
        return this.NAME;
    }

    public void setNAME(String nAME) {
        this.NAME = nAME;
    }

    public String getItemName() {
        return this.ItemName;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public String getFdate() {
        return this.fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getTdate() {
        return this.tdate;
    }

    public void setTdate(String tdate) {
        this.tdate = tdate;
    }
}
