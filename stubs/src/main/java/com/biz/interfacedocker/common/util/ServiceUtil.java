package com.biz.interfacedocker.common.util;

import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.page.PageInfo;
import com.biz.interfacedocker.common.type.HttpResultStatus;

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
     * a page of rows: pageNo from 1, total the number of all rows, totalPage 0 to work it out
     */
    public static <T> JsonResult<T> returnSuccessWithPage(T data, Integer pageNo, Integer pageSize, long total, int totalPage) {
        JsonResult<T> jsonResult = returnSuccess(data);
        PageInfo<T> pageInfo = new PageInfo<T>();
        pageInfo.setPage(pageNo);
        pageInfo.setShowCount(pageSize);
        pageInfo.setTotalResult((int) total);
        if (totalPage <= 0 && pageSize != null && pageSize > 0) {
            totalPage = (int) ((total + pageSize - 1) / pageSize);
        }
        pageInfo.setTotalPage(totalPage);
        jsonResult.setPageInfo(pageInfo);
        return jsonResult;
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
