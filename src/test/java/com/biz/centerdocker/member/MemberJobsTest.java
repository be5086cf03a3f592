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

    /** every call names the channel and the original password, which most jobs require */
    private static JSONObject call(String api, String... namesAndValues) {
        String[] all = concat(namesAndValues, "channelCode", "cc", "originalpwd", "o");
        return JSON.parseObject(postForm("/api/member/" + api, all));
    }

    private static String status(String api, String... namesAndValues) {
        return call(api, namesAndValues).getString("status");
    }

    private static String value(String api, String... namesAndValues) {
        return call(api, namesAndValues).getString("respBody");
    }

    private static JSONObject body(String api, String... namesAndValues) {
        return call(api, namesAndValues).getJSONObject("respBody");
    }

    private static JSONArray list(String api, String... namesAndValues) {
        return call(api, namesAndValues).getJSONArray("respBody");
    }

    private static String newMember(String name, String mobile, String... more) {
        JSONObject created = call("createMemberInfo", concat(new String[]{"name", name, "password", "pw-" + name, "mobile", mobile}, more));
        assertEquals(OK, created.getString("status"));
        return created.getString("respBody");
    }

    private static String[] concat(String[] a, String... b) {
        String[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    private static String login(String name, String password) {
        return status("login", "name", name, "password", password);
    }

    @Test
    public void accountsLogInWithWhatWasLastSet() {
        String id = newMember("wangwu", "13700000001");
        assertEquals(OK, login("13700000001", "pw-wangwu"));
        assertEquals(FAIL, login("wangwu", "pw-other"));
        assertEquals(FAIL, status("createMemberInfo", "name", "wangwu", "password", "p"));
        assertEquals("操作失败，password不能为空！", call("createMemberInfo", "name", "x1", "password", " ").getString("code_msg"));

        assertEquals(OK, status("modidyMemberInfo", "memberId", id, "trueName", "王五"));
        JSONObject byId = body("selectMemberById", "memberId", id);
        assertEquals("王五", byId.getString("trueName"));
        assertNull(byId.get("password"));
        assertEquals(id, body("selectMemberInfo", "name", "wangwu").getString("memberId"));
        assertEquals("13700000001", body("selectMemberInfoPos", "name", "wangwu").getString("mobile"));

        String[] change = {"memberId", id, "oldOriginalpwd", "o", "newPassword", "pw2"};
        assertEquals(FAIL, status("changeMemberPassword", concat(change, "oldPassword", "bad")));
        assertEquals(OK, status("changeMemberPassword", concat(change, "oldPassword", "pw-wangwu")));
        assertEquals(OK, login("wangwu", "pw2"));
        assertEquals(OK, status("resetMemberPassword", "memberId", id, "password", "pw3"));
        assertEquals(OK, status("changeLoginAccount", "memberId", id, "oldAccount", "wangwu", "newAccount", "zhaoliu", "loginType", "name"));
        assertEquals(OK, login("zhaoliu", "pw3"));
        assertEquals(FAIL, login("wangwu", "pw3"));
        assertEquals(FAIL, status("changeLoginAccount", "memberId", id, "newAccount", "13800000000", "loginType", "mobile"));
    }

    @Test
    public void addressesKeepOneDefault() {
        String m = newMember("addr-member", "13700000002");
        String[] addr = {"memberId", m, "name", "甲", "mobile", "1"};
        String a = value("createMemberAddress", concat(addr, "addr", "郑州A", "defAddr", "true"));
        String b = value("createMemberAddress", concat(addr, "addr", "郑州B", "defAddr", "true"));
        assertFalse(list("selectMemberAddress", "memberId", m).getJSONObject(0).getBooleanValue("defAddr"));
        assertEquals(b, body("selectMemberDefaultAddress", "memberId", m).getString("addrId"));
        assertEquals(OK, status("setMemberDefaultAddress", "addrId", a));

        assertEquals(OK, status("modifyMemberAddress", concat(addr, "addrId", a, "addr", "郑州C")));
        JSONObject changed = body("selectMemberDefaultAddress", "memberId", m);
        assertEquals("郑州C", changed.getString("addr"));
        assertEquals(FAIL, status("modifyMemberAddress", "memberId", "1001", "addrId", a, "name", "甲", "addr", "x", "mobile", "1"));

        assertEquals(OK, status("deleteMemberAddress", "addrId", b, "memberId", m));
        assertEquals(FAIL, status("selectMemberAddressById", "addrId", b));
    }

    @Test
    public void bankCardsKeepOneDefault() {
        String m = newMember("bank-member", "13700000003");
        String[] card = {"memberId", m, "accountName", "乙", "bankName", "工行", "bodFullName", "工行郑州支行", "isdefault", "true"};
        String one = value("createMemberBank", concat(card, "bankSn", "6222"));
        String two = value("createMemberBank", concat(card, "bankSn", "6222"));
        assertFalse(list("selectMemberBank", "memberId", m).getJSONObject(0).getBooleanValue("isdefault"));
        assertEquals(one, value("setDefaultMemberBank", "id", one));
        assertTrue(list("selectMemberBank", "memberId", m).getJSONObject(0).getBooleanValue("isdefault"));

        assertEquals(OK, status("updateMemberBank", concat(card, "id", two, "bankSn", "6333")));
        assertEquals("6333", list("selectMemberBank", "memberId", m).getJSONObject(1).getString("bankSn"));
        assertEquals(OK, status("deleteMemberBank", "id", two));
        assertEquals(FAIL, status("deleteMemberBank", "id", two));
    }

    @Test
    public void creditAndBalanceEditsAreWhatTheNextSelectAnswers() {
        // 李四 (seed): business member, credit line 20000 of type "2"
        String[] li = {"name", "13900000001", "memberType", "2"};
        assertEquals("19500", value("editMemberCredit", concat(li, "credited", "-500")));
        assertEquals(500, list("selectMemberCreditPos", "phone", "13900000001").getJSONObject(0).getIntValue("use_credit"));
        assertEquals(FAIL, status("editMemberCredit", concat(li, "credited", "-19501")));
        assertEquals("19700", value("editMemberCreditPos", "phone", "13900000001", "credited", "200"));
        assertEquals(0, list("selectMemberCredit", "name", "13900000001", "memberType", "1").size());

        newMember("money-member", "13700000004");
        String[] account = {"name", "money-member", "memberType", "1"};
        assertEquals("100", value("editMemberMoney", concat(account, "money", "100")));
        assertEquals("100", value("selectMemberMoney", account));
        assertEquals(FAIL, status("editMemberMoney", concat(account, "money", "-150")));
        assertEquals("70", value("editMemberMoneyPos", "phone", "13700000004", "money", "-30"));
        assertEquals("70", value("selectMemberMoneyPos", "phone", "13700000004"));
    }

    @Test
    public void levelPointsAndState() {
        String m = newMember("state-member", "13700000005");
        assertEquals("普通会员", body("findMemberLevel", "memberId", m).getString("levelName"));
        assertEquals(FAIL, status("findMemberLevel", "memberId", "999"));
        assertEquals("0", body("findMemberPoint", "memberId", m).getString("point"));
        assertEquals("0", value("selectMemberState", "memberId", m));

        String[] state = {"uname", "state-member", "mobile", "13700000005"};
        assertEquals(FAIL, status("editMemberState", concat(state, "password", "bad")));
        assertEquals("1", value("editMemberState", concat(state, "password", "pw-state-member")));
        assertEquals("1", value("selectMemberStateByName", "userName", "state-member"));
    }

    @Test
    public void phoneLookupAndNotifications() {
        String id = newMember("phone-member", "13700000006", "tel", "0371-1234567");
        assertEquals(id, body("selectMemberByMultiPhone", "phone", "0371-1234567").getString("memberId"));
        assertEquals(FAIL, status("selectMemberByMultiPhone", "phone", "0371-0000000"));

        assertEquals(OK, status("notify", "type", "coupon"));
        assertEquals(OK, status("notifyCurrent", "type", "point", "uname", "phone-member", "data", "5"));
        assertEquals(FAIL, status("notifyCurrent", "type", "point", "uname", "nobody", "data", "5"));
        assertEquals(OK, status("notifyMultiPhone", "phone", "13700000006"));
        assertEquals(OK, status("notifyMemberState", "uname", "phone-member"));
    }

    private static List<MemberInfoOutVo> callCenter(String body) {
        JSONObject reply = JSON.parseObject(post("/member/queryMemberInfo", body));
        assertEquals(OK, reply.getString("status"));
        return JSON.parseArray(reply.getString("respBody"), MemberInfoOutVo.class);
    }

    @Test
    public void callCenterSearchMergesProfileAddressesAndCredit() {
        String m = newMember("cc-member", "13700000007", "trueName", "孙七", "tel", "0396-7654321", "sex", "0");
        String[] addr = {"memberId", m, "name", "孙七", "mobile", "1"};
        call("createMemberAddress", concat(addr, "addr", "平舆A", "defAddr", "true"));
        call("createMemberAddress", concat(addr, "addr", "平舆B"));

        List<MemberInfoOutVo> rows = callCenter("{\"mMALPH\":\"孙七\"}");
        assertEquals(1, rows.size());
        MemberInfoOutVo row = rows.get(0);
        assertEquals("13700000007,0396-7654321", row.getCONTACTINFO());
        assertEquals("0396-7654321", row.getMMPH1());
        assertEquals("C端", row.getMME58NMCC());
        assertEquals("女", row.getMMSEX());
        assertEquals("平舆A", row.getMME58HXXDZ());
        assertEquals("平舆A,平舆B", row.getMMADDR());
        assertEquals("0", row.getMME58HUN02());

        MemberInfoOutVo zhang = callCenter("{\"mME58MCNO\":\"13800000000\"}").get(0);
        assertEquals("张三", zhang.getMMALPH());
        assertEquals("3800", zhang.getMME58HUN02());
        assertNotNull(zhang.getMMTRAR());
        MemberInfoOutVo li = callCenter("{\"mMALPH\":\"李四\"}").get(0);
        assertEquals("B端", li.getMME58NMCC());
        assertNull(li.getMMACL());

        assertEquals(0, callCenter("{\"mMALPH\":\"孙七\",\"mME58MCNO\":\"13800000000\"}").size());
        JSONObject refused = JSON.parseObject(post("/member/queryMemberInfo", "{\"mMALPH\":\" \"}"));
        assertEquals("缺少必填参数", refused.getString("code_msg"));
    }
}
