package com.biz.oms.parseVo;

import java.util.Date;

/**
 * Stand-in for the order system's order logistics (not in this repository).
 */
public class OrderLogisticsVo {

    private String orderBn;

    private String deliveryBn;

    private String shopBn;

    private String deliveryType;

    private String logisticBn;

    private String logisticCompany;

    private String logisticStatus;

    private String operatorName;

    private Date dealTime;

    public String getOrderBn() {
        return orderBn;
    }

    public String getDeliveryBn() {
        return deliveryBn;
    }

    public String getShopBn() {
        return shopBn;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getLogisticBn() {
        return logisticBn;
    }

    public String getLogisticCompany() {
        return logisticCompany;
    }

    public String getLogisticStatus() {
        return logisticStatus;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public Date getDealTime() {
        return dealTime;
    }
}
