/*
 * Bean of plain getters and setters for a member's address, tied to memberId; defAddr is a Boolean
 * that may be null.
 */
package com.biz.interfacedocker.memberdocker.vo;

/**
 * Stand-in for the member system's delivery address (not in this repository): one default (defAddr) per member.
 */
public class MemberAddressVo {

    private Long addrId;

    private Long memberId;

    private String name;

    private String addr;

    private String tel;

    private String mobile;

    private String channelCode;

    private Boolean defAddr;

    public Long getAddrId() {
        return addrId;
    }

    public void setAddrId(Long addrId) {
        this.addrId = addrId;
    }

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

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Boolean getDefAddr() {
        return defAddr;
    }

    public void setDefAddr(Boolean defAddr) {
        this.defAddr = defAddr;
    }
}
