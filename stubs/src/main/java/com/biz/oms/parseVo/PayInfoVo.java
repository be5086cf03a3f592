package com.biz.oms.parseVo;

import java.math.BigDecimal;

/**
 * Stand-in for the order system's payment part (not in this repository); a value that
 * no order job reads is taken by its setter and not kept.
 */
public class PayInfoVo {

    private String pay_app_id;

    private String pay_app_bn;

    private BigDecimal paymentAmount;

    public String getPay_app_id() {
        return pay_app_id;
    }

    public void setPay_app_id(String pay_app_id) {
        this.pay_app_id = pay_app_id;
    }

    public String getPay_app_bn() {
        return pay_app_bn;
    }

    public void setPay_app_bn(String pay_app_bn) {
        this.pay_app_bn = pay_app_bn;
    }

    public void setPayAcountInfo(String payAcountInfo) {
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
