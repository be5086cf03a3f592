package com.biz.interfacedocker.callcenter.member.vo;

/**
 * Stand-in for the call-center member row (not in this repository), filled by Member4CCController.
 */
public class MemberInfoOutVo {

    private String MMALPH;

    private String MME58MCNO;

    private String CONTACTINFO;

    private String MMPH1;

    private String MME58MBNO;

    private String MME58NMCC;

    private String MMSEX;

    private String MME58MBLV;

    private String MME58MBUP;

    private String MME58HXXDZ;

    private String MMADDR;

    private String MMTRAR;

    private String MME58HUN02;

    private String MMACL;

    private String MCDC;

    public String getMMALPH() {
        return MMALPH;
    }

    public void setMMALPH(String MMALPH) {
        this.MMALPH = MMALPH;
    }

    public String getMME58MCNO() {
        return MME58MCNO;
    }

    public void setMME58MCNO(String MME58MCNO) {
        this.MME58MCNO = MME58MCNO;
    }

    public String getCONTACTINFO() {
        return CONTACTINFO;
    }

    public void setCONTACTINFO(String CONTACTINFO) {
        this.CONTACTINFO = CONTACTINFO;
    }

    public String getMMPH1() {
        return MMPH1;
    }

    public void setMMPH1(String MMPH1) {
        this.MMPH1 = MMPH1;
    }

    public String getMME58MBNO() {
        return MME58MBNO;
    }

    public void setMME58MBNO(String MME58MBNO) {
        this.MME58MBNO = MME58MBNO;
    }

    public String getMME58NMCC() {
        return MME58NMCC;
    }

    public void setMME58NMCC(String MME58NMCC) {
        this.MME58NMCC = MME58NMCC;
    }

    public String getMMSEX() {
        return MMSEX;
    }

    public void setMMSEX(String MMSEX) {
        this.MMSEX = MMSEX;
    }

    public String getMME58MBLV() {
        return MME58MBLV;
    }

    public void setMME58MBLV(String MME58MBLV) {
        this.MME58MBLV = MME58MBLV;
    }

    public String getMME58MBUP() {
        return MME58MBUP;
    }

    public void setMME58MBUP(String MME58MBUP) {
        this.MME58MBUP = MME58MBUP;
    }

    public String getMME58HXXDZ() {
        return MME58HXXDZ;
    }

    public void setMME58HXXDZ(String MME58HXXDZ) {
        this.MME58HXXDZ = MME58HXXDZ;
    }

    public String getMMADDR() {
        return MMADDR;
    }

    public void setMMADDR(String MMADDR) {
        this.MMADDR = MMADDR;
    }

    public String getMMTRAR() {
        return MMTRAR;
    }

    public void setMMTRAR(String MMTRAR) {
        this.MMTRAR = MMTRAR;
    }

    public String getMME58HUN02() {
        return MME58HUN02;
    }

    public void setMME58HUN02(String MME58HUN02) {
        this.MME58HUN02 = MME58HUN02;
    }

    public String getMMACL() {
        return MMACL;
    }

    public void setMMACL(String MMACL) {
        this.MMACL = MMACL;
    }

    public String getMCDC() {
        return MCDC;
    }

    public void setMCDC(String MCDC) {
        this.MCDC = MCDC;
    }
}
