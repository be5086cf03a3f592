package com.biz.oms.parseVo.returnGoods;

import java.util.Date;

/**
 * Stand-in for the order system's return order status (not in this repository).
 */
public class ReturnGoodsStatusVo {

    private String orderBn;

    private String returnGoodsBn;

    private String status;

    private String shopBn;

    private String operatorName;

    private Date operatorTime;

    public String getOrderBn() {
        return orderBn;
    }

    public String getReturnGoodsBn() {
        return returnGoodsBn;
    }

    public String getStatus() {
        return status;
    }

    public String getShopBn() {
        return shopBn;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Date getOperatorTime() {
        return operatorTime;
    }
}
