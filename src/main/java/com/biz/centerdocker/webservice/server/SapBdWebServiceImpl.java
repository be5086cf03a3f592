/*
 * Publishes the BD update as a SOAP endpoint that hands the request object to the barcode
 * PdaApiService bean and returns its JsonResult as is.
 */
package com.biz.centerdocker.webservice.server;

import com.biz.interfacedocker.barcode.service.PdaApiService;
import com.biz.interfacedocker.barcode.vo.req.Sapgyl2sgsReqVo;
import com.biz.interfacedocker.common.JsonResult;

import javax.annotation.Resource;
import javax.jws.WebService;

import org.springframework.stereotype.Component;

@Component("sapBdWebServiceImpl")
@WebService(endpointInterface = "com.biz.centerdocker.webservice.server.SapBdWebService")
public class SapBdWebServiceImpl implements SapBdWebService {

    @Resource(name = "barcodePdaApiServiceImpl")
    private PdaApiService pdaApiService;

    @Override
    public JsonResult updateBdInfo(Sapgyl2sgsReqVo reqVo) {
        // Any check on reqVo and the reply status come from the service, not from this class.
        return pdaApiService.updateBdInfo(reqVo);
    }
}
