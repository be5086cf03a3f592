package com.biz.oms.parseVo;

import java.math.BigDecimal;

/**
 * Stand-in for the order system's promotion line (not in this repository).
 */
public class PmtDetail {

    private BigDecimal pmt_amount;

    private String pmt_memo;

    public BigDecimal getPmt_amount() {
        return pmt_amount;
    }

    public String getPmt_memo() {
        return pmt_memo;
    }
}
