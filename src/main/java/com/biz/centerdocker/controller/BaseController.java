package com.biz.centerdocker.controller;

import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * controller base, for global exception handle or other common function
 */
public class BaseController {

    /**
     * convert controller execute result to JsonResult type object
     *
     * @param result
     * @param datas
     * @param <T>
     * @return JsonResult
     */
    public <T> JsonResult<T> returnJsonResult(HttpResultStatus result, T datas) {
        return new JsonResult<T>(result, datas);
    }

    /**
     * global Controller exception handle dispose
     *
     * @param exception
     * @param httpServletResponse
     */
    @ExceptionHandler
    public void exceptionExecute(Exception exception, HttpServletResponse httpServletResponse) {
        System.out.println("exception is comming ...");
        PrintWriter pw = null;
        exception.printStackTrace();
        try {
            JsonResult<Object> jsonResult = new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL, exception.getMessage());
            httpServletResponse.setContentType("application/json;charset=UTF-8");
            pw = httpServletResponse.getWriter();
            pw.write(JsonUtils.toJson(jsonResult));
        } catch (IOException e1) {
            /**
             * if writing the response fails, print the stack trace
             */
            e1.printStackTrace();
        } finally {
            IOUtils.closeQuietly(pw);
        }
    }
}
