package com.biz.centerdocker.domain.callcenter.order;

import java.math.BigDecimal;

/**
 * 发票数据，POS发票接口返回的一行
 */
public class OrderInvoiceFormPosVo {
    private String invoiceId;       //发票id(订单号)
    private String title;           //发票抬头
    private String type;            //开票类型
    private String invoiceType;     //开票方式
    private String content;         //发票内容
    private String comments;        //备注
    private BigDecimal amount;      //金额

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
