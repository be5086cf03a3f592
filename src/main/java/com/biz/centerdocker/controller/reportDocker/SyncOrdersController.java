/*
 * Receives order report-backs as a JSON POST to /sync/report/order. It checks the required fields
 * and asks the report service whether the order exists, then saves the report through that same
 * service. The reply is a string map: {"message":"ok"} on success, or a field-to-error map when
 * any check fails. If checking or saving throws, the reply carries the exception text under
 * "message".
 */
package com.biz.centerdocker.controller.reportDocker;

import com.biz.oms.parseVo.reportVo.OrderReport;
import com.biz.oms.service.ReportOrderToDBService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Regex: 同步回传订单
 */
@Controller("syncOrdersController")
@RequestMapping("/sync/report")
public class SyncOrdersController {

    /**
     * Injected by bean name, and used twice: for the existence lookup in mandatoryChecking and for
     * the final save.
     */
    @Resource(name = "reportOrderToDBServiceImpl")
    ReportOrderToDBService reportOrderToDBService;


    @ResponseBody
    @RequestMapping(value = "/order", method = RequestMethod.POST)
    public Map<String,String> receiveReportOrder(@RequestBody OrderReport orderReport) {
        // Starts as success and is overwritten only in the catch block.
        Map<String, String> map = new HashMap<>();
        map.put("message", "ok");
        try {
            Map<String, String> errorMap = mandatoryChecking(orderReport);
            if (!errorMap.isEmpty()) {
                // The error map has no "message" key, only field keys such as orderBn or storeNo,
                // and the save is skipped.
                return errorMap;
            }
            reportOrderToDBService.saveReportOrder(orderReport);
        } catch (Exception e) {
            e.printStackTrace();
            // toString gives the exception class name plus its message, which replaces "ok".
            map.put("message",e.toString());
        }
        return map;
    }




    /**
     * @Regex: 回传订单 必填项检查
     */
    private Map<String, String> mandatoryChecking(OrderReport orderReport) throws Exception {
        // Every check runs, so all failing fields are reported together rather than only the
        // first. Each field key holds at most one message.
        Map<String, String> errorMap = new HashMap<>();
        //订单编号
        if (StringUtils.isEmpty(orderReport.getOrderBn())) {
            errorMap.put("orderBn", "不能为空!");
        }
        if (!StringUtils.isEmpty(orderReport.getOrderBn())) {
            System.out.println(StringUtils.isEmpty(orderReport.getOrderSource()));
            // The lookup runs only when orderBn is present, and before orderSource is checked, so
            // it can run with an empty source. Comparing with false unboxes the result, so a null
            // return throws NullPointerException, which receiveReportOrder turns into the message
            // text.
            Boolean exists = reportOrderToDBService.orderExists(orderReport);
            if (exists == false) {
                errorMap.put("orderBn", "该订单中台不存在!");
            }
        }
        //订单来源
        if (StringUtils.isEmpty(orderReport.getOrderSource())) {
            errorMap.put("orderSource", "不能为空!");
        }
        //回传时间
        if (StringUtils.isEmpty(orderReport.getReportTime())) {
            errorMap.put("reportTime","不能为空!");
        }
        //回传店面编号
        if (StringUtils.isEmpty(orderReport.getStoreNo())) {
            errorMap.put("storeNo","不能为空!");
        }
        //回传店面名称
        if (!StringUtils.isNotEmpty(orderReport.getStoreName())) {
            errorMap.put("storeName","不能为空!");
        }
        //回传类型
        if (!StringUtils.isNotEmpty(orderReport.getReportType())) {
            errorMap.put("reportType","不能为空!");
        }
        return errorMap;
    }
}
