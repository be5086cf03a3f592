package com.biz.oms.parseVo;

import java.math.BigDecimal;

/**
 * Stand-in for the order system's shipping part (not in this repository); a value that
 * no order job reads is taken by its setter and not kept.
 */
public class ShippingVo {

    private String shipping_name;

    private Boolean is_cod;

    public void setOrderBn(String orderBn) {
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public Boolean getIs_cod() {
        return is_cod;
    }

    public void setIs_cod(Boolean is_cod) {
        this.is_cod = is_cod;
    }

    public void setIs_protect(Boolean is_protect) {
    }

    public void setCost_protect(BigDecimal cost_protect) {
    }

    public void setCost_shipping(BigDecimal cost_shipping) {
    }
}
