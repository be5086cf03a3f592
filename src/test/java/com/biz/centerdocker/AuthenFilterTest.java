/*
 * Checks the signing filter over HTTP: a signed GET reaches the demo search handler, while
 * requests that miss a part of the sign, or carry a wrong, secretless, stale or unparsable one,
 * are answered with a status and message instead.
 */
package com.biz.centerdocker;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.biz.commondocker.util.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * filter/AuthenFilter as web.xml mounts it: sign = MD5("shopBn" + shopBn + "timestamp" + timestamp + sign.secret).
 */
public class AuthenFilterTest extends WebTestSupport {

    private static final String SEARCH = "/admin/login/demoTest/search?key=a";

    /**
     * Gives the current time shifted by offsetMillis in the filter's format, so a negative offset
     * makes a stale timestamp.
     */
    private static String now(long offsetMillis) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    /**
     * Sends with signed set to false, so only the query given here reaches the filter.
     */
    private static JSONObject unsigned(String pathAndQuery) {
        return JSON.parseObject(request("GET", pathAndQuery, null, null, false));
    }

    @Test
    public void signedRequestPassesToTheChain() {
        assertEquals(JSON.parseObject("{\"key\":\"a\",\"value\":\"this is Test\"}"), JSON.parseObject(get(SEARCH)));
    }

    @Test
    public void missingPartOfTheSignIsRefused() {
        String timestamp = now(0);
        String withoutSign = SEARCH + "&shopBn=cc&timestamp=" + timestamp;
        // Cuts shopBn out of a full signed query, so timestamp and sign are present and only the
        // shop is missing.
        String withoutShop = SEARCH + "&" + signQuery("cc", timestamp).replace("shopBn=cc&", "");
        for (String pathAndQuery : new String[] {SEARCH, withoutSign, withoutShop}) {
            JSONObject reply = unsigned(pathAndQuery);
            assertEquals("IDENTIFICATION_EMPTY", reply.getString("status"));
            assertEquals("认证信息不能为空!", reply.getString("respBody"));
        }
    }

    @Test
    public void wrongStaleOrMalformedSignIsRefused() {
        String timestamp = now(0);
        // The sign was made for cc but the query names yysh, so the MD5 the filter computes
        // differs.
        JSONObject wrongSign = unsigned(SEARCH + "&" + signQuery("cc", timestamp).replace("shopBn=cc", "shopBn=yysh"));
        assertEquals("IDENTIFICATION_MISMATCHING", wrongSign.getString("status"));
        assertEquals("sign 签名不匹配", wrongSign.getString("respBody"));
        // The same fields are hashed without sign.secret, giving a well-formed sign that still
        // fails.
        String withoutSecret = "shopBn=cc&timestamp=" + timestamp + "&sign=" + Md5Util.GetMD5Code("shopBncctimestamp" + timestamp);
        assertEquals("sign 签名不匹配", unsigned(SEARCH + "&" + withoutSecret).getString("respBody"));

        // A timestamp six minutes old is refused and one four minutes old passes, so the filter's
        // age limit lies between the two.
        assertEquals("sign过期", unsigned(SEARCH + "&" + signQuery("cc", now(-6 * 60 * 1000L))).getString("respBody"));
        assertEquals("this is Test", unsigned(SEARCH + "&" + signQuery("cc", now(-4 * 60 * 1000L))).getString("value"));
        assertEquals("时间格式错误", unsigned(SEARCH + "&" + signQuery("cc", "2026-12-1x")).getString("respBody"));
    }

    @Test
    public void whiteListedUriPassesUnsigned() {
        assertEquals("oms", request("GET", "/api/url/getToken?state=1", null, null, false));
        // The ;p= parameter puts the white-listed prefix inside the raw URI, yet a sign is still
        // required.
        assertEquals("认证信息不能为空!", unsigned("/admin/login/demoTest/search;p=/api/url/?key=a").getString("respBody"));
    }
}
