/*
 * Exercises the member form endpoints under /api/member by posting name/value pairs, then the
 * call-center member search under /member. call appends channelCode and originalpwd to every
 * request. ok demands EXECUTE_SUCCESS and returns respBody as text, which body and list parse
 * further; fails only demands EXECUTE_FAIL. Most tests first create their own member through
 * newMember with a distinct name and mobile. The credit test edits seed member 13900000001 in
 * place, and the call-center test also reads seed members.
 */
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

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.Test;

/**
 * The member jobs of /api/member and the call-center member search, on the member-system stand-in.
 */
public class MemberJobsTest extends WebTestSupport {

    /** every call names the channel and the original password, which most jobs require */
    private static JSONObject call(String api, String... namesAndValues) {
        // namesAndValues alternates name, value; the fixed channel and password pair goes after
        // the caller's pairs.
        return JSON.parseObject(postForm("/api/member/" + api, concat(namesAndValues, "channelCode", "cc", "originalpwd", "o")));
    }

    private static String ok(String api, String... namesAndValues) {
        JSONObject reply = call(api, namesAndValues);
        assertEquals("EXECUTE_SUCCESS", reply.getString("status"));
        // respBody comes back as raw text, ready for body, list or a direct comparison.
        return reply.getString("respBody");
    }

    private static void fails(String api, String... namesAndValues) {
        assertEquals("EXECUTE_FAIL", call(api, namesAndValues).getString("status"));
    }

    private static JSONObject body(String api, String... namesAndValues) {
        return JSON.parseObject(ok(api, namesAndValues));
    }

    private static JSONArray list(String api, String... namesAndValues) {
        return JSON.parseArray(ok(api, namesAndValues));
    }

    private static String newMember(String name, String mobile, String... more) {
        // The password is always "pw-" plus the name, which the login and state tests depend on;
        // more adds extra fields after the mobile.
        return ok("createMemberInfo", concat(new String[]{"name", name, "password", "pw-" + name, "mobile", mobile}, more));
    }

    private static String[] concat(String[] a, String... b) {
        // ArrayUtils.addAll builds a new array, so shared base arrays such as change, addr and
        // card stay the same between calls.
        return ArrayUtils.addAll(a, b);
    }

    @Test
    public void accountsLogInWithWhatWasLastSet() {
        String id = newMember("wangwu", "13700000001");
        // The mobile is accepted under the name key, and the reply never echoes the password.
        assertNull(body("login", "name", "13700000001", "password", "pw-wangwu").get("password"));
        fails("login", "name", "wangwu", "password", "pw-other");
        // Creating a second member with the same name is refused.
        fails("createMemberInfo", "name", "wangwu", "password", "p");
        // A password that is only a space counts as empty.
        assertEquals("操作失败，password不能为空！", call("createMemberInfo", "name", "x1", "password", " ").getString("code_msg"));

        ok("modidyMemberInfo", "memberId", id, "trueName", "王五");
        assertEquals("王五", body("selectMemberById", "memberId", id).getString("trueName"));
        assertEquals(id, body("selectMemberInfo", "name", "wangwu").getString("memberId"));
        // A new member's balance reads "0".
        assertEquals("0", body("selectMemberInfoPos", "name", "wangwu").getString("money"));

        String[] change = {"memberId", id, "oldOriginalpwd", "o", "newPassword", "pw2"};
        // The wrong old password is refused, so pw-wangwu stays valid for the next call.
        fails("changeMemberPassword", concat(change, "oldPassword", "bad"));
        ok("changeMemberPassword", concat(change, "oldPassword", "pw-wangwu"));
        ok("login", "name", "wangwu", "password", "pw2");
        // A reset needs no old password; it replaces pw2 with pw3.
        ok("resetMemberPassword", "memberId", id, "password", "pw3");
        // After the rename only zhaoliu logs in with pw3; the old name fails below.
        ok("changeLoginAccount", "memberId", id, "oldAccount", "wangwu", "newAccount", "zhaoliu", "loginType", "name");
        ok("login", "name", "zhaoliu", "password", "pw3");
        fails("login", "name", "wangwu", "password", "pw3");
    }

