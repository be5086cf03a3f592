/*
 * Accepts payment and completion figures for an order and records them through the receivables
 * service. The handler copies five required fields out of the body, validates them together and
 * confirms that the order exists. It then calls saveCompletionAndUpdateOrderBase, which both
 * stores the completion and updates the order. Errors from that save are caught on their own and
 * reported as EXECUTE_FAIL with 系统错误, while failures anywhere else end as SYSTEM_ERROR.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.orderdocker.service.OmsCenterReceivablesApiSerivce;
import com.biz.interfacedocker.orderdocker.vo.OrderCompletionVo;
import com.biz.oms.service.OmsOrderLogicHanderApiService;

import java.math.BigDecimal;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 订单收款信息推送
 *
 */
@Controller("OrderReceivablesController")
@RequestMapping(value={"/api/receivables"})
public class OrderReceivablesController extends BaseController{
	
	// Writes the completion record and updates the order base; a false result means the service
	// declined the operation.
	@Resource(name="omsCenterReceivablesApiSerivceImpl")
	private OmsCenterReceivablesApiSerivce omsCenterReceivablesApiSerivce;
	@Resource(name="omsOrderLogicHanderApiServiceImpl")
	private OmsOrderLogicHanderApiService omsOrderLogicHanderApiService;
	
	/**
	 * 订单收款信息推送
	 */
	@ResponseBody
	@RequestMapping(value="/receivables",method=RequestMethod.POST)
	public JsonResult<Object> orderReceivables(@RequestBody OrderCompletionVo orderCompletion){
		try{			
			// These locals feed both the validation and the existence lookup; a null body fails on
			// the first getter and lands in the outer catch.
			String orderBn = orderCompletion.getOrderBn();
			Integer payStatus = orderCompletion.getPayStatus();
			BigDecimal nonPayment = orderCompletion.getNonPayment();
			String deliveryBn = orderCompletion.getDeliveryBn();
			BigDecimal amountReceivable = orderCompletion.getAmountReceivable();
			// Unlike the other handlers here, the fields are validated before the existence
			// lookup, and a failure returns PARAMETER_ERROR with no message.
			Boolean payValidate = ApiValidateUtils.isRequiredValidate(orderBn,payStatus,nonPayment,deliveryBn,amountReceivable);			
			if(!payValidate){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR);			
			}
			// The lookup only runs once orderBn has passed the required-field check.
			Boolean isExists = omsOrderLogicHanderApiService.isExists(orderBn);		
			if(!isExists){
				return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"订单编号不存在");
			}
			try {
				Boolean isFinish = omsCenterReceivablesApiSerivce.saveCompletionAndUpdateOrderBase(orderCompletion);
				if(isFinish){
					return new JsonResult<Object>(HttpResultStatus.EXECUTE_SUCCESS,"操作成功!");				
				}
			} catch (Exception e) {
				e.printStackTrace();
				return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"系统错误!");				
			}					
			// Reached only when the save returns false; the message covers both a repeated
			// completion and a payment above the order total, because the boolean does not say
			// which one happened.
			return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"该订单已做过完结操作,不能再进行操作!或 支付金额大于订单总金额!");						
			
		}catch(Exception e){
			e.printStackTrace();
			return new JsonResult<Object>(HttpResultStatus.SYSTEM_ERROR);			
		}
	}	
	
}
