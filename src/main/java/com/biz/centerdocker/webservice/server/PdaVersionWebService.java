package com.biz.centerdocker.webservice.server;

import com.biz.interfacedocker.barcode.vo.PdaVersionVo;

import javax.jws.WebMethod;
import javax.jws.WebService;

/**
 * PDA版本号
 * 
 */
@WebService
public interface PdaVersionWebService {

	/**
	 * 查找最大的PDA版本号信息
	 * 
	 */
	@WebMethod(action = "findPdaVersion")
	PdaVersionVo findLastPdaVersion();

}
