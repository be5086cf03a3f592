/*
 * Writes an order's status back into the order centre from a JSON request. The handler first
 * passes the whole request to ApiValidateUtils.isValidate, then rejects a blank order number and
 * checks that the order exists. Next it validates delivery number, status code, shop, sent
 * quantity and modify time together. Only when every step passes is the request serialised to JSON
 * and handed to pushOrderStatusReverse. Every path that does not return success, exceptions
 * included, falls through to one shared 处理失败 reply.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.centerdocker.domain.order.OrderStatusWriteRequest;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.orderdocker.service.OmsCenterOrderApiService;
import com.biz.oms.service.OmsOrderLogicHanderApiService;

import java.io.IOException;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 订单状态信息回写
 *
 */
@RequestMapping(value="/api/orderStatus")
@Controller("orderStatusController")
public class OrderStatusController extends BaseController{
	
	@Resource(name="omsOrderLogicHanderApiServiceImpl")
	private OmsOrderLogicHanderApiService omsOrderLogicHanderApiService;
	@Resource(name="omsCenterOrderApiServiceImpl")
	private OmsCenterOrderApiService omsCenterOrderApiService;
	
	@RequestMapping(value="/writeOrderStatus",method=RequestMethod.POST)
	@ResponseBody
	public JsonResult<Object> writeOrderStatus(@RequestBody OrderStatusWriteRequest orderStatusWriteRequest){		
		try {
			// The whole request goes through isValidate before any getter is called; a false
			// result is reported as empty status information.
			if(!ApiValidateUtils.isValidate(orderStatusWriteRequest)){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"订单状态信息为空!");
			}
			String orderBn = "";
			if(!StringUtils.isNotBlank(orderStatusWriteRequest.getOrderBn())){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"订单编号验证失败!");
			}
			orderBn = orderStatusWriteRequest.getOrderBn();
			// An unknown order is reported as EXECUTE_FAIL, not as a parameter error.
			Boolean orderIsExist = omsOrderLogicHanderApiService.isExists(orderBn);			
			if(!orderIsExist){
				return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"订单不存在!");
			}
			// The sent quantity is among the required fields, so a status write without a quantity
			// is refused before anything is pushed.
			Boolean paramCheck = ApiValidateUtils.isRequiredValidate(orderStatusWriteRequest.getDeliveryBn(),orderStatusWriteRequest.getOrderStatusCode(),orderStatusWriteRequest.getShopBn(),orderStatusWriteRequest.getSendQuantity(),orderStatusWriteRequest.getModifytime());
			if(!paramCheck){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"参数验证失败!");	
			}
			// A false result does not return inside the try; it drops to the shared EXECUTE_FAIL
			// reply below.
			Boolean flag = omsCenterOrderApiService.pushOrderStatusReverse(JsonUtils.toJson(orderStatusWriteRequest));
			if(flag){
				return new JsonResult<Object>(HttpResultStatus.EXECUTE_SUCCESS,"处理成功!");
			}	
		} catch (Exception e) {
			// The exception is only printed, and the method then continues to the failure reply.
			e.printStackTrace();
		}
		return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"处理失败!");
		
	}
	public static void main(String[] args) throws IOException {
		
	}
}
