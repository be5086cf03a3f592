/*
 * Takes a store's notice that an order was reassigned and hands it to the reassignment service,
 * but only while the order is still open. The POST body is bound to a StoreReassignVo and checked
 * as a whole, then for a non-blank order number, and then the order must exist according to the
 * order logic service. The order's base status from the center order service decides the outcome:
 * "single" leads to a required-field check and forwarding, while "outbound", "finish" and "dead"
 * each get their own refusal. Any other status, or any exception, ends in the generic "处理失败"
 * result.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.alibaba.fastjson.JSON;
import com.biz.centerdocker.controller.BaseController;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.orderdocker.service.OmsCenterOrderApiService;
import com.biz.interfacedocker.orderdocker.vo.StoreReassignVo;
import com.biz.oms.service.OmsOrderLogicHanderApiService;
import com.biz.oms.service.StoreReassignApiService;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 订单被门店改派时,推送改派信息到中台
 */
@RequestMapping(value = "/api/storeReassign")
@Controller("storeReassignController")
public class StoreReassignController extends BaseController {

	@Resource(name = "omsOrderLogicHanderApiServiceImpl")
	private OmsOrderLogicHanderApiService omsOrderLogicHanderApiService;

	@Resource(name = "storeReassignApiServiceImpl")
	private StoreReassignApiService storeReassignApiService;

	@Resource(name = "omsCenterOrderApiServiceImpl")
	private OmsCenterOrderApiService omsCenterOrderApiService;

	/**
	 * 订单被改派处理
	 */
	@RequestMapping(value = "/reassignHandler", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult<Object> reassignHandler(@RequestBody StoreReassignVo storeReassignVo) {
		// Every exit inside the try returns its own result, so this stays null only on the
		// fall-through path.
		JsonResult<Object> result = null;

		try {
			// 非空校验(改派映射对象的属性)
			if (!ApiValidateUtils.isValidate(storeReassignVo)) {
				result = new JsonResult<>(HttpResultStatus.PARAMETER_ERROR, "改派信息为空!");
				return result;
			}

			// 判断订单号是否存在于数据库
			String orderBn = storeReassignVo.getOrderBn();
			if (StringUtils.isBlank(orderBn)) {
				result = new JsonResult<>(HttpResultStatus.PARAMETER_ERROR, "订单编号为空!");
				return result;
			}
			// The existence check runs before the status lookup, so an unknown order is reported
			// as a parameter error rather than a failed status read.
			Boolean orderIsExist = omsOrderLogicHanderApiService.isExists(orderBn);
			if (!orderIsExist) {
				result = new JsonResult<>(HttpResultStatus.PARAMETER_ERROR, "订单在中台不存在!");
				return result;
			}

			// 获取该订单的本地状态
			String status = omsCenterOrderApiService.findOrderBaseStatus(orderBn);

			// 订单状态为 single 时才接收改派信息
			if (StringUtils.equals(status, "single")) {

				// 校验门店名称,门店编号, 门店业务类型, 省份, 城市, 详细地址,操作人, 改派原因, 必填字段不能为空.
				Boolean paramCheck = ApiValidateUtils.isRequiredValidate(storeReassignVo.getStoreName(),
						storeReassignVo.getStoreNo(), storeReassignVo.getShopBn(), storeReassignVo.getAreaState(),
						storeReassignVo.getAreaCity(), storeReassignVo.getAddr(), storeReassignVo.getOperatorName(),
						storeReassignVo.getReassignReason());

				// The check covers the eight fields listed above; if any one fails, nothing is
				// forwarded and a parameter error is returned.
				if (paramCheck) {
					// 转json交给改派服务处理
					storeReassignApiService.acceptStoreReassign(JSON.toJSONString(storeReassignVo));

					// Success is reported as soon as acceptStoreReassign returns; if it throws,
					// the catch below turns the reply into the generic failure.
					result = new JsonResult<>(HttpResultStatus.EXECUTE_SUCCESS, "该订单信息中台接收成功!");
					return result;
				}

				result = new JsonResult<>(HttpResultStatus.PARAMETER_ERROR, "参数验证失败!");
				return result;
			}

			// StringUtils.equals accepts null, so a null status matches none of these branches and
			// falls through to the generic failure.
			if (StringUtils.equals(status, "outbound")) {
				result = new JsonResult<>(HttpResultStatus.EXECUTE_FAIL, "当前订单已经出库,不允许改派!");
				return result;
			}

			if (StringUtils.equals(status, "finish")) {
				result = new JsonResult<>(HttpResultStatus.EXECUTE_FAIL, "当前订单已经完成,不允许改派!");
				return result;
			}

			if (StringUtils.equals(status, "dead")) {
				result = new JsonResult<>(HttpResultStatus.EXECUTE_FAIL, "当前订单已经作废,不允许改派!");
				return result;
			}

		} catch (Exception e) {
			// The exception is only printed, and the caller receives the same reply as for an
			// unrecognised status.
			e.printStackTrace();
		}

		result = new JsonResult<>(HttpResultStatus.EXECUTE_FAIL, "处理失败!");

		return result;
	}

}
