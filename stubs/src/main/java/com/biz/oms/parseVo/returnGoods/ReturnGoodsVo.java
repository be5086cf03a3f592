package com.biz.oms.parseVo.returnGoods;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the order system's return order (not in this repository).
 */
public class ReturnGoodsVo {

    private String returnGoodsBn;

    private String orderBn;

    private String orderSource;

    private String platformSource;

    private String shopBn;

    private String storeNo;

    private String applyStatus;

    private Date applyTime;

    private Date createtime;

    private String operatorName;

    private BigDecimal orderTotalAmount;

    private BigDecimal orderCostAmount;

    private BigDecimal orderPmtOrder;

    private BigDecimal returnAmount;

    private List<ReturnProductInfoVo> returnProductInfos;

    public String getReturnGoodsBn() {
        return returnGoodsBn;
    }

    public String getOrderBn() {
        return orderBn;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getPlatformSource() {
        return platformSource;
    }

    public String getShopBn() {
        return shopBn;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public BigDecimal getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public BigDecimal getOrderCostAmount() {
        return orderCostAmount;
    }

    public BigDecimal getOrderPmtOrder() {
        return orderPmtOrder;
    }

    public BigDecimal getReturnAmount() {
        return returnAmount;
    }

    public List<ReturnProductInfoVo> getReturnProductInfos() {
        return returnProductInfos;
    }
}
