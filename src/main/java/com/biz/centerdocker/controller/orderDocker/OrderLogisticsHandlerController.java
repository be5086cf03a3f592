/*
 * Receives logistics updates for an order as JSON and relays them to the order-centre service. The
 * single POST handler checks the body in a fixed order: null body, blank order number, order
 * existence, then the required logistics fields. It returns PARAMETER_ERROR or EXECUTE_FAIL at the
 * first check that fails. Only after every check passes does it serialise the whole object back to
 * JSON for omsCenterOrderApiService.pushOrderLogistics.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.orderdocker.service.OmsCenterOrderApiService;
import com.biz.oms.parseVo.OrderLogisticsVo;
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
 * 订单物流信息接口
 */
@Controller("orderLogisticsHandlerController")
@RequestMapping("/api/orderLogistics")
public class OrderLogisticsHandlerController extends BaseController{

	/**
	 * Receives the serialised logistics payload; its boolean result decides whether the reply is
	 * success or failure.
	 */
	@Resource(name="omsCenterOrderApiServiceImpl")
	private OmsCenterOrderApiService omsCenterOrderApiService;
	/**
	 * Used here only to confirm that the order number exists before the field checks run.
	 */
	@Resource(name="omsOrderLogicHanderApiServiceImpl")
	private OmsOrderLogicHanderApiService omsOrderLogicHanderApiService;	
	@RequestMapping(value="/pushOrderLogistics",method=RequestMethod.POST)
	@ResponseBody
	public JsonResult<Object> pushOrderLogistics(@RequestBody OrderLogisticsVo orderLogisticsVo){		
		try {
			if(orderLogisticsVo==null){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"订单物流信息为空!");
			}
			String orderBn = "";
			if(!StringUtils.isNotBlank(orderLogisticsVo.getOrderBn())){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"订单编号验证失败!");
			}
			orderBn = orderLogisticsVo.getOrderBn();
			// Existence is checked before the field checks, so an unknown order reports 订单不存在 even
			// when other fields are also missing.
			Boolean orderIsExist = omsOrderLogicHanderApiService.isExists(orderBn);			
			// A null Boolean from isExists would fail on unboxing and fall to the catch, giving
			// 处理失败.
			if(!orderIsExist){
				return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"订单不存在!");
			}	
			// All six logistics fields go to isRequiredValidate in one call, so a false result
			// gives 参数不完整 without naming the missing field.
			Boolean paramCheck = ApiValidateUtils.isRequiredValidate(orderLogisticsVo.getDeliveryBn(),orderLogisticsVo.getDealTime(),orderLogisticsVo.getLogisticStatus(),orderLogisticsVo.getOperatorName(),orderLogisticsVo.getShopBn(),orderLogisticsVo.getDeliveryType());
			if(paramCheck){
				// The full VO, order number included, is serialised with JsonUtils and passed on
				// as a string rather than as an object.
				Boolean flag = omsCenterOrderApiService.pushOrderLogistics(JsonUtils.toJson(orderLogisticsVo));
				if(flag){
					return new JsonResult<Object>(HttpResultStatus.EXECUTE_SUCCESS,"处理成功!");
				}
				return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"处理失败!");
			}else{
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"参数不完整!");
			}			
		} catch (Exception e) {
			// Any exception from the services or from serialisation is printed and mapped to the
			// same EXECUTE_FAIL reply as a false push, so callers cannot tell the two cases apart.
			e.printStackTrace();
			return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"处理失败!");
		}
	}
	public static void main(String[] args) throws IOException {
		
	}
}
