/*
 * Carries one distribution record of an order for the call-center response as seven String fields.
 * Each field is set and read only through its own getter and setter pair, with no checks or
 * conversion in between.
 */
package com.biz.centerdocker.domain.callcenter.order;

public class OrderDistributingRespVo {

    private String chdoco;

    private String CHE58HUS22;        //分销类型

    private String CHE58HTLID;        //订单号

    /**
     * The ratio is kept as text, so nothing here parses it or checks its range.
     */
    private String DLNXTR;        //返佣比例信息

    private String CHNMCU;        //分销员或渠道id

    private String CHNMCU_name;        //分销员或渠道

    private String dtime;        //物流处理时间

    public String getChdoco() {
        return chdoco;
    }

    public void setChdoco(String chdoco) {
        this.chdoco = chdoco;
    }

    public String getCHE58HUS22() {
        return CHE58HUS22;
    }

    public void setCHE58HUS22(String cHE58HUS22) {
        // The parameter differs from the field only in case, and Java is case-sensitive, so this
        // bare assignment writes the field without needing this.
        CHE58HUS22 = cHE58HUS22;
    }

    public String getCHE58HTLID() {
        return CHE58HTLID;
    }

    public void setCHE58HTLID(String cHE58HTLID) {
        CHE58HTLID = cHE58HTLID;
    }

    public String getDLNXTR() {
        return DLNXTR;
    }

    public void setDLNXTR(String dLNXTR) {
        DLNXTR = dLNXTR;
    }

    public String getCHNMCU() {
        return CHNMCU;
    }

    public void setCHNMCU(String cHNMCU) {
        CHNMCU = cHNMCU;
    }

    public String getCHNMCU_name() {
        return CHNMCU_name;
    }

    public void setCHNMCU_name(String cHNMCU_name) {
        CHNMCU_name = cHNMCU_name;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

}
