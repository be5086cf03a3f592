/*
 * Mirrors one order row as twenty-eight String fields, each with a getter and a setter that store
 * and return the value unchanged. Dates, times, statuses and codes all stay text. No parsing,
 * formatting or range checks happen here, so any such work must happen in the code that fills or
 * reads the object.
 */
package com.biz.centerdocker.domain.callcenter.order;

/**
 * Main order record returned to the call center.
 */
public class OrderMainInfoRespVo {
    private String CHDOCO;           //订单id
    private String CHE58HUS12;       //分销员或渠道
    private String CHE58SAN8;        //购买人编码
    /**
     * The order date and time sit in separate fields, so a caller that needs one moment must join
     * CHTRDJ and CHE58HUD01 itself.
     */
    private String CHTRDJ;           //下单日期
    private String CHE58HUD01;       //下单时间
    private String CHNMCU;           //公司名
    private String CHE58HAN8M;       //二级分销员id
    /**
     * The name and the code of the ordering organisation are held apart. Nothing here keeps them
     * in step, so setting one leaves the other as it was.
     */
    private String CHE58HOCA_name;   //下单机构
    private String CHE58HOCA;        //下单机构编号
    /**
     * Status is text, so checks on it compare strings, and any value is accepted.
     */
    private String CHE58MBWC;        //订单状态
    private String DOE58PT;          //支付方式
    private String CHE58HSSPF;       //支付通道
    private String DOE58HRSD;        //送货时间
    private String DOE58HMN;         //离店日期
    private String DOE58HRNO;        //房间号
    private String CHE58ADRESS;      //服务地址
    private String CHE58MPST;        //用户微信公众号openid
    /**
     * MME58MCNO is the one field without a comment, and it is set and read like the rest.
     */
    private String MME58MCNO;
    private String MMALPH;           //下单人姓名
    private String MMPH1;            //下单人电话
    /**
     * This and the personal fields around it are plain Strings with no masking, so whatever is set
     * is exactly what the getter hands back.
     */
    private String MME58MBMB;        //身份证号
    private String MME58HMAIL;       //下单人邮箱账号
    private String CHE58HOS;         //有效期
    private String CHUSER;           //下单人id
    private String CHCOMITLVL;       //订单优先级
    private String CHE58HSHM;        //订单缺货
    /**
     * SINGLENAME and PROCESS_STATUS break the prefix pattern of the fields above but are handled
     * the same way.
     */
    private String SINGLENAME;       //商家单号
    private String PROCESS_STATUS;   //退货退款状态

