/*
 * Carries one promotion as thirteen plain properties, each with a getter and setter and no checks.
 * It converts nothing itself, so begindate and enddate hold whichever of the two date forms was
 * last set, and prices and quantities pass through unchanged.
 */
package com.biz.centerdocker.domain.catalog;

import java.math.BigDecimal;

/**
 * One promotion of the promotion server, as ProductController.salePromotion reads and answers it;
 * begindate and enddate come as yyyyMMdd and go out as yyyy-MM-dd.
 */
public class SalePromotionResponse {
    /**
     * A String rather than a date type, so the same field can hold the eight-digit yyyyMMdd form
     * before conversion and the dashed yyyy-MM-dd form after; enddate works the same way.
     */
    private String begindate;
    private String enddate;
    private String branchid;
    private String itemid;
    private String itemname;
    /**
     * Integer rather than int, so an absent limit stays null instead of becoming 0; readers must
     * test for null before unboxing, as with overalllimitqty and thresholdqty.
     */
    private Integer limitqty;
    private Integer overalllimitqty;
    private String promotionflagname;
    /**
     * Prices are BigDecimal so they keep their exact decimal value; the class computes no
     * difference between promotionprice and referreatailprice.
     */
    private BigDecimal promotionprice;
    private BigDecimal referreatailprice;
    /**
     * sheetid and sheetname are kept side by side, and no link between them is checked.
     */
    private String sheetid;
    private String sheetname;
    private Integer thresholdqty;

    public String getBegindate() {
        return this.begindate;
    }

    public void setBegindate(String begindate) {
        this.begindate = begindate;
    }

    public String getEnddate() {
        return this.enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getBranchid() {
        return this.branchid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public String getItemid() {
        return this.itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemname() {
        return this.itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public Integer getLimitqty() {
        return this.limitqty;
    }

    public void setLimitqty(Integer limitqty) {
        this.limitqty = limitqty;
    }

    public Integer getOveralllimitqty() {
        return this.overalllimitqty;
    }

    public void setOveralllimitqty(Integer overalllimitqty) {
        this.overalllimitqty = overalllimitqty;
    }

    public String getPromotionflagname() {
        return this.promotionflagname;
    }

    public void setPromotionflagname(String promotionflagname) {
        this.promotionflagname = promotionflagname;
    }

    public BigDecimal getPromotionprice() {
        return this.promotionprice;
    }

    public void setPromotionprice(BigDecimal promotionprice) {
        this.promotionprice = promotionprice;
    }

    public BigDecimal getReferreatailprice() {
        return this.referreatailprice;
    }

    public void setReferreatailprice(BigDecimal referreatailprice) {
        this.referreatailprice = referreatailprice;
    }

    public String getSheetid() {
        return this.sheetid;
    }

    public void setSheetid(String sheetid) {
        this.sheetid = sheetid;
    }

    public String getSheetname() {
        return this.sheetname;
    }

    public void setSheetname(String sheetname) {
        this.sheetname = sheetname;
    }

    public Integer getThresholdqty() {
        return this.thresholdqty;
    }

    public void setThresholdqty(Integer thresholdqty) {
        this.thresholdqty = thresholdqty;
    }
}
