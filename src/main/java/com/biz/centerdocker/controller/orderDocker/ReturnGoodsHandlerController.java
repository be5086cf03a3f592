/*
 * Receives a return-goods document for an order and forwards it to the order centre. After the
 * null and blank-order-number checks and an existence lookup, the handler runs three validations:
 * general fields, store and return identifiers, and each returned product line. It collects all
 * three results before reporting the first failure in that fixed order. Only when all pass is the
 * document serialised and passed to receiveReturnGoodsByPos. That call's outcome is not inspected,
 * so success is reported whenever it returns without throwing.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.orderdocker.service.OmsCenterOrderApiService;
import com.biz.oms.parseVo.returnGoods.ReturnGoodsVo;
import com.biz.oms.parseVo.returnGoods.ReturnProductInfoVo;
import com.biz.oms.service.OmsOrderLogicHanderApiService;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 退货单信息推送
 *
 */
@Controller("returnGoodsHandlerController")
@RequestMapping("/api/returnGoods")
public class ReturnGoodsHandlerController extends BaseController{

	/**
	 * Receives the serialised return document once every check has passed.
	 */
	@Resource(name="omsCenterOrderApiServiceImpl")
	private OmsCenterOrderApiService omsCenterOrderApiService;
	@Resource(name="omsOrderLogicHanderApiServiceImpl")
	private OmsOrderLogicHanderApiService omsOrderLogicHanderApiService;

	@RequestMapping(value="/pushReturnGoodsToDb",method=RequestMethod.POST)
	@ResponseBody
	public JsonResult<Object> pushReturnGoodsToDb(@RequestBody ReturnGoodsVo returnGoodsVo){			
		try {
			if(returnGoodsVo==null){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"退货单信息为空!");
			}
			String orderBn = "";
			if(!StringUtils.isNotBlank(returnGoodsVo.getOrderBn())){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"订单编号验证失败!");
			}
			orderBn = returnGoodsVo.getOrderBn();

			// An unknown order is rejected before any field validation runs.
			Boolean orderIsExist = omsOrderLogicHanderApiService.isExists(orderBn);
			if(!orderIsExist){
				return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"订单不存在!");
			}
			//参数校验
			Boolean paramCheck = checkReturnGoodsParam(returnGoodsVo);
			Boolean checkConsignee=checkReturnGoodsConsigneeInfo(returnGoodsVo);
			// A null or empty product list leaves this false, so such a request can never pass the
			// product check.
			Boolean checkProductInfo=false ;
			//退货单商品信息
			if(CollectionUtils.isNotEmpty(returnGoodsVo.getReturnProductInfos())){
				List<ReturnProductInfoVo> productInfos = returnGoodsVo.getReturnProductInfos();
				Iterator<ReturnProductInfoVo> it = productInfos.iterator();
				// The loop stops at the first incomplete line with the flag false; otherwise the
				// flag ends holding the last line's result, which is true only if every line
				// passed. For example, with three lines where the second lacks a price, two lines
				// are checked and the loop exits with false.
				while(it.hasNext()){
				if(it!=null){
					ReturnProductInfoVo returnProductInfo = it.next();
					checkProductInfo = checkReturnProductInfo(returnProductInfo);
					if(!checkProductInfo){
						break;
					}
				}
				}
			}
			if(!paramCheck){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"退货普通参数不完整!");
			}
			if(!checkConsignee){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"退货信息不完整!");
			}
			if(!checkProductInfo){
				return new JsonResult<Object>(HttpResultStatus.PARAMETER_ERROR,"退货商品信息不完整!");
			}
			String returnGoodsJson = JsonUtils.toJson(returnGoodsVo);
			// The reply below is success as soon as this call returns; only an exception turns it
			// into 处理失败.
			omsCenterOrderApiService.receiveReturnGoodsByPos(returnGoodsJson);
			return new JsonResult<Object>(HttpResultStatus.EXECUTE_SUCCESS,"处理成功!");
		} catch (Exception e) {
			// The exception is printed and the method falls through to the shared failure reply.
			e.printStackTrace();
		}
		return new JsonResult<Object>(HttpResultStatus.EXECUTE_FAIL,"处理失败!");
		
		
	}
	/**
	 * Validates the header-level fields: source, apply time and status, creation time, operator,
	 * platform, shop and the four amount fields.
	 */
	public Boolean checkReturnGoodsParam(ReturnGoodsVo returnGoodsVo){
		return ApiValidateUtils.isRequiredValidate(returnGoodsVo.getOrderSource(),returnGoodsVo.getApplyTime(),returnGoodsVo.getApplyStatus(),returnGoodsVo.getCreatetime(),returnGoodsVo.getOperatorName(),returnGoodsVo.getPlatformSource(),returnGoodsVo.getShopBn(),returnGoodsVo.getOrderTotalAmount(),returnGoodsVo.getOrderCostAmount(),returnGoodsVo.getOrderPmtOrder(),returnGoodsVo.getReturnAmount());
	}
	/**
	 * Checks the store number, the product list as a whole and the return-goods number.
	 */
	public Boolean checkReturnGoodsConsigneeInfo(ReturnGoodsVo returnGoodsVo){
		return ApiValidateUtils.isRequiredValidate(returnGoodsVo.getStoreNo(),returnGoodsVo.getReturnProductInfos(),returnGoodsVo.getReturnGoodsBn());
	}
	/**
	 * Applied to one product line at a time: product number, quantity, gPrice and product name.
	 */
	public Boolean checkReturnProductInfo(ReturnProductInfoVo returnProductInfo){
		return ApiValidateUtils.isRequiredValidate(returnProductInfo.getProductBn(),returnProductInfo.getQuantity(),returnProductInfo.getgPrice(),returnProductInfo.getProductName());
	}
	public static void main(String[] args) throws IOException {
		
	}
}
