/*
 * Holds the invoice details of an order as six String fields behind plain getters and setters, and
 * nothing here validates or converts them.
 */
package com.biz.centerdocker.domain.callcenter.order;

public class OrderInvoiceRespVo {
    private String chdoco;		//发票id
    private String CHE58HINTL;	//发票抬头
    private String CHE58HINTY;
    private String CHE58HUF07;	//收件人手机号
    private String IHDSC1;		//发票编号
    /**
     * Kept as a String, so a check against the codes in the comment must compare text, and a value
     * outside them is stored as is.
     */
    private String CHE58MBWC;	//发票状态(0代表可开票1已经开票)
    
    public String getChdoco() {
        return chdoco;
    }
    public void setChdoco(String chdoco) {
        this.chdoco = chdoco;
    }
    public String getCHE58HINTL() {
        return CHE58HINTL;
    }
    public void setCHE58HINTL(String cHE58HINTL) {
        CHE58HINTL = cHE58HINTL;
    }
    public String getCHE58HINTY() {
        return CHE58HINTY;
    }
    public void setCHE58HINTY(String cHE58HINTY) {
        CHE58HINTY = cHE58HINTY;
    }
    public String getCHE58HUF07() {
        return CHE58HUF07;
    }
    public void setCHE58HUF07(String cHE58HUF07) {
        CHE58HUF07 = cHE58HUF07;
    }
    public String getIHDSC1() {
        return IHDSC1;
    }
    public void setIHDSC1(String iHDSC1) {
        IHDSC1 = iHDSC1;
    }
    public String getCHE58MBWC() {
        return CHE58MBWC;
    }
    public void setCHE58MBWC(String cHE58MBWC) {
        // Java is case-sensitive, so the parameter with a lowercase first letter does not shadow
        // the field, and the field is what gets assigned.
        CHE58MBWC = cHE58MBWC;
    }

}
