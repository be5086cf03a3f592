/*
 * Keeps members, passwords, addresses, bank cards, levels, credit accounts and balances in
 * in-memory maps, which load fills once from a JSON seed resource after construction. Lookups by
 * name, by login account (name or mobile) or by phone (mobile or tel) scan members in insertion
 * order and take the first match. ofMember and found turn a null result into an EXECUTE_FAIL
 * result that carries the given message. Credit and money accounts are keyed by member id and
 * member type, and a new member starts with zero in both. add moves each password out of the
 * profile, so a returned profile carries none. One counter, ids, numbers members, addresses and
 * cards alike. Making an address or card the default clears that flag on the member's others. The
 * notify methods only append to a list.
 */
package com.biz.interfacedocker.memberdocker.service.impl;

import static com.biz.interfacedocker.common.util.ServiceUtil.returnSuccess;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.biz.interfacedocker.callcenter.member.vo.MemberInfoInVo;
import com.biz.interfacedocker.callcenter.member.vo.MemberMultiPhoneInfoVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.memberdocker.service.MemberInfoApiService;
import com.biz.interfacedocker.memberdocker.vo.BankVo;
import com.biz.interfacedocker.memberdocker.vo.CreditVo;
import com.biz.interfacedocker.memberdocker.vo.MemberAddressVo;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoPosVo;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoVo;
import com.biz.interfacedocker.memberdocker.vo.MemberLevelVo;
import com.biz.interfacedocker.memberdocker.vo.MemberPointVo;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the member system's service (not in this repository): in memory, seeded from
 * stubs/member-seed.json; notifications are kept in a log.
 */
@Service("memberInfoApiServiceImpl")
public class MemberInfoApiServiceImpl implements MemberInfoApiService {

    private long ids = 10000;

    private final Map<Long, MemberInfoVo> members = new LinkedHashMap<>();

    private final Map<Long, String> passwords = new HashMap<>();

    private final Map<Long, MemberAddressVo> addresses = new LinkedHashMap<>();

    private final Map<Long, BankVo> banks = new LinkedHashMap<>();

    private final Map<Integer, MemberLevelVo> levels = new HashMap<>();

    private final Map<String, CreditVo> credits = new HashMap<>();

    private final Map<String, BigDecimal> money = new HashMap<>();

    private final List<String> notices = new ArrayList<>();

    @PostConstruct
    public void load() throws IOException {
        JSONObject seed = JSON.parseObject(IOUtils.toString(getClass().getResource("/stubs/member-seed.json"), StandardCharsets.UTF_8));
        seed.getJSONArray("levels").toJavaList(MemberLevelVo.class).forEach(level -> levels.put(level.getLevelId(), level));
        seed.getJSONArray("members").toJavaList(MemberInfoVo.class).forEach(this::add);
        for (JSONObject account : seed.getJSONArray("accounts").toJavaList(JSONObject.class)) {
            String key = key(members.get(account.getLong("memberId")), account.getString("memberType"));
            credits.put(key, account.toJavaObject(CreditVo.class));
            money.put(key, account.getBigDecimal("money"));
        }
    }

    @Override
    public JsonResult<MemberInfoVo> select(String name, String channelCode) {
        return found(byName(name), "会员不存在");
    }

    @Override
    public JsonResult<MemberInfoPosVo> selectPosSuper(String name) {
        return ofMember(byName(name), member -> {
            MemberInfoPosVo pos = new MemberInfoPosVo();
            BeanUtils.copyProperties(member, pos);
            pos.setMoney(money.get(key(member, null)));
            pos.setCredit(available(credits.get(key(member, null))));
            return pos;
        });
    }

    @Override
    public JsonResult<Long> createMemberInfo(MemberInfoVo memberinfo) {
        if (account(memberinfo.getName()) != null
                || (memberinfo.getMobile() != null && account(memberinfo.getMobile()) != null)) {
            return fail("账号已存在");
        }
        memberinfo.setMemberId(++ids);
        memberinfo.setMemberType(or(memberinfo.getMemberType(), "1"));
        memberinfo.setMemberLvId(1);
        memberinfo.setPoint(0);
        memberinfo.setState(0);
        add(memberinfo);
        String key = key(memberinfo, null);
        credits.put(key, JSON.parseObject("{credit:0,use_credit:0}", CreditVo.class));
        money.put(key, BigDecimal.ZERO);
        return returnSuccess(memberinfo.getMemberId());
    }

    @Override
    public JsonResult<Boolean> modidyMemberInfo(MemberInfoVo memberinfo) {
        return ofMember(members.get(memberinfo.getMemberId()), member -> {
            member.setTrueName(or(memberinfo.getTrueName(), member.getTrueName()));
            member.setSex(or(memberinfo.getSex(), member.getSex()));
            member.setTel(or(memberinfo.getTel(), member.getTel()));
            return true;
        });
    }

