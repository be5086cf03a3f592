/*
 * Holds one invoice row as a plain mutable bean: seven fields with a getter and setter each, no
 * validation and no derived values, so a caller reads back exactly what was last set, including
 * null.
 */
package com.biz.centerdocker.domain.callcenter.order;

import java.math.BigDecimal;

/**
 * 发票数据，POS发票接口返回的一行
 */
public class OrderInvoiceFormPosVo {
    private String invoiceId;
    private String title;
    /**
     * Kept separate from invoiceType; neither field is limited to a set of values here, so both
     * carry whatever text was received.
     */
    private String type;
    private String invoiceType;
    private String content;
    private String comments;
    /**
     * BigDecimal keeps the amount's exact decimal scale instead of binary floating-point rounding.
     */
    private BigDecimal amount;

    public String getInvoiceId() {
        return invoiceId;
    }
    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getInvoiceType() {
        return invoiceType;
    }
    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getComments() {
        return comments;
    }
    public void setComments(String comments) {
        this.comments = comments;
    }
    public BigDecimal getAmount() {
        return amount;
    }
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
