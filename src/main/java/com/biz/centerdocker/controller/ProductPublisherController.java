/*
 * Demo endpoints under /admin/login/demoTest that echo request input back as small string maps,
 * which @ResponseBody serializes into the response. searchKey also logs each request header with
 * the authorization value masked, getMember copies two body entries, and saveKey echoes the raw
 * body. Exceptions not caught here fall to BaseController's handler.
 */
package com.biz.centerdocker.controller;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 演示测试接口
 */
@Controller("ProductPublisherController")
@RequestMapping("/admin/login")
public class ProductPublisherController extends BaseController {

    @RequestMapping(value = "/demoTest/search", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, String> searchKey(HttpServletRequest request, String key) {
        // key is bound from the request parameter of that name; when the parameter is absent it is
        // null and the map holds a null value.
        Map<String, String> tempMap = new HashMap<String, String>();
        Enumeration<String> en = request.getHeaderNames();

        // 不输出认证头的值
        System.err.println(request.getHeader("authorization") != null ? "******" : null);

        // Each header is printed as name, four dots, then its value, except that a header named
        // authorization in any letter case prints "******" instead, e.g.
        // "Authorization....******".
        while (en.hasMoreElements()) {
            String string = en.nextElement();
            System.out.println(string + "...." + ("authorization".equalsIgnoreCase(string) ? "******" : request.getHeader(string)));
        }

        tempMap.put("key", key);
        tempMap.put("value", "this is Test");
        return tempMap;
    }

    @RequestMapping(value = "/demoTest/getMember", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, String> getMember(@RequestBody Map<String, String> reqBody) {
        Map<String, String> tempMap = new HashMap<String, String>();
        try {
            // Absent body entries give null values rather than errors, e.g. {"key":"a"} returns
            // key=a and Member=null.
            tempMap.put("key", reqBody.get("key"));
            tempMap.put("Member", reqBody.get("value"));

            return tempMap;
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only if copying throws; the map is then returned with this extra entry
            // instead of the exception reaching BaseController's handler.
            tempMap.put("codde", "invat--s");
            return tempMap;
        }

    }

    @RequestMapping(value = "/demoTest/save", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, String> saveKey(@RequestBody String key) {
        Map<String, String> tempMap = new HashMap<String, String>();
        tempMap.put("key", key);
        tempMap.put("value", "this is Test");
        return tempMap;
    }

}
