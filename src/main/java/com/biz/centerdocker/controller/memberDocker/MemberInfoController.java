/*
 * Exposes member operations over HTTP under the /api/member prefix: profile lookup and creation,
 * login and passwords, shipping addresses, bank cards, credit and balance, member state, level,
 * points and notifications. Each handler binds request parameters by name and checks the required
 * ones in a fixed order. The first failing check is returned as a parameter-error JsonResult built
 * by ServiceUtil. When every check passes, the handler calls the one injected MemberInfoApiService
 * and returns its JsonResult unchanged, except selectMemberDefaultAddress, which reduces a list to
 * its first element. Most handlers catch any exception and answer with a generic system-error
 * result; editMemberMoney, the four POS credit and balance handlers and changeLoginAccount have no
 * such catch.
 */
package com.biz.centerdocker.controller.memberDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;
import com.biz.interfacedocker.memberdocker.service.MemberInfoApiService;
import com.biz.interfacedocker.memberdocker.vo.BankVo;
import com.biz.interfacedocker.memberdocker.vo.CreditVo;
import com.biz.interfacedocker.memberdocker.vo.MemberAddressVo;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoPosVo;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoVo;
import com.biz.interfacedocker.memberdocker.vo.MemberLevelVo;
import com.biz.interfacedocker.memberdocker.vo.MemberPointVo;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/member")
public class MemberInfoController extends BaseController {

    private static Logger logger = LoggerFactory.getLogger(MemberInfoController.class);

    /**
     * Looked up by bean name, so if no bean named memberInfoApiServiceImpl exists the application
     * context fails to start rather than failing on a request. Every handler that passes
     * validation goes through this single reference.
     */
    @Resource(name = "memberInfoApiServiceImpl")
    private MemberInfoApiService memberService;

