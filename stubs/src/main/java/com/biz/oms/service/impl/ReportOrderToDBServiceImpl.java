package com.biz.oms.service.impl;

import com.biz.oms.parseVo.reportVo.OrderReport;
import com.biz.oms.service.ReportOrderToDBService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Stand-in for the order system's store reports of orders (not in this repository): kept with the order.
 */
@Service("reportOrderToDBServiceImpl")
public class ReportOrderToDBServiceImpl implements ReportOrderToDBService {

    @Resource(name = "omsOrderStore")
    private OmsOrderStore omsOrderStore;

    @Override
    public Boolean orderExists(OrderReport orderReport) {
        return omsOrderStore.get(orderReport.getOrderBn()) != null;
    }

    @Override
    public Boolean saveReportOrder(OrderReport orderReport) {
        OmsOrder order = omsOrderStore.get(orderReport.getOrderBn());
        return order != null && order.getReports().add(orderReport);
    }
}
