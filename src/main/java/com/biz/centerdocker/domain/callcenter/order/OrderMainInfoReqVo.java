/*
 * Bundles the request values for a main-order query on top of whatever CallCenterBaseReqVo holds,
 * and every field declared here starts as null. It can be built in one step with the
 * eleven-argument constructor, or built empty and filled through setters. Both paths end in the
 * same state. Two values are typed Number and the rest String, and none of them is checked or
 * converted here.
 */
package com.biz.centerdocker.domain.callcenter.order;

import com.biz.centerdocker.domain.callcenter.CallCenterBaseReqVo;

public class OrderMainInfoReqVo extends CallCenterBaseReqVo{
    private String i_chdoco;       
    private String i_DOE58HRNO;       
    private String i_MMPH1;
    /**
     * Declared as Number, so any subtype such as Integer, Long or BigDecimal fits. Readers call a
     * method like longValue to use it, and it may be null.
     */
    private Number i_eoan8;
    /**
     * The min and max bounds are Strings. Nothing here parses them or checks that min is not above max.
     */
    private String i_CHE58HUD01_min;
    private String i_CHE58HUD01_max;
    private String i_CHNMCU;
    private String i_che58han8m;
    /**
     * Also a Number, with the same handling as i_eoan8.
     */
    private Number i_CHE1PSN;
    private String i_che58hus12;
    private String i_CHE58HOCA;
    
    
    /**
     * Takes the values by position. Nine parameters are Strings, so swapping two neighbours, such
     * as the min and max bounds, still compiles and silently fills the wrong fields.
     */
    public OrderMainInfoReqVo(String i_chdoco, String i_DOE58HRNO, String i_MMPH1, Number i_eoan8,
            String i_CHE58HUD01_min, String i_CHE58HUD01_max, String i_CHNMCU, String i_che58han8m,
            Number i_CHE1PSN, String i_che58hus12, String i_CHE58HOCA) {
        // Runs the base class's no-argument constructor before these assignments.
        super();
        this.i_chdoco = i_chdoco;
        this.i_DOE58HRNO = i_DOE58HRNO;
        this.i_MMPH1 = i_MMPH1;
        this.i_eoan8 = i_eoan8;
        this.i_CHE58HUD01_min = i_CHE58HUD01_min;
        this.i_CHE58HUD01_max = i_CHE58HUD01_max;
        this.i_CHNMCU = i_CHNMCU;
        this.i_che58han8m = i_che58han8m;
        this.i_CHE1PSN = i_CHE1PSN;
        this.i_che58hus12 = i_che58hus12;
        this.i_CHE58HOCA = i_CHE58HOCA;
    }

    /**
     * Leaves every field declared here null, ready to be filled through the setters.
     */
    public OrderMainInfoReqVo() {
        super();
    }
    public String getI_chdoco() {
        return i_chdoco;
    }
    public void setI_chdoco(String i_chdoco) {
        this.i_chdoco = i_chdoco;
    }
    public String getI_DOE58HRNO() {
        return i_DOE58HRNO;
    }
    public void setI_DOE58HRNO(String i_DOE58HRNO) {
        this.i_DOE58HRNO = i_DOE58HRNO;
    }
    public String getI_MMPH1() {
        return i_MMPH1;
    }
    public void setI_MMPH1(String i_MMPH1) {
        this.i_MMPH1 = i_MMPH1;
    }
    public Number getI_eoan8() {
        return i_eoan8;
    }
    public void setI_eoan8(Number i_eoan8) {
        this.i_eoan8 = i_eoan8;
    }
    public String getI_CHE58HUD01_min() {
        return i_CHE58HUD01_min;
    }
    public void setI_CHE58HUD01_min(String i_CHE58HUD01_min) {
        this.i_CHE58HUD01_min = i_CHE58HUD01_min;
    }
    
    public String getI_CHE58HUD01_max() {
        return i_CHE58HUD01_max;
    }
    public void setI_CHE58HUD01_max(String i_CHE58HUD01_max) {
        this.i_CHE58HUD01_max = i_CHE58HUD01_max;
    }
    public String getI_CHNMCU() {
        return i_CHNMCU;
    }
    public void setI_CHNMCU(String i_CHNMCU) {
        this.i_CHNMCU = i_CHNMCU;
    }
    public String getI_che58han8m() {
        return i_che58han8m;
    }
    public void setI_che58han8m(String i_che58han8m) {
        this.i_che58han8m = i_che58han8m;
    }
    public Number getI_CHE1PSN() {
        return i_CHE1PSN;
    }
    public void setI_CHE1PSN(Number i_CHE1PSN) {
        this.i_CHE1PSN = i_CHE1PSN;
    }
    public String getI_che58hus12() {
        return i_che58hus12;
    }
    public void setI_che58hus12(String i_che58hus12) {
        this.i_che58hus12 = i_che58hus12;
    }
    public String getI_CHE58HOCA() {
        return i_CHE58HOCA;
    }
    public void setI_CHE58HOCA(String i_CHE58HOCA) {
        this.i_CHE58HOCA = i_CHE58HOCA;
    }
    
}
