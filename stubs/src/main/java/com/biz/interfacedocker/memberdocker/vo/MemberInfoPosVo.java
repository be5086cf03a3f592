package com.biz.interfacedocker.memberdocker.vo;

import java.math.BigDecimal;

/**
 * Stand-in for the member system's cash-desk view of a member (not in this repository): balance and
 * available credit of the member's own type.
 */
public class MemberInfoPosVo {

    private Long memberId;

    private String name;

    private String mobile;

    private BigDecimal money;

    private BigDecimal credit;

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getCredit() {
        return credit;
    }

    public void setCredit(BigDecimal credit) {
        this.credit = credit;
    }
}
