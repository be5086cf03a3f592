package com.biz.interfacedocker.memberdocker.vo;

import java.math.BigDecimal;

/**
 * Stand-in for the member system's cash-desk view of a member (not in this repository): profile,
 * balance and available credit of the member's own type.
 */
public class MemberInfoPosVo {

    private Long memberId;

    private String name;

    private String mobile;

    private Integer memberLvId;

    private Integer point;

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

    public Integer getMemberLvId() {
        return memberLvId;
    }

    public void setMemberLvId(Integer memberLvId) {
        this.memberLvId = memberLvId;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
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
