/*
 * Serves the call-center member search at POST /member/queryMemberInfo. It first runs one
 * multi-phone search built from the request, then, for each entry found, loads that member's
 * profile, address list and first credit record, and flattens them into one MemberInfoOutVo row. A
 * non-success status from the multi-phone search is passed straight back to the caller. An entry
 * whose profile lookup fails or returns no body is left out, while a failed address or credit
 * lookup only leaves those fields unset. Any exception throws away the rows built so far and
 * returns a system error.
 */
package com.biz.centerdocker.controller.callcenter;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.callcenter.member.vo.MemberInfoInVo;
import com.biz.interfacedocker.callcenter.member.vo.MemberInfoOutVo;
import com.biz.interfacedocker.callcenter.member.vo.MemberMultiPhoneInfoVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;
import com.biz.interfacedocker.memberdocker.service.MemberInfoApiService;
import com.biz.interfacedocker.memberdocker.vo.CreditVo;
import com.biz.interfacedocker.memberdocker.vo.MemberAddressVo;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/member")
public class Member4CCController extends BaseController {

    /**
     * Backs all four lookups in this controller: the multi-phone search, the profile, the
     * addresses and the credit records.
     */
    @Resource(name = "memberInfoApiServiceImpl")
    private MemberInfoApiService memberInfoApiService;

