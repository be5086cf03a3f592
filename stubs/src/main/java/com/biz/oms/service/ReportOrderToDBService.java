package com.biz.oms.service;

import com.biz.oms.parseVo.reportVo.OrderReport;

/**
 * Stand-in for the order system's store reports of orders (not in this repository).
 */
public interface ReportOrderToDBService {

    Boolean orderExists(OrderReport orderReport);

    Boolean saveReportOrder(OrderReport orderReport);
}
