package com.biz.interfacedocker.callcenter.order.vo;

/**
 * Stand-in for the call-center order system's product row of an order (not in this repository).
 */
public class OrderDetailRespVo {

    private String chdoco;
    private String IMLITM;
    private String IMDSC1;
    private Double che58uprc;
    private String chfgy;
    private String imdsc2;
    private String imuom1;
    private Integer chuorg;
    private Double che58aexp;

    public String getChdoco() {
        return chdoco;
    }

    public void setChdoco(String chdoco) {
        this.chdoco = chdoco;
    }

    public String getIMLITM() {
        return IMLITM;
    }

    public void setIMLITM(String iMLITM) {
        this.IMLITM = iMLITM;
    }

    public String getIMDSC1() {
        return IMDSC1;
    }

    public void setIMDSC1(String iMDSC1) {
        this.IMDSC1 = iMDSC1;
    }

    public Double getChe58uprc() {
        return che58uprc;
    }

    public void setChe58uprc(Double che58uprc) {
        this.che58uprc = che58uprc;
    }

    public String getChfgy() {
        return chfgy;
    }

    public void setChfgy(String chfgy) {
        this.chfgy = chfgy;
    }

    public String getImdsc2() {
        return imdsc2;
    }

    public void setImdsc2(String imdsc2) {
        this.imdsc2 = imdsc2;
    }

    public String getImuom1() {
        return imuom1;
    }

    public void setImuom1(String imuom1) {
        this.imuom1 = imuom1;
    }

    public Integer getChuorg() {
        return chuorg;
    }

    public void setChuorg(Integer chuorg) {
        this.chuorg = chuorg;
    }

    public Double getChe58aexp() {
        return che58aexp;
    }

    public void setChe58aexp(Double che58aexp) {
        this.che58aexp = che58aexp;
    }
}
