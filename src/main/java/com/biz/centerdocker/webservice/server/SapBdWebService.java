package com.biz.centerdocker.webservice.server;

import com.biz.interfacedocker.barcode.vo.req.Sapgyl2sgsReqVo;
import com.biz.interfacedocker.common.JsonResult;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * sap和pda关系接口
 * 
 */
@WebService
public interface SapBdWebService {
	/**
	 * 更新Bd_info
	 * 
	 */
	@WebMethod(action = "updateBdInfo")
	JsonResult updateBdInfo(@WebParam(name = "item") Sapgyl2sgsReqVo reqVo);
}
