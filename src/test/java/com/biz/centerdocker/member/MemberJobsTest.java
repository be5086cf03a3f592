package com.biz.centerdocker.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.biz.centerdocker.WebTestSupport;
import com.biz.interfacedocker.callcenter.member.vo.MemberInfoOutVo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The member jobs of /api/member and the call-center member search, on the member-system stand-in.
 */
public class MemberJobsTest extends WebTestSupport {

    private static final String OK = "EXECUTE_SUCCESS";
    private static final String FAIL = "EXECUTE_FAIL";
    private static final String REFUSED = "PARAMETER_ERROR";

    private static JSONObject call(String api, String... namesAndValues) {
        return JSON.parseObject(postForm("/api/member/" + api, namesAndValues));
    }

    private static JSONObject body(String api, String... namesAndValues) {
        return call(api, namesAndValues).getJSONObject("respBody");
    }

    private static int number(String api, String... namesAndValues) {
        return call(api, namesAndValues).getIntValue("respBody");
    }

    private static JSONArray list(String api, String... namesAndValues) {
        return call(api, namesAndValues).getJSONArray("respBody");
    }

    private static String message(String api, String... namesAndValues) {
        return call(api, namesAndValues).getString("code_msg");
    }

    private static String status(String api, String... namesAndValues) {
        return call(api, namesAndValues).getString("status");
    }

    private static long newMember(String name, String mobile, String... more) {
        JSONObject created = call("createMemberInfo", concat(new String[]{"name", name, "password", "pw-" + name,
                "originalpwd", "o", "channelCode", "web", "mobile", mobile}, more));
        assertEquals(OK, created.getString("status"));
        return created.getLongValue("respBody");
    }

