/*
 * Writes the status of a return-goods document back to the order centre. The handler rejects a
 * null body or a blank order number and confirms that the order exists. It then requires operator
 * name, operator time, return number, status and shop before serialising the VO to JSON for
 * reverseReturnGoodsStatus. Any path short of a true result from that call, exceptions included,
 * ends in the shared 处理失败 reply.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.orderdocker.service.OmsCenterOrderApiService;
import com.biz.oms.parseVo.returnGoods.ReturnGoodsStatusVo;
import com.biz.oms.service.OmsOrderLogicHanderApiService;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 退货单状态信息回写
 *
 */
@RequestMapping(value="/api/returnGoodsStatus")
@Controller("returnGoodsStatusReverseController")
public class ReturnGoodsStatusReverseController extends BaseController{
	
	/**
	 * Answers only whether the order number exists.
	 */
	@Resource(name="omsOrderLogicHanderApiServiceImpl")
	private OmsOrderLogicHanderApiService omsOrderLogicHanderApiService;
	/**
	 * Receives the serialised status VO, and its boolean result decides success.
	 */
	@Resource(name="omsCenterOrderApiServiceImpl")
	private OmsCenterOrderApiService omsCenterOrderApiService;
	
	@RequestMapping(value="/reverseReturnGoodsStatus",method=RequestMethod.POST)
	@ResponseBody
	public JsonResult<Object> reverseReturnGoodsStatus(@RequestBody ReturnGoodsStatusVo returnGoodsStatus){		
		try {
			if(returnGoodsStatus==null){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"状态信息为空!");
			}
			String orderBn = "";
			if(!StringUtils.isNotBlank(returnGoodsStatus.getOrderBn())){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"订单编号验证失败!");
			}
			orderBn = returnGoodsStatus.getOrderBn();
			Boolean orderIsExist = omsOrderLogicHanderApiService.isExists(orderBn);			
			// Unlike the other handlers here, an unknown order is reported as PARAMETER_ERROR
			// rather than EXECUTE_FAIL.
			if(!orderIsExist){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"订单不存在!");
			}
			// The five required fields are checked in one call, so the reply cannot name the one
			// that is missing.
			Boolean paramCheck = ApiValidateUtils.isRequiredValidate(returnGoodsStatus.getOperatorName(),returnGoodsStatus.getOperatorTime(),returnGoodsStatus.getReturnGoodsBn(),returnGoodsStatus.getStatus(),returnGoodsStatus.getShopBn());
			if(!paramCheck){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"参数验证失败!");
			}
			// A false result skips the success return and falls through to the failure reply after
			// the try.
			Boolean flag = omsCenterOrderApiService.reverseReturnGoodsStatus(JsonUtils.toJson(returnGoodsStatus));
			if(flag){
				return new JsonResult<Object>(HttpResultStatus.EXECUTE_SUCCESS,"处理成功!");
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"处理失败!");			
	}
	public static void main(String[] args) throws Exception {
		
		
	}
}
