/*
 * Checks through signed requests that the demo handlers answer both under /admin/login and under
 * /api/sap, that the filter refuses an unsigned POST, and that a failing handler is answered with
 * a JSON status of EXECUTE_FAIL.
 */
package com.biz.centerdocker;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

/**
 * The program as it starts: the demo endpoints behind the filter, and BaseController's exception reply.
 */
public class StartTest extends WebTestSupport {

    @Test
    public void demoEndpointsAnswerSignedRequests() {
        assertEquals(JSON.parseObject("{\"key\":\"k\",\"Member\":\"v\"}"), JSON.parseObject(post("/admin/login/demoTest/getMember", "{\"key\":\"k\",\"value\":\"v\"}")));
        assertEquals(JSON.parseObject("{\"key\":\"abc\",\"value\":\"this is Test\"}"), JSON.parseObject(post("/admin/login/demoTest/save", "abc")));
        assertEquals(JSON.parseObject("{\"key\":\"k\",\"Member\":\"v\"}"), JSON.parseObject(post("/api/sap/demoTest/getMember", "{\"key\":\"k\",\"value\":\"v\"}")));
        assertEquals(JSON.parseObject("{\"key\":\"abc\",\"value\":\"this is Test\"}"), JSON.parseObject(post("/api/sap/demoTest/save", "abc")));

        // Same path and body as the signed call just above but unsigned, so the refusal comes from
        // the filter and not from the handler.
        JSONObject refused = JSON.parseObject(request("POST", "/api/sap/demoTest/save", "abc", "application/json", false));
        assertEquals("IDENTIFICATION_EMPTY", refused.getString("status"));
    }

    @Test
    public void handlerThatThrowsAnswersJson() {
        // An empty queryCondition is enough to make this handler fail.
        JSONObject reply = JSON.parseObject(post("/api/store/searchStoreByLatLng", "{\"queryCondition\":{}}"));
        assertEquals("EXECUTE_FAIL", reply.getString("status"));
    }
}