    @Override
    public JsonResult<Boolean> changeMemberPassword(Long memberId, String oldPassword, String oldOriginalpwd,
                                                    String newPassword, String channelCode, String originalpwd) {
        if (!oldPassword.equals(passwords.get(memberId))) {
            return fail("原密码错误");
        }
        passwords.put(memberId, newPassword);
        return returnSuccess(true);
    }

    @Override
    public JsonResult<Boolean> resetMemberPassword(Long memberId, String password, String originalpwd, String channelCode) {
        return ofMember(members.get(memberId), member -> {
            passwords.put(memberId, password);
            return true;
        });
    }

    @Override
    public JsonResult<Boolean> changeLoginAccount(Long memberId, String oldAccount, String newAccount,
                                                  String loginType, String ownerQuene) {
        MemberInfoVo member = members.get(memberId);
        if (member == null) {
            return fail("会员不存在");
        }
        boolean mobile = "mobile".equals(loginType);
        if (StringUtils.isNotBlank(oldAccount) && !oldAccount.equals(mobile ? member.getMobile() : member.getName())) {
            return fail("原账号不符");
        }
        if (account(newAccount) != null) {
            return fail("账号已存在");
        }
        if (mobile) {
            member.setMobile(newAccount);
        } else {
            member.setName(newAccount);
        }
        return returnSuccess(true);
    }

    @Override
    public JsonResult<MemberInfoVo> login(String name, String password, String originalpwd, String channelCode) {
        MemberInfoVo member = account(name);
        if (member == null || !password.equals(passwords.get(member.getMemberId()))) {
            return fail("账号或密码错误");
        }
        return returnSuccess(member);
    }

    @Override
    public JsonResult<MemberInfoVo> selectMemberById(Long memberId, String channelCode) {
        return found(members.get(memberId), "会员不存在");
    }

    @Override
    public JsonResult<Long> createMemberAddress(MemberAddressVo memberAddress) {
        return ofMember(members.get(memberAddress.getMemberId()), member -> {
            memberAddress.setAddrId(++ids);
            return putAddress(memberAddress, Boolean.TRUE.equals(memberAddress.getDefAddr())).getAddrId();
        });
    }

    @Override
    public JsonResult<Boolean> modifyMemberAddress(MemberAddressVo memberAddress) {
        MemberAddressVo old = ownAddress(memberAddress.getAddrId(), memberAddress.getMemberId());
        if (old == null) {
            return fail("地址不存在");
        }
        putAddress(memberAddress, or(memberAddress.getDefAddr(), old.getDefAddr()));
        return returnSuccess(true);
    }

    @Override
    public JsonResult<Boolean> deleteMemberAddress(Long addrId, Long memberId) {
        return found(ownAddress(addrId, memberId) == null ? null : addresses.remove(addrId) != null, "地址不存在");
    }

    @Override
    public JsonResult<List<MemberAddressVo>> selectMemberAddress(String channelCode, Long memberId) {
        return returnSuccess(filter(addresses.values(), a -> a.getMemberId().equals(memberId)));
    }

    @Override
    public JsonResult<List<MemberAddressVo>> selectMemberDefaultAddress(String channelCode, Long memberId) {
        return returnSuccess(filter(addresses.values(), a -> a.getMemberId().equals(memberId) && a.getDefAddr()));
    }

    @Override
    public JsonResult<MemberAddressVo> selectMemberAddressById(Long addrId) {
        return found(addresses.get(addrId), "地址不存在");
    }

    @Override
    public JsonResult<MemberAddressVo> setMemberDefaultAddress(Long addrId) {
        MemberAddressVo address = addresses.get(addrId);
        return found(address == null ? null : putAddress(address, true), "地址不存在");
    }

    @Override
    public JsonResult<Long> createMemberBank(BankVo bank) {
        return ofMember(members.get(bank.getMemberId()), member -> {
            bank.setId(++ids);
            return putBank(bank, Boolean.TRUE.equals(bank.getIsdefault()));
        });
    }

    @Override
    public JsonResult<List<BankVo>> selectMemberBank(Long memberId) {
        return returnSuccess(filter(banks.values(), b -> b.getMemberId().equals(memberId)));
    }

    @Override
    public JsonResult<Long> updateMemberBank(BankVo bank) {
        BankVo old = banks.get(bank.getId());
        boolean own = old != null && old.getMemberId().equals(bank.getMemberId());
        return found(own ? putBank(bank, Boolean.TRUE.equals(bank.getIsdefault())) : null, "银行卡不存在");
    }