    /**
     * 查询列表
     */
    @RequestMapping(value = "/queryMemberInfo", method = RequestMethod.POST)
    @ResponseBody
    public JsonResult<List<MemberInfoOutVo>> queryMemberInfo(@RequestBody MemberInfoInVo vo) {
        List<MemberInfoOutVo> list = new ArrayList<>();
        try {
            // The request is rejected only when all three search fields are blank, so any one
            // non-blank field is enough.
            if(StringUtils.isBlank(vo.getmMALPH()) && StringUtils.isBlank(vo.getmME58MCNO()) && StringUtils.isBlank(vo.getmMPH1())){
                return ServiceUtil.returnParamError("缺少必填参数");
            }
            JsonResult<List<MemberMultiPhoneInfoVo>> jsonResult = memberInfoApiService.findMemberMultiPhone(vo);
            // A status code other than 1 is copied into the response together with its message, so
            // the caller sees the upstream error rather than an empty list.
            if(jsonResult.getStatus().statusCode() != 1){
                return new JsonResult(jsonResult.getStatus(),jsonResult.getCode_msg());
            }
            for(MemberMultiPhoneInfoVo memberMultiPhoneInfoVo:jsonResult.getRespBody()){
                // The profile is looked up by the entry's uname with "cc" as the second argument;
                // when that call does not return status 1, the entry is dropped from the result.
                JsonResult<MemberInfoVo>  jsonResultMember =  memberInfoApiService.select(memberMultiPhoneInfoVo.getUname(),"cc");
                if(jsonResultMember.getStatus().statusCode() == 1){
                    MemberInfoVo memberInfoVo = jsonResultMember.getRespBody();
                    if(null == memberInfoVo){
                        continue;
                    }
                    MemberInfoOutVo outVo = new MemberInfoOutVo();
                    List<String> phones = memberMultiPhoneInfoVo.getPhone();
                    outVo.setMMALPH(memberMultiPhoneInfoVo.getName());  //会员中文名
                    outVo.setMME58MCNO(memberMultiPhoneInfoVo.getMobile()); //手机号
                    // CONTACTINFO joins every phone, including the mobile, before the mobile is
                    // removed, so MMPH1 lists only the other numbers; for phones [A, B] with
                    // mobile A, CONTACTINFO is "A,B" and MMPH1 is "B". remove(Object) drops only
                    // the first match.
                    outVo.setCONTACTINFO(StringUtils.join(phones,",")); //多个联系方式
                    if(null != memberMultiPhoneInfoVo.getMobile() && phones.contains(memberMultiPhoneInfoVo.getMobile())){
                        phones.remove(memberMultiPhoneInfoVo.getMobile());
                    }
                    outVo.setMMPH1(StringUtils.join(phones,",")); // 电话
                    outVo.setMME58MBNO(memberMultiPhoneInfoVo.getMember_id());//移动端会员号
                    String type = memberMultiPhoneInfoVo.getMember_type();
                    // Only the type values "1" and "2" get a label; null or any other value gives
                    // an empty string.
                    if(null != type && type.equals("1")){
                        outVo.setMME58NMCC("C端");
                    }else if(null != type && type.equals("2")){
                        outVo.setMME58NMCC("B端");
                    }else{
                        outVo.setMME58NMCC("");
                    }
                    // Only "0" and "1" map to a sex label; null or any other value falls back to
                    // the same "未选择" text.
                    if(memberInfoVo.getSex() == null){//会员性别
                        outVo.setMMSEX("未选择");
                    }else {
                        switch (memberInfoVo.getSex()){
                            case "0":
                                outVo.setMMSEX("女");
                                break;
                            case "1":
                                outVo.setMMSEX("男");
                                break;
                            default:
                                outVo.setMMSEX("未选择");
                        }
                    }
                    if(null != memberInfoVo.getMemberLvId()){//会员等级id
                        outVo.setMME58MBLV(memberInfoVo.getMemberLvId().toString());
                    }
                    if(null != memberInfoVo.getPoint()){//会员积分
                        outVo.setMME58MBUP(memberInfoVo.getPoint().toString());
                    }
                    Long memberId = memberInfoVo.getMemberId();
                    // Addresses are fetched by the numeric memberId from the profile, not by the
                    // uname used for the other lookups.
                    JsonResult<List<MemberAddressVo>> jsonresultAddr = memberInfoApiService.selectMemberAddress("cc",memberId);

                    if(jsonresultAddr.getStatus().statusCode() == 1){
                        List<MemberAddressVo> listVo = jsonresultAddr.getRespBody();
                        if(CollectionUtils.isNotEmpty(listVo)){
                            String mME58HXXDZ = "";
                            List<String> multAddr = new ArrayList<>();
                            // MME58HXXDZ ends up as the address of the last entry flagged as
                            // default, or "" when none is flagged, while MMADDR joins all
                            // addresses in list order.
                            for(MemberAddressVo memberAddressVo: listVo){
                                if(memberAddressVo.getDefAddr()){
                                    mME58HXXDZ = memberAddressVo.getAddr();
                                }
                                multAddr.add(memberAddressVo.getAddr());
                            }
                            outVo.setMME58HXXDZ(mME58HXXDZ);
                            outVo.setMMADDR(StringUtils.join(multAddr,","));
                        }
                    }
                    // Credit is looked up by uname with "1", and only the first record in the list
                    // is used.
                    JsonResult<List<CreditVo>> jsonResultCreditVo = memberInfoApiService.selectMemberCredit(memberMultiPhoneInfoVo.getUname(),"1");
                    if(jsonResultCreditVo.getStatus().statusCode() == 1) {
                        List<CreditVo> listCredit = jsonResultCreditVo.getRespBody();
                        if (CollectionUtils.isNotEmpty(listCredit)) {
                            CreditVo creditVo = listCredit.get(0);
                            if(null != creditVo.getAccount_date()){
                                // account_date is read as seconds since the epoch: intValue()
                                // truncates it, and multiplying by 1000L gives milliseconds, so
                                // 1700000000 becomes 1700000000000. The text is formatted in the
                                // JVM's default time zone.
                                Long timeInMillis = creditVo.getAccount_date().intValue()*1000L;
                                DateTime dateTime = new DateTime(timeInMillis);
                                outVo.setMMTRAR(dateTime.toString("yyyy-MM-dd HH:mm:ss")); //下次还款
                            }
                            if(null != creditVo.getUse_credit() && null != creditVo.getCredit()){
                                // Available credit is the total credit minus the used credit, for
                                // example 5000 − 1200 = 3800. It is set only when both values are
                                // present.
                                outVo.setMME58HUN02(String.valueOf(creditVo.getCredit().subtract(creditVo.getUse_credit())));//可用额度
                            }
                            if(null != creditVo.getCredit()){
                                outVo.setMMACL(creditVo.getCredit().toString());
                            }
                            outVo.setMCDC(creditVo.getIn_store()); //客点
                        }
                    }
                    list.add(outVo);
                }
            }

        } catch (Exception e) {
            // Because the try block wraps the whole loop, one failing member makes the entire
            // response a system error.
            return ServiceUtil.returnSystemError("系统异常");
        }
        return ServiceUtil.returnSuccess(list);
    }

}
