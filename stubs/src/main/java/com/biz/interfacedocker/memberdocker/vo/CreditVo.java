package com.biz.interfacedocker.memberdocker.vo;

import java.math.BigDecimal;

/**
 * Stand-in for the member system's credit account (not in this repository): account_date is the next
 * repayment day in epoch seconds.
 */
public class CreditVo {

    private BigDecimal credit;

    private BigDecimal use_credit;

    private Long account_date;

    private String in_store;

    public BigDecimal getCredit() {
        return credit;
    }

    public void setCredit(BigDecimal credit) {
        this.credit = credit;
    }

    public BigDecimal getUse_credit() {
        return use_credit;
    }

    public void setUse_credit(BigDecimal use_credit) {
        this.use_credit = use_credit;
    }

    public Long getAccount_date() {
        return account_date;
    }

    public void setAccount_date(Long account_date) {
        this.account_date = account_date;
    }

    public String getIn_store() {
        return in_store;
    }

    public void setIn_store(String in_store) {
        this.in_store = in_store;
    }
}