    public String getCHDOCO() {
        return CHDOCO;
    }
    public void setCHDOCO(String cHDOCO) {
        // Java is case-sensitive, so the parameter cHDOCO is a different name from the field
        // CHDOCO, and the bare assignment writes the field. Every setter below uses this pattern.
        CHDOCO = cHDOCO;
    }
    public String getCHE58HUS12() {
        return CHE58HUS12;
    }
    public void setCHE58HUS12(String cHE58HUS12) {
        CHE58HUS12 = cHE58HUS12;
    }
    public String getCHE58SAN8() {
        return CHE58SAN8;
    }
    public void setCHE58SAN8(String cHE58SAN8) {
        CHE58SAN8 = cHE58SAN8;
    }
    public String getCHTRDJ() {
        return CHTRDJ;
    }
    public void setCHTRDJ(String cHTRDJ) {
        CHTRDJ = cHTRDJ;
    }
    public String getCHE58HUD01() {
        return CHE58HUD01;
    }
    public void setCHE58HUD01(String cHE58HUD01) {
        CHE58HUD01 = cHE58HUD01;
    }
    public String getCHNMCU() {
        return CHNMCU;
    }
    public void setCHNMCU(String cHNMCU) {
        CHNMCU = cHNMCU;
    }
    public String getCHE58HAN8M() {
        return CHE58HAN8M;
    }
    public void setCHE58HAN8M(String cHE58HAN8M) {
        CHE58HAN8M = cHE58HAN8M;
    }
    /**
     * The getter name keeps the field's underscore, so under JavaBeans naming the property is
     * CHE58HOCA_name as written.
     */
    public String getCHE58HOCA_name() {
        return CHE58HOCA_name;
    }
    public void setCHE58HOCA_name(String cHE58HOCA_name) {
        CHE58HOCA_name = cHE58HOCA_name;
    }
    public String getCHE58HOCA() {
        return CHE58HOCA;
    }
    public void setCHE58HOCA(String cHE58HOCA) {
        CHE58HOCA = cHE58HOCA;
    }
    public String getCHE58MBWC() {
        return CHE58MBWC;
    }
    public void setCHE58MBWC(String cHE58MBWC) {
        CHE58MBWC = cHE58MBWC;
    }
    public String getDOE58PT() {
        return DOE58PT;
    }
    public void setDOE58PT(String dOE58PT) {
        DOE58PT = dOE58PT;
    }
    public String getCHE58HSSPF() {
        return CHE58HSSPF;
    }
    public void setCHE58HSSPF(String cHE58HSSPF) {
        CHE58HSSPF = cHE58HSSPF;
    }
    public String getDOE58HRSD() {
        return DOE58HRSD;
    }
    public void setDOE58HRSD(String dOE58HRSD) {
        DOE58HRSD = dOE58HRSD;
    }
    public String getDOE58HMN() {
        return DOE58HMN;
    }
    public void setDOE58HMN(String dOE58HMN) {
        DOE58HMN = dOE58HMN;
    }
    public String getDOE58HRNO() {
        return DOE58HRNO;
    }
    public void setDOE58HRNO(String dOE58HRNO) {
        DOE58HRNO = dOE58HRNO;
    }
    public String getCHE58ADRESS() {
        return CHE58ADRESS;
    }
    public void setCHE58ADRESS(String cHE58ADRESS) {
        CHE58ADRESS = cHE58ADRESS;
    }
    public String getCHE58MPST() {
        return CHE58MPST;
    }
    public void setCHE58MPST(String cHE58MPST) {
        CHE58MPST = cHE58MPST;
    }
    public String getMME58MCNO() {
        return MME58MCNO;
    }
    public void setMME58MCNO(String mME58MCNO) {
        MME58MCNO = mME58MCNO;
    }
    public String getMMALPH() {
        return MMALPH;
    }
    public void setMMALPH(String mMALPH) {
        MMALPH = mMALPH;
    }
    public String getMMPH1() {
        return MMPH1;
    }
    public void setMMPH1(String mMPH1) {
        MMPH1 = mMPH1;
    }
    public String getMME58MBMB() {
        return MME58MBMB;
    }
    public void setMME58MBMB(String mME58MBMB) {
        MME58MBMB = mME58MBMB;
    }
    public String getMME58HMAIL() {
        return MME58HMAIL;
    }
    public void setMME58HMAIL(String mME58HMAIL) {
        MME58HMAIL = mME58HMAIL;
    }
    public String getCHE58HOS() {
        return CHE58HOS;
    }
    public void setCHE58HOS(String cHE58HOS) {
        CHE58HOS = cHE58HOS;
    }
    public String getCHUSER() {
        return CHUSER;
    }
    public void setCHUSER(String cHUSER) {
        CHUSER = cHUSER;
    }
    public String getCHCOMITLVL() {
        return CHCOMITLVL;
    }
    public void setCHCOMITLVL(String cHCOMITLVL) {
        CHCOMITLVL = cHCOMITLVL;
    }
    public String getCHE58HSHM() {
        return CHE58HSHM;
    }
    public void setCHE58HSHM(String cHE58HSHM) {
        CHE58HSHM = cHE58HSHM;
    }
    public String getSINGLENAME() {
        return SINGLENAME;
    }
    public void setSINGLENAME(String sINGLENAME) {
        SINGLENAME = sINGLENAME;
    }
    /**
     * Like every field here it has no default value, so it reads as null until its setter is
     * called.
     */
    public String getPROCESS_STATUS() {
        return PROCESS_STATUS;
    }
    public void setPROCESS_STATUS(String pROCESS_STATUS) {
        PROCESS_STATUS = pROCESS_STATUS;
    }
}
