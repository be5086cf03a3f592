/*
 * Serves a GET token callback at /api/url/getToken that answers every request with the plain
 * string "oms" as the response body.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("tokenReturnUrlHandlerController")
@RequestMapping("/api/url")
public class TokenReturnUrlHandlerController extends BaseController {

	private Logger logger = Logger.getLogger(this.getClass());

	/**
	 * token 回调接口, 读取 state 参数后固定返回 "oms"
	 * 
	 * @param request
	 * @return
	 */

	@ResponseBody
	@RequestMapping(value = "/getToken", method = RequestMethod.GET)
	public String getToken(HttpServletRequest request) {
		request.getParameter("state");

		// The reply does not depend on the request, so the state parameter read above has no
		// effect on it.
		return "oms";
	}

	

}