    @Test
    public void addressesKeepOneDefault() {
        String m = newMember("addr-member", "13700000002");
        String[] addr = {"memberId", m, "name", "甲", "mobile", "1"};
        String a = ok("createMemberAddress", concat(addr, "addr", "郑州A", "defAddr", "true"));
        String b = ok("createMemberAddress", concat(addr, "addr", "郑州B", "defAddr", "true"));
        // Creating B as the default clears the flag on the first listed address.
        assertFalse(list("selectMemberAddress", "memberId", m).getJSONObject(0).getBooleanValue("defAddr"));
        assertEquals(b, body("selectMemberDefaultAddress", "memberId", m).getString("addrId"));
        // Moves the default back to a, which the modify and select below rely on.
        ok("setMemberDefaultAddress", "addrId", a);

        ok("modifyMemberAddress", concat(addr, "addrId", a, "addr", "郑州C"));
        // Editing a keeps it the default, so the default address now reads 郑州C.
        assertEquals("郑州C", body("selectMemberDefaultAddress", "memberId", m).getString("addr"));
        // Member 1001 cannot edit an address that belongs to another member.
        fails("modifyMemberAddress", "memberId", "1001", "addrId", a, "name", "甲", "addr", "x", "mobile", "1");

        ok("deleteMemberAddress", "addrId", b, "memberId", m);
        // A deleted address cannot be fetched by id.
        fails("selectMemberAddressById", "addrId", b);
    }

    @Test
    public void bankCardsKeepOneDefault() {
        String m = newMember("bank-member", "13700000003");
        String[] card = {"memberId", m, "accountName", "乙", "bankName", "工行", "bodFullName", "工行郑州支行", "isdefault", "true"};
        String one = ok("createMemberBank", concat(card, "bankSn", "6222"));
        // The same card number can be added twice, giving two ids.
        String two = ok("createMemberBank", concat(card, "bankSn", "6222"));
        assertEquals(one, ok("setDefaultMemberBank", "id", one));
        JSONArray cards = list("selectMemberBank", "memberId", m);
        // Both cards were created as default, but after setDefaultMemberBank only the first keeps
        // the flag.
        assertTrue(cards.getJSONObject(0).getBooleanValue("isdefault"));
        assertFalse(cards.getJSONObject(1).getBooleanValue("isdefault"));

        ok("updateMemberBank", concat(card, "id", two, "bankSn", "6333"));
        assertEquals("6333", list("selectMemberBank", "memberId", m).getJSONObject(1).getString("bankSn"));
        ok("deleteMemberBank", "id", two);
        // Deleting the same card a second time fails.
        fails("deleteMemberBank", "id", two);
    }

    @Test
    public void creditAndBalanceEditsAreWhatTheNextSelectAnswers() {
        // 李四 (seed): business member, credit line 20000 of type "2"
        String[] li = {"name", "13900000001", "memberType", "2"};
        // The seed line of 20000 minus 500 leaves 19500, which is returned as the remaining
        // credit.
        assertEquals("19500", ok("editMemberCredit", concat(li, "credited", "-500")));
        assertEquals(500, list("selectMemberCreditPos", "phone", "13900000001").getJSONObject(0).getIntValue("use_credit"));
        // Taking 19501 would exceed the remaining 19500, so the call fails and the balance stays
        // unchanged.
        fails("editMemberCredit", concat(li, "credited", "-19501"));
        // A positive amount gives credit back: 19500 + 200 = 19700.
        assertEquals("19700", ok("editMemberCreditPos", "phone", "13900000001", "credited", "200"));
        // The credit lives under member type 2, so asking with type 1 finds no rows.
        assertEquals(0, list("selectMemberCredit", "name", "13900000001", "memberType", "1").size());

        newMember("money-member", "13700000004");
        String[] account = {"name", "money-member", "memberType", "1"};
        assertEquals("100", ok("editMemberMoney", concat(account, "money", "100")));
        assertEquals("100", ok("selectMemberMoney", account));
        // Taking 150 from a balance of 100 is refused.
        fails("editMemberMoney", concat(account, "money", "-150"));
        // 100 − 30 = 70, and the POS select that follows reads the same figure.
        assertEquals("70", ok("editMemberMoneyPos", "phone", "13700000004", "money", "-30"));
        assertEquals("70", ok("selectMemberMoneyPos", "phone", "13700000004"));
    }