    private static String[] concat(String[] a, String... b) {
        String[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    private static String login(String name, String password) {
        return status("login", "name", name, "password", password, "originalpwd", "o", "channelCode", "web");
    }

    @Test
    public void accountsLogInWithWhatWasLastSet() {
        long id = newMember("wangwu", "13700000001", "trueName", "王五");
        assertEquals(OK, login("wangwu", "pw-wangwu"));
        assertEquals(OK, login("13700000001", "pw-wangwu"));
        assertEquals(FAIL, login("wangwu", "pw-other"));
        assertEquals(FAIL, status("createMemberInfo", "name", "wangwu", "password", "p", "originalpwd", "o", "channelCode", "web"));
        JSONObject refused = call("createMemberInfo", "name", "x1", "password", " ", "originalpwd", "o", "channelCode", "web");
        assertEquals(REFUSED, refused.getString("status"));
        assertEquals("操作失败，password不能为空！", refused.getString("code_msg"));

        assertEquals(OK, status("modidyMemberInfo", "memberId", "" + id, "channelCode", "web", "trueName", "王五五", "sex", "1"));
        JSONObject byId = body("selectMemberById", "memberId", "" + id, "channelCode", "web");
        assertEquals("王五五", byId.getString("trueName"));
        assertNull(byId.get("password"));
        assertEquals(id, body("selectMemberInfo", "name", "wangwu", "channelCode", "cc").getLongValue("memberId"));
        assertEquals("13700000001", body("selectMemberInfoPos", "name", "wangwu").getString("mobile"));

        String[] change = {"memberId", "" + id, "oldOriginalpwd", "o", "newPassword", "pw2", "channelCode", "web"};
        assertEquals(FAIL, status("changeMemberPassword", concat(change, "oldPassword", "bad")));
        assertEquals(OK, status("changeMemberPassword", concat(change, "oldPassword", "pw-wangwu")));
        assertEquals(FAIL, login("wangwu", "pw-wangwu"));
        assertEquals(OK, login("wangwu", "pw2"));
        assertEquals(OK, status("resetMemberPassword", "memberId", "" + id, "password", "pw3", "channelCode", "web"));
        assertEquals(OK, login("wangwu", "pw3"));

        assertEquals(OK, status("changeLoginAccount", "memberId", "" + id, "oldAccount", "wangwu", "newAccount", "zhaoliu", "loginType", "name"));
        assertEquals(OK, login("zhaoliu", "pw3"));
        assertEquals(FAIL, login("wangwu", "pw3"));
        assertEquals(FAIL, status("changeLoginAccount", "memberId", "" + id, "newAccount", "13800000000", "loginType", "mobile"));
        assertEquals(REFUSED, status("changeLoginAccount", "memberId", "" + id, "newAccount", "x2"));
    }

    @Test
    public void addressesKeepOneDefault() {
        String m = "" + newMember("addr-member", "13700000002");
        String[] addr = {"memberId", m, "name", "甲", "mobile", "1", "channelCode", "web"};
        String a = call("createMemberAddress", concat(addr, "addr", "郑州A", "defAddr", "true")).getString("respBody");
        String b = call("createMemberAddress", concat(addr, "addr", "郑州B", "defAddr", "true")).getString("respBody");
        JSONArray all = list("selectMemberAddress", "memberId", m);
        assertEquals(2, all.size());
        assertFalse(all.getJSONObject(0).getBooleanValue("defAddr"));
        assertEquals(b, body("selectMemberDefaultAddress", "memberId", m, "channelCode", "web").getString("addrId"));
        assertEquals(OK, status("setMemberDefaultAddress", "addrId", a));
        assertEquals(a, body("selectMemberDefaultAddress", "memberId", m, "channelCode", "web").getString("addrId"));

        assertEquals(OK, status("modifyMemberAddress", concat(addr, "addrId", a, "addr", "郑州C")));
        JSONObject changed = body("selectMemberAddressById", "addrId", a);
        assertEquals("郑州C", changed.getString("addr"));
        assertTrue(changed.getBooleanValue("defAddr"));
        assertEquals(FAIL, status("modifyMemberAddress", "memberId", "1001", "addrId", a, "name", "甲", "addr", "x", "mobile", "1", "channelCode", "web"));
        assertEquals("操作失败，tel和mobile不能都为空！", message("createMemberAddress", "memberId", m, "name", "甲", "addr", "x", "channelCode", "web"));

        assertEquals(FAIL, status("deleteMemberAddress", "addrId", b, "memberId", "1001"));
        assertEquals(OK, status("deleteMemberAddress", "addrId", b, "memberId", m));
        assertEquals(FAIL, status("selectMemberAddressById", "addrId", b));
        assertEquals(1, list("selectMemberAddress", "memberId", m).size());
    }

    @Test
    public void bankCardsKeepOneDefault() {
        String m = "" + newMember("bank-member", "13700000003");
        String[] card = {"memberId", m, "accountName", "乙", "bankName", "工行", "bodFullName", "工行郑州支行"};
        String one = call("createMemberBank", concat(card, "bankSn", "6222", "isdefault", "true")).getString("respBody");
        String two = call("createMemberBank", concat(card, "bankSn", "6222", "isdefault", "true")).getString("respBody");
        JSONArray cards = list("selectMemberBank", "memberId", m);
        assertFalse(cards.getJSONObject(0).getBooleanValue("isdefault"));
        assertTrue(cards.getJSONObject(1).getBooleanValue("isdefault"));
        assertEquals(one, call("setDefaultMemberBank", "id", one).getString("respBody"));
        assertTrue(list("selectMemberBank", "memberId", m).getJSONObject(0).getBooleanValue("isdefault"));

        assertEquals(OK, status("updateMemberBank", concat(card, "id", two, "bankSn", "6333", "isdefault", "false")));
        assertEquals("6333", list("selectMemberBank", "memberId", m).getJSONObject(1).getString("bankSn"));
        assertEquals("操作失败，isdefault不能为空！", message("createMemberBank", concat(card, "bankSn", "6222")));

        assertEquals(OK, status("deleteMemberBank", "id", two));
        assertEquals(FAIL, status("deleteMemberBank", "id", two));
        assertEquals(1, list("selectMemberBank", "memberId", m).size());
    }

    @Test
    public void creditAndBalanceEditsAreWhatTheNextSelectAnswers() {
        // 李四 (seed): business member, credit line 20000 of type "2"
        JSONObject credit = list("selectMemberCredit", "name", "13900000001", "memberType", "2").getJSONObject(0);
        assertEquals(20000, credit.getIntValue("credit"));
        assertEquals(19500, number("editMemberCredit", "name", "13900000001", "memberType", "2", "credited", "-500"));
        assertEquals(500, list("selectMemberCreditPos", "phone", "13900000001").getJSONObject(0).getIntValue("use_credit"));
        assertEquals(FAIL, status("editMemberCredit", "name", "13900000001", "memberType", "2", "credited", "-19501"));
        assertEquals(19700, number("editMemberCreditPos", "phone", "13900000001", "credited", "200"));
        assertEquals(300, list("selectMemberCredit", "name", "13900000001", "memberType", "2").getJSONObject(0).getIntValue("use_credit"));
        assertEquals(0, list("selectMemberCredit", "name", "13900000001", "memberType", "1").size());
        assertEquals("操作失败，credited不能为空！", message("editMemberCreditPos", "phone", "13900000001"));

        newMember("money-member", "13700000004");
        assertEquals(100, number("editMemberMoney", "name", "money-member", "memberType", "1", "money", "100"));
        assertEquals(100, number("selectMemberMoney", "name", "money-member", "memberType", "1"));
        assertEquals(FAIL, status("editMemberMoney", "name", "money-member", "memberType", "1", "money", "-150"));
        assertEquals(FAIL, status("selectMemberMoney", "name", "money-member", "memberType", "2"));
        assertEquals(70, number("editMemberMoneyPos", "phone", "13700000004", "money", "-30"));
        assertEquals(70, number("selectMemberMoneyPos", "phone", "13700000004"));
        assertEquals(70, number("selectMemberMoney", "name", "money-member", "memberType", "1"));
    }

    @Test
    public void levelPointsAndState() {
        String m = "" + newMember("state-member", "13700000005");
        assertEquals("普通会员", body("findMemberLevel", "memberId", m, "channelCode", "cc").getString("levelName"));
        assertEquals(2, body("findMemberLevel", "memberId", "1001", "channelCode", "cc").getIntValue("levelId"));
        assertEquals(FAIL, status("findMemberLevel", "memberId", "999", "channelCode", "cc"));
        assertEquals(0, body("findMemberPoint", "memberId", m, "channelCode", "cc").getIntValue("point"));

        assertEquals(0, number("selectMemberState", "memberId", m, "channelCode", "cc"));
        String[] state = {"uname", "state-member", "mobile", "13700000005", "channelCode", "cc"};
        assertEquals(FAIL, status("editMemberState", concat(state, "password", "bad")));
        assertEquals(1, number("editMemberState", concat(state, "password", "pw-state-member")));
        assertEquals(1, number("selectMemberState", "memberId", m, "channelCode", "cc"));
        assertEquals(1, number("selectMemberStateByName", "userName", "state-member", "channelCode", "cc"));
        assertEquals("操作失败，mobile不能为空！", message("editMemberState", "uname", "state-member", "password", "p", "channelCode", "cc"));
    }

    @Test
    public void phoneLookupAndNotifications() {
        long id = newMember("phone-member", "13700000006", "tel", "0371-1234567");
        assertEquals(id, body("selectMemberByMultiPhone", "phone", "0371-1234567", "channelCode", "cc").getLongValue("memberId"));
        assertEquals(id, body("selectMemberByMultiPhone", "phone", "13700000006", "channelCode", "cc").getLongValue("memberId"));
        assertEquals(FAIL, status("selectMemberByMultiPhone", "phone", "0371-0000000", "channelCode", "cc"));

        assertEquals(OK, status("notify", "type", "coupon"));
        assertEquals(OK, status("notifyCurrent", "type", "point", "uname", "phone-member", "data", "5"));
        assertEquals(FAIL, status("notifyCurrent", "type", "point", "uname", "nobody", "data", "5"));
        assertEquals("操作失败，data不能为空！", message("notifyCurrent", "type", "point", "uname", "phone-member"));
        assertEquals(OK, status("notifyMultiPhone", "phone", "0371-1234567"));
        assertEquals(FAIL, status("notifyMultiPhone", "phone", "0371-0000000"));
        assertEquals(OK, status("notifyMemberState", "uname", "phone-member"));
        assertEquals(FAIL, status("notifyMemberState", "uname", "nobody"));
    }

    private static List<MemberInfoOutVo> callCenter(String body) {
        JSONObject reply = JSON.parseObject(post("/member/queryMemberInfo", body));
        assertEquals(OK, reply.getString("status"));
        return JSON.parseArray(reply.getString("respBody"), MemberInfoOutVo.class);
    }

    @Test
    public void callCenterSearchMergesProfileAddressesAndCredit() {
        String m = "" + newMember("cc-member", "13700000007", "trueName", "孙七", "tel", "0396-7654321", "sex", "0");
        String[] addr = {"memberId", m, "name", "孙七", "mobile", "1", "channelCode", "web"};
        call("createMemberAddress", concat(addr, "addr", "平舆A", "defAddr", "true"));
        call("createMemberAddress", concat(addr, "addr", "平舆B"));

        List<MemberInfoOutVo> rows = callCenter("{\"mMALPH\":\"孙七\"}");
        assertEquals(1, rows.size());
        MemberInfoOutVo row = rows.get(0);
        assertEquals("13700000007", row.getMME58MCNO());
        assertEquals("13700000007,0396-7654321", row.getCONTACTINFO());
        assertEquals("0396-7654321", row.getMMPH1());
        assertEquals(m, row.getMME58MBNO());
        assertEquals("C端", row.getMME58NMCC());
        assertEquals("女", row.getMMSEX());
        assertEquals("1", row.getMME58MBLV());
        assertEquals("平舆A", row.getMME58HXXDZ());
        assertEquals("平舆A,平舆B", row.getMMADDR());
        assertEquals("0", row.getMME58HUN02());

        MemberInfoOutVo zhang = callCenter("{\"mME58MCNO\":\"13800000000\"}").get(0);
        assertEquals("张三", zhang.getMMALPH());
        assertEquals("3800", zhang.getMME58HUN02());
        assertEquals("5000", zhang.getMMACL());
        assertEquals("W002", zhang.getMCDC());
        assertNotNull(zhang.getMMTRAR());
        MemberInfoOutVo li = callCenter("{\"mMALPH\":\"李四\"}").get(0);
        assertEquals("B端", li.getMME58NMCC());
        assertNull(li.getMMACL());

        assertEquals(0, callCenter("{\"mMALPH\":\"孙七\",\"mME58MCNO\":\"13800000000\"}").size());
        JSONObject refused = JSON.parseObject(post("/member/queryMemberInfo", "{\"mMALPH\":\" \"}"));
        assertEquals(REFUSED, refused.getString("status"));
        assertEquals("缺少必填参数", refused.getString("code_msg"));
    }
}
