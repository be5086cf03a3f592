package com.biz.interfacedocker.common.util;

import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the back ends' reply helpers (com.biz.interfacedocker, not in this repository).
 */
public final class ServiceUtil {

    private ServiceUtil() {
    }

    public static <T> JsonResult<T> returnSuccess(T data) {
        return new JsonResult<T>(HttpResultStatus.EXECUTE_SUCCESS, data);
    }

    /**
     * a page of rows: the rows, pageNo from 1, pageSize, total the number of all rows and totalPage (0: worked
     * out from total and pageSize)
     */
    public static JsonResult<Map<String, Object>> returnSuccessWithPage(Object rows, Integer pageNo, Integer pageSize,
            long total, int totalPage) {
        if (totalPage <= 0 && pageSize != null && pageSize > 0) {
            totalPage = (int) ((total + pageSize - 1) / pageSize);
        }
        Map<String, Object> page = new LinkedHashMap<String, Object>();
        page.put("rows", rows);
        page.put("pageNo", pageNo);
        page.put("pageSize", pageSize);
        page.put("total", total);
        page.put("totalPage", totalPage);
        return returnSuccess(page);
    }

    public static <T> JsonResult<T> returnParamError(String msg) {
        return returnStatus(HttpResultStatus.PARAMETER_ERROR, msg);
    }

    public static <T> JsonResult<T> returnSystemError(String msg) {
        return returnStatus(HttpResultStatus.SYSTEM_ERROR, msg);
    }

    private static <T> JsonResult<T> returnStatus(HttpResultStatus status, String msg) {
        JsonResult<T> jsonResult = new JsonResult<T>(status);
        jsonResult.setCode_msg(msg);
        return jsonResult;
    }
}
