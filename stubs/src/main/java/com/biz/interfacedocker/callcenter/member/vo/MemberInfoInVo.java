package com.biz.interfacedocker.callcenter.member.vo;

/**
 * Stand-in for the call-center member search (not in this repository): the member's name (mMALPH),
 * mobile (mME58MCNO) and phone (mMPH1); the blank ones do not filter.
 */
public class MemberInfoInVo {

    private String mMALPH;

    private String mME58MCNO;

    private String mMPH1;

    public String getmMALPH() {
        return mMALPH;
    }

    public void setmMALPH(String mMALPH) {
        this.mMALPH = mMALPH;
    }

    public String getmME58MCNO() {
        return mME58MCNO;
    }

    public void setmME58MCNO(String mME58MCNO) {
        this.mME58MCNO = mME58MCNO;
    }

    public String getmMPH1() {
        return mMPH1;
    }

    public void setmMPH1(String mMPH1) {
        this.mMPH1 = mMPH1;
    }
}