    @Test
    public void levelPointsAndState() {
        String m = newMember("state-member", "13700000005");
        assertEquals("普通会员", body("findMemberLevel", "memberId", m).getString("levelName"));
        fails("findMemberLevel", "memberId", "999");
        assertEquals("0", body("findMemberPoint", "memberId", m).getString("point"));
        // A new member's state is "0".
        assertEquals("0", ok("selectMemberState", "memberId", m));

        String[] state = {"uname", "state-member", "mobile", "13700000005"};
        fails("editMemberState", concat(state, "password", "bad"));
        // With the right password the state becomes "1", and it can then be read by user name.
        assertEquals("1", ok("editMemberState", concat(state, "password", "pw-state-member")));
        assertEquals("1", ok("selectMemberStateByName", "userName", "state-member"));
    }

    @Test
    public void phoneLookupAndNotifications() {
        String id = newMember("phone-member", "13700000006", "tel", "0371-1234567");
        // The multi-phone lookup also finds a member by the tel given at creation.
        assertEquals(id, body("selectMemberByMultiPhone", "phone", "0371-1234567").getString("memberId"));
        fails("selectMemberByMultiPhone", "phone", "0371-0000000");

        // The notify endpoints are only checked for a success status.
        ok("notify", "type", "coupon");
        ok("notifyCurrent", "type", "point", "uname", "phone-member", "data", "5");
        ok("notifyMultiPhone", "phone", "13700000006");
        ok("notifyMemberState", "uname", "phone-member");
    }

    private static List<MemberInfoOutVo> callCenter(String body) {
        // respBody holds a JSON array, which is mapped onto MemberInfoOutVo rows.
        return JSON.parseArray(JSON.parseObject(post("/member/queryMemberInfo", body)).getString("respBody"), MemberInfoOutVo.class);
    }

    @Test
    public void callCenterSearchMergesProfileAddressesAndCredit() {
        String m = newMember("cc-member", "13700000007", "trueName", "孙七", "tel", "0396-7654321", "sex", "0");
        String[] addr = {"memberId", m, "name", "孙七", "mobile", "1"};
        ok("createMemberAddress", concat(addr, "addr", "平舆A", "defAddr", "true"));
        ok("createMemberAddress", concat(addr, "addr", "平舆B"));

        List<MemberInfoOutVo> rows = callCenter("{\"mMPH1\":\"0396-7654321\"}");
        assertEquals(1, rows.size());
        MemberInfoOutVo row = rows.get(0);
        // The contact field joins the mobile and the tel with a comma.
        assertEquals("13700000007,0396-7654321", row.getCONTACTINFO());
        // Sex "0" is shown as 女.
        assertEquals("女", row.getMMSEX());
        assertEquals("平舆A", row.getMME58HXXDZ());
        // The default address fills its own field, and the address list holds all addresses in the
        // order they were created.
        assertEquals("平舆A,平舆B", row.getMMADDR());

        MemberInfoOutVo zhang = callCenter("{\"mME58MCNO\":\"13800000000\"}").get(0);
        assertEquals("张三", zhang.getMMALPH());
        assertEquals("3800", zhang.getMME58HUN02());
        assertNotNull(zhang.getMMTRAR());
        assertNull(callCenter("{\"mMALPH\":\"李四\"}").get(0).getMMACL());

        // Criteria are combined, so one member's name with another member's card finds no one.
        assertEquals(0, callCenter("{\"mMALPH\":\"孙七\",\"mME58MCNO\":\"13800000000\"}").size());
        // A name made only of a space counts as missing.
        JSONObject refused = JSON.parseObject(post("/member/queryMemberInfo", "{\"mMALPH\":\" \"}"));
        assertEquals("缺少必填参数", refused.getString("code_msg"));
    }
}
