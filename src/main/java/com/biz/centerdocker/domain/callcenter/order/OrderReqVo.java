/*
 * Carries the single order key for a request, with CheckParam marking i_chdoco as required.
 */
package com.biz.centerdocker.domain.callcenter.order;

import com.biz.commondocker.util.CheckParam;

public class OrderReqVo {

    @CheckParam(isRequired = true)
    private String i_chdoco;

    public String getI_chdoco() {
        return i_chdoco;
    }

    public void setI_chdoco(String i_chdoco) {
        this.i_chdoco = i_chdoco;
    }

}
