/*
 * Guards incoming requests with a signed timestamp. Paths starting with any entry of the servlet
 * context's whiteList init parameter pass straight through. Every other request needs sign,
 * timestamp and shopBn parameters, whose MD5 must match the configured sign.secret and whose
 * timestamp must be at most five minutes old. On failure, one JSON message built from JsonResult
 * is written to the response and the chain does not continue.
 */
package com.biz.centerdocker.filter;

import com.biz.commondocker.util.DateUtils;
import com.biz.commondocker.util.JsonUtils;
import com.biz.commondocker.util.Md5Util;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;

import java.io.IOException;
import java.util.Date;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * 验证签名sign: MD5("shopBn" + shopBn + "timestamp" + timestamp + 签名密钥)
 * 
 */
@Component("authenFilter")
public class AuthenFilter extends OncePerRequestFilter {

	private static final String DEFAULT_TIMESTAMP_PATTERN = "yyyyMMddHHmmss";
	private static final String DEFAULT_WHITE_LIST_NAME = "whiteList";

	@Value("${sign.secret}")
	private String signSecret;

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {
		String whiteListValues = getServletContext().getInitParameter(DEFAULT_WHITE_LIST_NAME);
		if (StringUtils.isNotBlank(whiteListValues)) {
			whiteListValues = StringUtils.deleteWhitespace(whiteListValues);
			// Whitespace is removed before splitting, so "/a, /b" yields the prefixes /a and /b.
			// The path joins servlet path and path info, with a null path info treated as empty.
			if (isFilterSuccess(StringUtils.split(whiteListValues, ","), request.getServletPath() + StringUtils.defaultString(request.getPathInfo()))) {
				filterChain.doFilter(request, response);
				return;
			}
		}
		String sign = request.getParameter("sign");
		String timestamp = request.getParameter("timestamp");
		String shopBn = request.getParameter("shopBn");
		String msg = null;
		if (StringUtils.isBlank(sign) || StringUtils.isBlank(timestamp) || StringUtils.isBlank(shopBn)) {
			JsonResult<Object> jsonResult = new JsonResult<>(HttpResultStatus.IDENTIFICATION_EMPTY, "认证信息不能为空!");
			msg = JsonUtils.toJson(jsonResult);
		} else {
			StringBuffer buffer = new StringBuffer();
			// The digest input follows a fixed order: shopBn S1 with timestamp T gives
			// "shopBnS1timestampT" followed by the secret.
			buffer.append("shopBn").append(shopBn).append("timestamp").append(timestamp).append(signSecret);
			String md5Value = Md5Util.GetMD5Code(buffer.toString());
			// StringUtils.equals is case-sensitive, so sign must match Md5Util's output letter for
			// letter.
			if (!StringUtils.equals(sign, md5Value)) {
				JsonResult<Object> jsonResult = new JsonResult<>(HttpResultStatus.IDENTIFICATION_MISMATCHING, "sign 签名不匹配");
				msg = JsonUtils.toJson(jsonResult);
			} else {
				try {
					// Dashes, spaces and colons are stripped so that both formatted and compact
					// timestamps parse with yyyyMMddHHmmss; the signature was computed on the raw
					// value.
					String timestampTrim = timestamp.replaceAll("[- :]+", "");
					Date useDate = DateUtils.stringParseDate(timestampTrim, DEFAULT_TIMESTAMP_PATTERN);
					Date nextDate = DateUtils.addMinutes(useDate, 5);
					Date currentDate = DateTime.now().toDate();
					// A timestamp of 10:00:00 is accepted until 10:05:00 server time; at 10:05:01
					// the limit is before now, so the request is rejected as expired.
					if (nextDate.compareTo(currentDate) < 0) {
						JsonResult<Object> jsonResult = new JsonResult<>(HttpResultStatus.IDENTIFICATION_MISMATCHING, "sign过期");
						msg = JsonUtils.toJson(jsonResult);
					}
				} catch (Exception e) {
					JsonResult<Object> jsonResult = new JsonResult<>(HttpResultStatus.IDENTIFICATION_MISMATCHING, "时间格式错误");
					msg = JsonUtils.toJson(jsonResult);
				}
			}
		}
		if (StringUtils.isNotBlank(msg)) {
			response.setContentType("application/json;charset=UTF-8");
			response.getWriter().write(msg);
		} else {
			filterChain.doFilter(request, response);
		}
	}

	private Boolean isFilterSuccess(String[] whiteList, String path) {
		return org.apache.commons.lang3.StringUtils.startsWithAny(path, whiteList);
	}
}
