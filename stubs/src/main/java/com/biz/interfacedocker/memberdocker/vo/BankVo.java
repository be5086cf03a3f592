/*
 * Bean of plain getters and setters for a member's bank card; isdefault is a Boolean that may be
 * null.
 */
package com.biz.interfacedocker.memberdocker.vo;

/**
 * Stand-in for the member system's bank card (not in this repository): one default (isdefault) per member.
 */
public class BankVo {

    private Long id;

    private Long memberId;

    private String accountName;

    private String bankName;

    private String bodFullName;

    private String bankSn;

    private Boolean isdefault;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBodFullName() {
        return bodFullName;
    }

    public void setBodFullName(String bodFullName) {
        this.bodFullName = bodFullName;
    }

    public String getBankSn() {
        return bankSn;
    }

    public void setBankSn(String bankSn) {
        this.bankSn = bankSn;
    }

    public Boolean getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(Boolean isdefault) {
        this.isdefault = isdefault;
    }
}