    @Override
    public JsonResult<Boolean> deleteMemberBank(Long id) {
        return found(banks.remove(id) == null ? null : true, "银行卡不存在");
    }

    @Override
    public JsonResult<Long> setDefaultMemberBank(Long id) {
        BankVo bank = banks.get(id);
        return found(bank == null ? null : putBank(bank, true), "银行卡不存在");
    }

    @Override
    public JsonResult<List<CreditVo>> selectMemberCredit(String name, String memberType) {
        return credit(byName(name), memberType);
    }

    @Override
    public JsonResult<BigDecimal> editMemberCredit(String name, String memberType, BigDecimal credited) {
        return editCredit(byName(name), memberType, credited);
    }

    @Override
    public JsonResult<BigDecimal> selectMemberMoney(String name, String memberType) {
        return money(byName(name), memberType);
    }

    @Override
    public JsonResult<BigDecimal> editMemberMoney(String name, String memberType, BigDecimal money) {
        return editMoney(byName(name), memberType, money);
    }

    @Override
    public JsonResult<List<CreditVo>> selectMemberCreditPos(String phone) {
        return credit(byPhone(phone), null);
    }

    @Override
    public JsonResult<BigDecimal> editMemberCreditPos(String phone, BigDecimal credited, String empId,
                                                      String empName, String mcuCode, String mcuName) {
        return editCredit(byPhone(phone), null, credited);
    }

    @Override
    public JsonResult<BigDecimal> selectMemberMoneyPos(String phone) {
        return money(byPhone(phone), null);
    }

    @Override
    public JsonResult<BigDecimal> editMemberMoneyPos(String phone, BigDecimal money, String empId,
                                                     String empName, String mcuCode, String mcuName) {
        return editMoney(byPhone(phone), null, money);
    }

    @Override
    public JsonResult<MemberLevelVo> findMemberLevel(Long memberId, String channelCode) {
        return ofMember(members.get(memberId), member -> levels.get(member.getMemberLvId()));
    }

    @Override
    public JsonResult<MemberPointVo> findMemberPoint(Long memberId, String channelCode) {
        return ofMember(members.get(memberId), member -> {
            MemberPointVo point = new MemberPointVo();
            BeanUtils.copyProperties(member, point);
            return point;
        });
    }

    @Override
    public JsonResult<Integer> selectMemberState(Long memberId, String channelCode) {
        return ofMember(members.get(memberId), MemberInfoVo::getState);
    }

    @Override
    public JsonResult<Integer> selectMemberStateByName(String userName, String channelCode) {
        return ofMember(byName(userName), MemberInfoVo::getState);
    }

    @Override
    public JsonResult<Integer> editMemberState(String uname, String mobile, Integer state, String password, String channelCode) {
        MemberInfoVo member = byName(uname);
        if (member == null || !mobile.equals(member.getMobile()) || !password.equals(passwords.get(member.getMemberId()))) {
            return fail("会员信息不符");
        }
        member.setState(state);
        return returnSuccess(state);
    }

    @Override
    public JsonResult<MemberInfoVo> selectMemberByMultiPhone(String phone, String channelCode) {
        return found(byPhone(phone), "会员不存在");
    }

    @Override
    public JsonResult<List<MemberMultiPhoneInfoVo>> findMemberMultiPhone(MemberInfoInVo vo) {
        List<MemberMultiPhoneInfoVo> list = new ArrayList<>();
        for (MemberInfoVo member : members.values()) {
            List<String> phones = phones(member);
            if (wanted(vo.getmMALPH(), member.getTrueName()) && wanted(vo.getmME58MCNO(), member.getMobile())
                    && (StringUtils.isBlank(vo.getmMPH1()) || phones.contains(vo.getmMPH1()))) {
                MemberMultiPhoneInfoVo match = new MemberMultiPhoneInfoVo();
                match.setUname(member.getName());
                match.setName(member.getTrueName());
                match.setMobile(member.getMobile());
                match.setPhone(phones);
                match.setMember_id(String.valueOf(member.getMemberId()));
                match.setMember_type(member.getMemberType());
                list.add(match);
            }
        }
        return returnSuccess(list);
    }

    @Override
    public JsonResult<Boolean> notify(String type) {
        return returnSuccess(notices.add(type));
    }

    @Override
    public JsonResult<Boolean> notifyCurrent(String type, String uname, Integer data) {
        return ofMember(byName(uname), member -> notices.add(type + ":" + uname + ":" + data));
    }

    @Override
    public JsonResult<Boolean> notifyMultiPhone(String phone) {
        return ofMember(byPhone(phone), member -> notices.add("phone:" + phone));
    }

