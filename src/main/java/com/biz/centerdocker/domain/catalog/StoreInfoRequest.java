/*
 * Carries a single optional mcdl01 value as a query input, added to whatever the
 * CallCenterBaseReqVo parent holds; the field has no CheckParam annotation.
 */
package com.biz.centerdocker.domain.catalog;

import com.biz.centerdocker.domain.callcenter.CallCenterBaseReqVo;

public class StoreInfoRequest extends CallCenterBaseReqVo {
    private String mcdl01;

    public StoreInfoRequest() {
    }

    public String getMcdl01() {
        return this.mcdl01;
    }

    public void setMcdl01(String mcdl01) {
        this.mcdl01 = mcdl01;
    }
}
