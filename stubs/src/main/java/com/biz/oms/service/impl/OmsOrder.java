package com.biz.oms.service.impl;

import com.biz.interfacedocker.orderdocker.vo.OrderCompletionVo;
import com.biz.oms.parseVo.OrderBaseVo;
import com.biz.oms.parseVo.OrderLogisticsVo;
import com.biz.oms.parseVo.reportVo.OrderReport;
import com.biz.oms.parseVo.returnGoods.ReturnGoodsVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a filed order of the order system (not in this repository): the order as pushed, its status
 * ("single" when filed, then each code written back), its store and what was pushed for it later.
 */
public class OmsOrder {

    private OrderBaseVo order;

    private String status;

    private String storeNo;

    private String storeName;

    private List<OrderLogisticsVo> logistics = new ArrayList<>();

    private List<ReturnGoodsVo> returnGoods = new ArrayList<>();

    private OrderCompletionVo completion;

    private List<OrderReport> reports = new ArrayList<>();

    public OrderBaseVo getOrder() {
        return order;
    }

    public void setOrder(OrderBaseVo order) {
        this.order = order;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<OrderLogisticsVo> getLogistics() {
        return logistics;
    }

    public List<ReturnGoodsVo> getReturnGoods() {
        return returnGoods;
    }

    public OrderCompletionVo getCompletion() {
        return completion;
    }

    public void setCompletion(OrderCompletionVo completion) {
        this.completion = completion;
    }

    public List<OrderReport> getReports() {
        return reports;
    }
}
