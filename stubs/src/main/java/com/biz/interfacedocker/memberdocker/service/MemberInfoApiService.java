package com.biz.interfacedocker.memberdocker.service;

import com.biz.interfacedocker.callcenter.member.vo.MemberInfoInVo;
import com.biz.interfacedocker.callcenter.member.vo.MemberMultiPhoneInfoVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.memberdocker.vo.BankVo;
import com.biz.interfacedocker.memberdocker.vo.CreditVo;
import com.biz.interfacedocker.memberdocker.vo.MemberAddressVo;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoPosVo;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoVo;
import com.biz.interfacedocker.memberdocker.vo.MemberLevelVo;
import com.biz.interfacedocker.memberdocker.vo.MemberPointVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for the member system's service (not in this repository).
 */
public interface MemberInfoApiService {

    JsonResult<MemberInfoVo> select(String name, String channelCode);

    JsonResult<MemberInfoPosVo> selectPosSuper(String name);

    JsonResult<Long> createMemberInfo(MemberInfoVo memberinfo);

    JsonResult<Boolean> modidyMemberInfo(MemberInfoVo memberinfo);

    JsonResult<Boolean> changeMemberPassword(Long memberId, String oldPassword, String oldOriginalpwd,
                                             String newPassword, String channelCode, String originalpwd);

    JsonResult<Boolean> resetMemberPassword(Long memberId, String password, String originalpwd, String channelCode);

    JsonResult<Boolean> changeLoginAccount(Long memberId, String oldAccount, String newAccount,
                                           String loginType, String ownerQuene);

    JsonResult<MemberInfoVo> login(String name, String password, String originalpwd, String channelCode);

    JsonResult<MemberInfoVo> selectMemberById(Long memberId, String channelCode);

    JsonResult<Long> createMemberAddress(MemberAddressVo memberAddress);

    JsonResult<Boolean> modifyMemberAddress(MemberAddressVo memberAddress);

    JsonResult<Boolean> deleteMemberAddress(Long addrId, Long memberId);

    JsonResult<List<MemberAddressVo>> selectMemberAddress(String channelCode, Long memberId);

    JsonResult<List<MemberAddressVo>> selectMemberDefaultAddress(String channelCode, Long memberId);

    JsonResult<MemberAddressVo> selectMemberAddressById(Long addrId);

    JsonResult<MemberAddressVo> setMemberDefaultAddress(Long addrId);

    JsonResult<Long> createMemberBank(BankVo bank);

    JsonResult<List<BankVo>> selectMemberBank(Long memberId);

    JsonResult<Long> updateMemberBank(BankVo bank);

    JsonResult<Boolean> deleteMemberBank(Long id);

    JsonResult<Long> setDefaultMemberBank(Long id);

    JsonResult<List<CreditVo>> selectMemberCredit(String name, String memberType);

    JsonResult<BigDecimal> editMemberCredit(String name, String memberType, BigDecimal credited);

    JsonResult<BigDecimal> selectMemberMoney(String name, String memberType);

    JsonResult<BigDecimal> editMemberMoney(String name, String memberType, BigDecimal money);

    JsonResult<List<CreditVo>> selectMemberCreditPos(String phone);

    JsonResult<BigDecimal> editMemberCreditPos(String phone, BigDecimal credited, String empId,
                                               String empName, String mcuCode, String mcuName);

    JsonResult<BigDecimal> selectMemberMoneyPos(String phone);

    JsonResult<BigDecimal> editMemberMoneyPos(String phone, BigDecimal money, String empId,
                                              String empName, String mcuCode, String mcuName);

    JsonResult<MemberLevelVo> findMemberLevel(Long memberId, String channelCode);

    JsonResult<MemberPointVo> findMemberPoint(Long memberId, String channelCode);

    JsonResult<Integer> selectMemberState(Long memberId, String channelCode);

    JsonResult<Integer> selectMemberStateByName(String userName, String channelCode);

    JsonResult<Integer> editMemberState(String uname, String mobile, Integer state, String password, String channelCode);

    JsonResult<MemberInfoVo> selectMemberByMultiPhone(String phone, String channelCode);

    JsonResult<List<MemberMultiPhoneInfoVo>> findMemberMultiPhone(MemberInfoInVo vo);

    JsonResult<Boolean> notify(String type);

    JsonResult<Boolean> notifyCurrent(String type, String uname, Integer data);

    JsonResult<Boolean> notifyMultiPhone(String phone);

    JsonResult<Boolean> notifyMemberState(String uname);
}