    @Override
    public JsonResult<Boolean> notifyMemberState(String uname) {
        return ofMember(byName(uname), member -> notices.add("state:" + uname));
    }

    /** keeps the password apart: it is never answered */
    private void add(MemberInfoVo member) {
        passwords.put(member.getMemberId(), member.getPassword());
        member.setPassword(null);
        member.setOriginalpwd(null);
        members.put(member.getMemberId(), member);
    }

    private MemberInfoVo byName(String name) {
        return first(m -> m.getName().equals(name));
    }

    /** the member that logs in with this name or mobile */
    private MemberInfoVo account(String account) {
        return first(m -> account.equals(m.getName()) || account.equals(m.getMobile()));
    }

    private MemberInfoVo byPhone(String phone) {
        return first(m -> phones(m).contains(phone));
    }

    private MemberInfoVo first(Predicate<MemberInfoVo> test) {
        return members.values().stream().filter(test).findFirst().orElse(null);
    }

    private static List<String> phones(MemberInfoVo member) {
        return filter(Arrays.asList(member.getMobile(), member.getTel()), StringUtils::isNotBlank);
    }

    /** a null memberType is the member's own */
    private static String key(MemberInfoVo member, String memberType) {
        return member == null ? "" : member.getMemberId() + "/" + or(memberType, member.getMemberType());
    }

    private JsonResult<List<CreditVo>> credit(MemberInfoVo member, String memberType) {
        CreditVo credit = credits.get(key(member, memberType));
        return returnSuccess(credit == null ? Collections.<CreditVo>emptyList() : Collections.singletonList(credit));
    }

    /** a negative credited uses credit: the used part stays between 0 and the credit line */
    private JsonResult<BigDecimal> editCredit(MemberInfoVo member, String memberType, BigDecimal credited) {
        CreditVo credit = credits.get(key(member, memberType));
        if (credit == null) {
            return fail("会员账户不存在");
        }
        BigDecimal used = credit.getUse_credit().subtract(credited);
        if (used.signum() < 0 || used.compareTo(credit.getCredit()) > 0) {
            return fail("超出可用额度");
        }
        credit.setUse_credit(used);
        return returnSuccess(available(credit));
    }

    private static BigDecimal available(CreditVo credit) {
        return credit.getCredit().subtract(credit.getUse_credit());
    }

    private JsonResult<BigDecimal> money(MemberInfoVo member, String memberType) {
        return found(money.get(key(member, memberType)), "会员账户不存在");
    }

    private JsonResult<BigDecimal> editMoney(MemberInfoVo member, String memberType, BigDecimal change) {
        String key = key(member, memberType);
        if (!money.containsKey(key)) {
            return fail("会员账户不存在");
        }
        BigDecimal balance = money.get(key).add(change);
        if (balance.signum() < 0) {
            return fail("余额不足");
        }
        money.put(key, balance);
        return returnSuccess(balance);
    }

    private MemberAddressVo ownAddress(Long addrId, Long memberId) {
        MemberAddressVo address = addresses.get(addrId);
        return address != null && address.getMemberId().equals(memberId) ? address : null;
    }

    private MemberAddressVo putAddress(MemberAddressVo address, boolean isDefault) {
        if (isDefault) {
            selectMemberAddress(null, address.getMemberId()).getRespBody().forEach(a -> a.setDefAddr(false));
        }
        address.setDefAddr(isDefault);
        addresses.put(address.getAddrId(), address);
        return address;
    }

    private Long putBank(BankVo bank, boolean isDefault) {
        if (isDefault) {
            selectMemberBank(bank.getMemberId()).getRespBody().forEach(b -> b.setIsdefault(false));
        }
        bank.setIsdefault(isDefault);
        banks.put(bank.getId(), bank);
        return bank.getId();
    }

    private static <T> T or(T given, T old) {
        return given == null ? old : given;
    }

    private static boolean wanted(String wanted, String value) {
        return StringUtils.isBlank(wanted) || wanted.equals(value);
    }

    private static <T> JsonResult<T> ofMember(MemberInfoVo member, Function<MemberInfoVo, T> answer) {
        return found(member == null ? null : answer.apply(member), "会员不存在");
    }

    private static <T> List<T> filter(Collection<T> values, Predicate<T> test) {
        return values.stream().filter(test).collect(Collectors.toList());
    }

    private static <T> JsonResult<T> found(T value, String msg) {
        return value == null ? fail(msg) : returnSuccess(value);
    }

    private static <T> JsonResult<T> fail(String msg) {
        JsonResult<T> result = new JsonResult<T>(HttpResultStatus.EXECUTE_FAIL);
        result.setCode_msg(msg);
        return result;
    }
}