    /**
     * 根据名称查询会员信息
     *
     * @param name
     * @return
     */
    @RequestMapping(value = "/selectMemberInfo")
    @ResponseBody
    public JsonResult<MemberInfoVo> selectMemberInfo(String name, String channelCode) {
        // Blank means null, empty or whitespace only, so a name of two spaces is rejected here
        // exactly like a missing parameter. Any exception from the service, including a runtime
        // one, is caught below and replaced by a fixed system-error result.
        try {
            // Checks run top to bottom and the first failure wins: with both name and channelCode
            // missing, only the name message is returned.
            if (StringUtils.isBlank(name)) {
                return ServiceUtil.returnParamError("操作失败，name不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            // The service's JsonResult is returned as is, so the status and message for an unknown
            // name are decided by the service, not by this controller.
            return memberService.select(name, channelCode);
        } catch (Exception e) {
            // The caught exception is not included in the result; the caller receives only this
            // fixed message, whatever the cause.
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 收银台
     * 根据名称查询会员信息
     *
     * @param name
     * @return
     */
    @RequestMapping(value = "/selectMemberInfoPos")
    @ResponseBody
    public JsonResult<MemberInfoPosVo> selectMemberInfoPos(String name) {
        // Unlike selectMemberInfo, only name is required here and no channelCode reaches the
        // service.
        try {
            if (StringUtils.isBlank(name)) {
                return ServiceUtil.returnParamError("操作失败，name不能为空！");
            }
            // Calls selectPosSuper rather than select, and the body is a MemberInfoPosVo rather
            // than a MemberInfoVo.
            return memberService.selectPosSuper(name);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 创建会员
     *
     * @param memberinfo
     * @return
     */
    @RequestMapping(value = "/createMemberInfo")
    @ResponseBody
    public JsonResult<Long> createMemberInfo(MemberInfoVo memberinfo) {
        // memberinfo is filled by Spring data binding, matching request parameter names to
        // MemberInfoVo properties, so each getter below reflects a parameter of the same name or
        // null when it was absent.
        try {
            // name, password, originalpwd and channelCode must all be non-blank; every other field
            // of the object is forwarded to the service without any check here.
            if (StringUtils.isBlank(memberinfo.getName())) {
                return ServiceUtil.returnParamError("操作失败,name不能为空！");
            }
            if (StringUtils.isBlank(memberinfo.getPassword())) {
                return ServiceUtil.returnParamError("操作失败，password不能为空！");
            }
            if (StringUtils.isBlank(memberinfo.getOriginalpwd())) {
                return ServiceUtil.returnParamError("操作失败，originalpwd不能为空！");
            }
            if (StringUtils.isBlank(memberinfo.getChannelCode())) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            // The Long body comes from the service; this controller does not look up whether the
            // name is already taken.
            return memberService.createMemberInfo(memberinfo);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 修改用户信息
     *
     * @param memberinfo
     * @return
     */
    @RequestMapping(value = "/modidyMemberInfo")
    @ResponseBody
    public JsonResult<Boolean> modidyMemberInfo(MemberInfoVo memberinfo) {
        // A non-numeric memberId makes binding fail before this method runs, so such a request
        // never reaches this null check or the catch below.
        try {
            if (memberinfo.getMemberId() == null) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(memberinfo.getChannelCode())) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            // Only memberId and channelCode are required; the service receives every other field
            // as sent, including blank or null ones.
            return memberService.modidyMemberInfo(memberinfo);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 修改用户登录密码
     *
     * @param memberId
     * @param oldPassword
     * @param oldOriginalpwd
     * @param newPassword
     * @param channelCode
     * @param originalpwd
     * @return
     */
    @RequestMapping(value = "/changeMemberPassword")
    @ResponseBody
    public JsonResult<Boolean> changeMemberPassword(Long memberId, String oldPassword, String oldOriginalpwd,
                                                    String newPassword, String channelCode, String originalpwd) {
        // Five inputs are required and checked in parameter order; originalpwd is not checked and
        // reaches the service even when null or blank.
        try {
            if (memberId == null) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(oldPassword)) {
                return ServiceUtil.returnParamError("操作失败，oldPassword不能为空！");
            }
            if (StringUtils.isBlank(oldOriginalpwd)) {
                return ServiceUtil.returnParamError("操作失败，oldOriginalpwd不能为空！");
            }
            if (StringUtils.isBlank(newPassword)) {
                return ServiceUtil.returnParamError("操作失败，newPassword不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            // The service's argument order matches this method's own parameter order, so adding or
            // reordering parameters means keeping both lists aligned.
            return memberService.changeMemberPassword(memberId, oldPassword, oldOriginalpwd, newPassword, channelCode, originalpwd);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 重置用户登录密码
     *
     * @param memberId
     * @param password
     * @param originalpwd
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/resetMemberPassword")
    @ResponseBody
    public JsonResult<Boolean> resetMemberPassword(Long memberId, String password,
                                                   String originalpwd, String channelCode) {
        // password and channelCode are required but originalpwd is not, so a request carrying only
        // memberId, password and channelCode reaches the service with originalpwd null.
        try {
            if (memberId == null) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(password)) {
                return ServiceUtil.returnParamError("操作失败，password不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.resetMemberPassword(memberId, password, originalpwd, channelCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 创建会员地址
     *
     * @param memberAddress
     * @return
     */
    @RequestMapping(value = "/createMemberAddress")
    @ResponseBody
    public JsonResult<Long> createMemberAddress(MemberAddressVo memberAddress) {
        try {
            // memberId is checked first, so a request missing everything reports memberId.
            if (memberAddress.getMemberId() == null) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(memberAddress.getName())) {
                return ServiceUtil.returnParamError("操作失败，name不能为空！");
            }
            if (StringUtils.isBlank(memberAddress.getAddr())) {
                return ServiceUtil.returnParamError("操作失败，addr不能为空！");
            }
            // At least one of tel and mobile must be non-blank. For example, an empty tel with a
            // non-blank mobile passes, while both absent fail with one combined message.
            if (StringUtils.isBlank(memberAddress.getTel()) && StringUtils.isBlank(memberAddress.getMobile())) {
                return ServiceUtil.returnParamError("操作失败，tel和mobile不能都为空！");
            }
            if (StringUtils.isBlank(memberAddress.getChannelCode())) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            // The Long body comes from the service.
            return memberService.createMemberAddress(memberAddress);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 修改会员地址
     *
     * @param memberAddress
     * @return
     */
    @RequestMapping(value = "/modifyMemberAddress")
    @ResponseBody
    public JsonResult<Boolean> modifyMemberAddress(MemberAddressVo memberAddress) {
        // The same checks as createMemberAddress, plus addrId.
        try {
            if (memberAddress.getMemberId() == null) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            // addrId is checked after memberId, so a request missing both reports memberId; both
            // travel to the service inside the same object.
            if (memberAddress.getAddrId() == null) {
                return ServiceUtil.returnParamError("操作失败，addrId不能为空！");
            }
            if (StringUtils.isBlank(memberAddress.getName())) {
                return ServiceUtil.returnParamError("操作失败，name不能为空！");
            }
            if (StringUtils.isBlank(memberAddress.getAddr())) {
                return ServiceUtil.returnParamError("操作失败，addr不能为空！");
            }
            if (StringUtils.isBlank(memberAddress.getTel()) && StringUtils.isBlank(memberAddress.getMobile())) {
                return ServiceUtil.returnParamError("操作失败，tel和mobile不能都为空！");
            }
            if (StringUtils.isBlank(memberAddress.getChannelCode())) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.modifyMemberAddress(memberAddress);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 删除会员地址
     *
     * @param addrId
     * @return
     */
    @RequestMapping(value = "/deleteMemberAddress")
    @ResponseBody
    public JsonResult<Boolean> deleteMemberAddress(Long addrId, Long memberId) {
        // Both ids are required and are forwarded together as a pair.
        try {
            if (addrId == null) {
                return ServiceUtil.returnParamError("操作失败，addrId不能为空！");
            }
            if (memberId == null) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            return memberService.deleteMemberAddress(addrId, memberId);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 查询会员地址
     *
     * @param memberId
     * @return
     */
    @RequestMapping(value = "/selectMemberAddress")
    @ResponseBody
    public JsonResult<List<MemberAddressVo>> selectMemberAddress(String channelCode, Long memberId) {
        // Only memberId is checked; channelCode is forwarded even when null or blank, unlike
        // selectMemberDefaultAddress, which requires it.
        try {
            if (memberId == null) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            return memberService.selectMemberAddress(channelCode, memberId);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 会员登录
     *
     * @param name
     * @param password
     * @param originalpwd
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/login")
    @ResponseBody
    public JsonResult<MemberInfoVo> login(String name, String password, String originalpwd, String channelCode) {
        // All four values are required and checked in parameter order. A request missing any of
        // them returns a parameter error without calling the service.
        try {
            if (StringUtils.isBlank(name)) {
                return ServiceUtil.returnParamError("操作失败，name不能为空！");
            }
            if (StringUtils.isBlank(password)) {
                return ServiceUtil.returnParamError("操作失败，password不能为空！");
            }
            if (StringUtils.isBlank(originalpwd)) {
                return ServiceUtil.returnParamError("操作失败，originalpwd不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.login(name, password, originalpwd, channelCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 根据会员ID查询会员信息
     *
     * @param memberId
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/selectMemberById")
    @ResponseBody
    public JsonResult<MemberInfoVo> selectMemberById(Long memberId, String channelCode) {
        // The same two-step check as selectMemberInfo, keyed by member id instead of name.
        try {
            if(null == memberId){
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.selectMemberById(memberId, channelCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 根据会员ID查询默认收货地址
     *
     * @param memberId
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/selectMemberDefaultAddress")
    @ResponseBody
    public JsonResult<MemberAddressVo> selectMemberDefaultAddress(String channelCode, Long memberId) {
        // memberId is checked before channelCode, although channelCode comes first in the
        // parameter list.
        try {
            if(null == memberId){
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            // The service answers with a list; this handler keeps only its first element, so with
            // several addresses the list order decides which one the caller sees. If jr itself
            // were null, the next line would throw and the catch would turn that into a system
            // error.
            JsonResult<List<MemberAddressVo>> jr = memberService.selectMemberDefaultAddress(channelCode, memberId);
            List<MemberAddressVo> list = jr.getRespBody();
            // CollectionUtils.isEmpty is true for both null and an empty list. For example, an
            // empty list yields returnSuccess(null), and a list of two yields the first.
            if(!CollectionUtils.isEmpty(list)){
                return ServiceUtil.returnSuccess(list.get(0));
            }else{
                // Any service result whose body is null or empty, whatever status it carried, is
                // returned here as a success with a null body.
                return ServiceUtil.returnSuccess(null);
            }
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 根据地址ID查询收货地址
     *
     * @param addrId
     * @return
     */
    @RequestMapping(value = "/selectMemberAddressById")
    @ResponseBody
    public JsonResult<MemberAddressVo> selectMemberAddressById(Long addrId) {
        // addrId is the only input; neither memberId nor channelCode is taken.
        try {
            if(null == addrId){
                return ServiceUtil.returnParamError("操作失败，addrId不能为空！");
            }
            return memberService.selectMemberAddressById(addrId);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 设置默认收货地址
     *
     * @param addrId
     * @return
     */
    @RequestMapping(value = "/setMemberDefaultAddress")
    @ResponseBody
    public JsonResult<MemberAddressVo> setMemberDefaultAddress(Long addrId) {
        // Only addrId is passed, so the request itself never names the member; the body is
        // whatever MemberAddressVo the service returns.
        try {
            if(null == addrId){
                return ServiceUtil.returnParamError("操作失败，addrId不能为空！");
            }
            return memberService.setMemberDefaultAddress(addrId);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 添加会员银行卡信息
     *
     * @param bank
     * @return
     */
    @RequestMapping(value = "/createMemberBank")
    @ResponseBody
    public JsonResult<Long> createMemberBank(BankVo bank) {
        // Six fields are checked in this order: accountName, bankName, bodFullName, bankSn,
        // memberId, isdefault. The string fields use isBlank, so whitespace-only values are
        // rejected.
        try {
            if (StringUtils.isBlank(bank.getAccountName())) {
                return ServiceUtil.returnParamError("操作失败,accountName不能为空！");
            }
            if (StringUtils.isBlank(bank.getBankName())) {
                return ServiceUtil.returnParamError("操作失败，bankName不能为空！");
            }
            if (StringUtils.isBlank(bank.getBodFullName())) {
                return ServiceUtil.returnParamError("操作失败，bodFullName不能为空！");
            }
            if (StringUtils.isBlank(bank.getBankSn())) {
                return ServiceUtil.returnParamError("操作失败，bankSn不能为空！");
            }
            if (null == bank.getMemberId()) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            // For isdefault only null is rejected; any non-null value is forwarded unchanged.
            if (null == bank.getIsdefault()) {
                return ServiceUtil.returnParamError("操作失败，isdefault不能为空！");
            }
            return memberService.createMemberBank(bank);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 查询会员银行卡信息
     *
     * @param memberId
     * @return
     */
    @RequestMapping(value = "/selectMemberBank")
    @ResponseBody
    public JsonResult<List<BankVo>> selectMemberBank(Long memberId) {
        // memberId is the only filter; no channelCode is taken.
        try {
            if (null == memberId) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            return memberService.selectMemberBank(memberId);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 修改会员银行卡信息
     *
     * @param bank
     * @return
     */
    @RequestMapping(value = "/updateMemberBank")
    @ResponseBody
    public JsonResult<Long> updateMemberBank(BankVo bank) {
        // The same checks as createMemberBank with id added first, so an update without id reports
        // id before any other missing field.
        try {
            if (null == bank.getId()) {
                return ServiceUtil.returnParamError("操作失败，id不能为空！");
            }
            if (StringUtils.isBlank(bank.getAccountName())) {
                return ServiceUtil.returnParamError("操作失败,accountName不能为空！");
            }
            if (StringUtils.isBlank(bank.getBankName())) {
                return ServiceUtil.returnParamError("操作失败，bankName不能为空！");
            }
            if (StringUtils.isBlank(bank.getBodFullName())) {
                return ServiceUtil.returnParamError("操作失败，bodFullName不能为空！");
            }
            if (StringUtils.isBlank(bank.getBankSn())) {
                return ServiceUtil.returnParamError("操作失败，bankSn不能为空！");
            }
            if (null == bank.getMemberId()) {
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (null == bank.getIsdefault()) {
                return ServiceUtil.returnParamError("操作失败，isdefault不能为空！");
            }
            // Returns the service's Long, not a Boolean like the address and profile update
            // handlers.
            return memberService.updateMemberBank(bank);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 删除会员银行卡信息
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/deleteMemberBank")
    @ResponseBody
    public JsonResult<Boolean> deleteMemberBank(Long id) {
        // Deletes by card id alone; no memberId is required.
        try {
            if (null == id) {
                return ServiceUtil.returnParamError("操作失败，id不能为空！");
            }
            return memberService.deleteMemberBank(id);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 在会员银行卡信息中设置默认卡
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/setDefaultMemberBank")
    @ResponseBody
    public JsonResult<Long> setDefaultMemberBank(Long id) {
        // Only the card id is passed to the service.
        try {
            if (null == id) {
                return ServiceUtil.returnParamError("操作失败，id不能为空！");
            }
            return memberService.setDefaultMemberBank(id);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 查询会员当前可用额度
     *
     * @param name
     * @param memberType
     * @return
     */
    @RequestMapping(value = "/selectMemberCredit")
    @ResponseBody
    public JsonResult<List<CreditVo>> selectMemberCredit(String name, String memberType) {
        // name and memberType are both required. The list of CreditVo is built by the service and
        // returned unchanged.
        try {
            if (StringUtils.isBlank(name)) {
                return ServiceUtil.returnParamError("操作失败，name不能为空！");
            }
            if (StringUtils.isBlank(memberType)) {
                return ServiceUtil.returnParamError("操作失败，memberType不能为空！");
            }
            return memberService.selectMemberCredit(name, memberType);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 修改会员可用额度
     *
     * @param name
     * @param memberType
     * @param credited
     * @return
     */
    @RequestMapping(value = "/editMemberCredit")
    @ResponseBody
    public JsonResult<BigDecimal> editMemberCredit(String name, String memberType, BigDecimal credited) {
        // name and memberType are checked before the amount.
        try {
            if (StringUtils.isBlank(name)) {
                return ServiceUtil.returnParamError("操作失败，name不能为空！");
            }
            if (StringUtils.isBlank(memberType)) {
                return ServiceUtil.returnParamError("操作失败，memberType不能为空！");
            }
            // credited is only null-checked, so zero and negative amounts reach the service. A
            // non-numeric credited value fails conversion during binding, before this method runs.
            if (null == credited) {
                return ServiceUtil.returnParamError("操作失败，credited不能为空！");
            }
            return memberService.editMemberCredit(name, memberType, credited);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 查询用户当前可用余额
     *
     * @param name
     * @param memberType
     * @return
     */
    @RequestMapping(value = "/selectMemberMoney")
    @ResponseBody
    public JsonResult<BigDecimal> selectMemberMoney(String name, String memberType) {
        // Validation matches selectMemberCredit; the BigDecimal body comes from the service.
        try {
            if (StringUtils.isBlank(name)) {
                return ServiceUtil.returnParamError("操作失败，name不能为空！");
            }
            if (StringUtils.isBlank(memberType)) {
                return ServiceUtil.returnParamError("操作失败，memberType不能为空！");
            }
            return memberService.selectMemberMoney(name, memberType);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 修改会员可用余额
     *
     * @param name
     * @param memberType
     * @param money
     * @return
     */
    @RequestMapping(value = "/editMemberMoney")
    @ResponseBody
    public JsonResult<BigDecimal> editMemberMoney(String name, String memberType, BigDecimal money) {
        // There is no try block here, so an exception from the service propagates to Spring's
        // exception handling instead of becoming the system-error result the neighbouring handlers
        // return.
        if (StringUtils.isBlank(name)) {
            return ServiceUtil.returnParamError("操作失败，name不能为空！");
        }
        if (StringUtils.isBlank(memberType)) {
            return ServiceUtil.returnParamError("操作失败，memberType不能为空！");
        }
        // money is only null-checked, so 0 and negative amounts are forwarded unchanged.
        if (null == money) {
            return ServiceUtil.returnParamError("操作失败，money不能为空！");
        }
        return memberService.editMemberMoney(name, memberType, money);
    }

    /**
     * 按类型发送会员通知
     *
     * @param type
     * @return
     */
    @RequestMapping(value = "/notify")
    @ResponseBody
    public JsonResult<Boolean> notify(String type) {
        // type is forwarded as free text; no set of allowed values is enforced here.
        try {
            if (StringUtils.isBlank(type)) {
                return ServiceUtil.returnParamError("操作失败，type不能为空！");
            }
            return memberService.notify(type);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 按类型发送指定会员的数据通知
     *
     * @param type
     * @param uname
     * @param data
     * @return
     */
    @RequestMapping(value = "/notifyCurrent")
    @ResponseBody
    public JsonResult<Boolean> notifyCurrent(String type, String uname, Integer data) {
        // data is an Integer, so 0 passes and only a missing value is rejected here. A non-numeric
        // value fails during binding before this method runs.
        try {
            if (StringUtils.isBlank(type)) {
                return ServiceUtil.returnParamError("操作失败，type不能为空！");
            }
            if (StringUtils.isBlank(uname)) {
                return ServiceUtil.returnParamError("操作失败，uname不能为空！");
            }
            if (null == data) {
                return ServiceUtil.returnParamError("操作失败，data不能为空！");
            }
            return memberService.notifyCurrent(type, uname, data);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 根据手机号查询会员信息
     *
     * @param phone
     * @return
     */
    @RequestMapping(value = "/selectMemberByMultiPhone")
    @ResponseBody
    public JsonResult<MemberInfoVo> selectMemberByMultiPhone(String phone, String channelCode) {
        // phone is forwarded as one string without any format check; channelCode is also required.
        try {
            if (StringUtils.isBlank(phone)) {
                return ServiceUtil.returnParamError("操作失败，phone不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.selectMemberByMultiPhone(phone, channelCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 按手机号发送通知
     *
     * @param phone
     * @return
     */
    @RequestMapping(value = "/notifyMultiPhone")
    @ResponseBody
    public JsonResult<Boolean> notifyMultiPhone(String phone) {
        // Only phone is required; no channelCode is taken.
        try {
            if (StringUtils.isBlank(phone)) {
                return ServiceUtil.returnParamError("操作失败，phone不能为空！");
            }
            return memberService.notifyMultiPhone(phone);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 根据会员ID查询会员级别信息
     *
     * @param memberId
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/findMemberLevel")
    @ResponseBody
    public JsonResult<MemberLevelVo> findMemberLevel(Long memberId, String channelCode) {
        // Uses the same memberId-then-channelCode checks as selectMemberById.
        try {
            if(null == memberId){
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.findMemberLevel(memberId, channelCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 根据会员ID查询会员积分信息
     *
     * @param memberId
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/findMemberPoint")
    @ResponseBody
    public JsonResult<MemberPointVo> findMemberPoint(Long memberId, String channelCode) {
        // The same checks as findMemberLevel; only the service method and the body type differ.
        try {
            if(null == memberId){
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.findMemberPoint(memberId, channelCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 按用户名发送会员状态通知
     *
     * @param uname
     * @return
     */
    @RequestMapping(value = "/notifyMemberState")
    @ResponseBody
    public JsonResult<Boolean> notifyMemberState(String uname) {
        // uname is the only input and is forwarded as given.
        try {
            if (StringUtils.isBlank(uname)) {
                return ServiceUtil.returnParamError("操作失败，uname不能为空！");
            }
            return memberService.notifyMemberState(uname);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 根据会员ID查询当前会员状态
     *
     * @param memberId
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/selectMemberState")
    @ResponseBody
    public JsonResult<Integer> selectMemberState(Long memberId, String channelCode) {
        // The Integer body is the state value as returned by the service; this controller does not
        // interpret it.
        try {
            if(null == memberId){
                return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.selectMemberState(memberId, channelCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 根据会员username查询当前会员状态
     *
     * @param userName
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/selectMemberStateByName")
    @ResponseBody
    public JsonResult<Integer> selectMemberStateByName(String userName, String channelCode) {
        // The same as selectMemberState, keyed by userName instead of member id.
        try {
            if (StringUtils.isBlank(userName)) {
                return ServiceUtil.returnParamError("操作失败，userName不能为空！");
            }
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            return memberService.selectMemberStateByName(userName, channelCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 手动修改会员状态
     *
     * @param uname
     * @param password
     * @param mobile
     * @param channelCode
     * @return
     */
    @RequestMapping(value = "/editMemberState")
    @ResponseBody
    public JsonResult<Integer> editMemberState(String uname, String mobile, String password, String channelCode){
        // The checks run in a different order from the parameter list: channelCode first, then
        // uname, password and mobile.
        try {
            if (StringUtils.isBlank(channelCode)) {
                return ServiceUtil.returnParamError("操作失败，channelCode不能为空！");
            }
            if (StringUtils.isBlank(uname)) {
                return ServiceUtil.returnParamError("操作失败，uname不能为空！");
            }
            if (StringUtils.isBlank(password)) {
                return ServiceUtil.returnParamError("操作失败，password不能为空！");
            }
            if (StringUtils.isBlank(mobile)) {
                return ServiceUtil.returnParamError("操作失败，mobile不能为空！");
            }
            // The service takes uname, mobile, the fixed value 1, password and channelCode in that
            // order, so every call through this endpoint passes 1 in the third position and the
            // caller cannot choose that value.
            return memberService.editMemberState(uname, mobile, 1, password, channelCode);

        } catch (Exception e){
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * 收银台查询用户当前可用额度
     *
     * @param phone
     * @return
     */
    @RequestMapping(value = "/selectMemberCreditPos")
    @ResponseBody
    public JsonResult<List<CreditVo>> selectMemberCreditPos(String phone) {
        // There is no try block, so service exceptions propagate. phone is the only key; no
        // channelCode is taken.
        if (StringUtils.isBlank(phone)){
            return ServiceUtil.returnParamError("操作失败，name不能为空！");
        }
        return memberService.selectMemberCreditPos(phone);
    }

    /**
     * 收银台修改会员可用额度
     *
     * @param phone
     * @param credited
     * @param empId
     * @param empName
     * @param mcuCode
     * @param mcuName
     * @return
     */
    @RequestMapping(value = "/editMemberCreditPos")
    @ResponseBody
    public JsonResult<BigDecimal> editMemberCreditPos(String phone, BigDecimal credited, String empId,
                                      String empName, String mcuCode, String mcuName){
        // Only phone and credited are required; empId, empName, mcuCode and mcuName are forwarded
        // even when null.
        if (StringUtils.isBlank(phone)){
            return ServiceUtil.returnParamError("操作失败，phone不能为空！");
        }
        if(null == credited){
            return ServiceUtil.returnParamError("操作失败，credited不能为空！");
        }
        // There is no try block, so an exception from the service leaves this method unhandled.
        return memberService.editMemberCreditPos(phone, credited, empId, empName, mcuCode, mcuName);
    }

    /**
     * 收银台查询用户当前可用余额
     *
     * @param phone
     * @return
     */
    @RequestMapping(value = "/selectMemberMoneyPos")
    @ResponseBody
    public JsonResult<BigDecimal> selectMemberMoneyPos(String phone) {
        // There is no try block. phone is the only input checked before the service call.
        if (StringUtils.isBlank(phone)){
            return ServiceUtil.returnParamError("操作失败，name不能为空！");
        }
        return memberService.selectMemberMoneyPos(phone);
    }

    /**
     * 收银台修改会员可用余额
     *
     * @param phone
     * @param money
     * @param empId
     * @param empName
     * @param mcuCode
     * @param mcuName
     * @return
     */
    @RequestMapping(value = "/editMemberMoneyPos")
    @ResponseBody
    public JsonResult<BigDecimal> editMemberMoneyPos(String phone, BigDecimal money, String empId,
                                     String empName, String mcuCode, String mcuName){
        // Requires phone and money; the four employee and unit fields pass through unchecked, as
        // in editMemberCreditPos.
        if (StringUtils.isBlank(phone)){
            return ServiceUtil.returnParamError("操作失败，name不能为空！");
        }
        // money is only null-checked, so 0 and negative amounts reach the service.
        if(null == money){
            return ServiceUtil.returnParamError("操作失败，money不能为空！");
        }
        return memberService.editMemberMoneyPos(phone, money, empId, empName, mcuCode, mcuName);
    }

    /**
     * 修改会员登录账号
     *
     * @param memberId
     * @param oldAccount
     * @param newAccount
     * @param loginType
     * @param ownerQuene
     * @return
     */
    @RequestMapping(value = "/changeLoginAccount")
    @ResponseBody
    public JsonResult<Boolean> changeLoginAccount(Long memberId, String oldAccount, String newAccount,
                                                String loginType, String ownerQuene){
        // memberId, loginType and newAccount are required. oldAccount and ownerQuene are forwarded
        // even when null, and nothing here compares oldAccount with newAccount.
        if(null == memberId){
            return ServiceUtil.returnParamError("操作失败，memberId不能为空！");
        }
        if(StringUtils.isBlank(loginType)){
            return ServiceUtil.returnParamError("操作失败，loginType不能为空！");
        }
        if(StringUtils.isBlank(newAccount)){
            return ServiceUtil.returnParamError("操作失败，newAccount不能为空！");
        }
        // There is no try block here either, so service exceptions propagate rather than becoming
        // a system-error result.
        return memberService.changeLoginAccount(memberId, oldAccount, newAccount, loginType, ownerQuene);
    }
}
