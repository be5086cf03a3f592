/*
 * Publishes the latest-PDA-version lookup as a SOAP endpoint by handing each call unchanged to the
 * barcode PdaApiService bean and returning its result.
 */
package com.biz.centerdocker.webservice.server;

import com.biz.interfacedocker.barcode.service.PdaApiService;
import com.biz.interfacedocker.barcode.vo.PdaVersionVo;

import javax.annotation.Resource;
import javax.jws.WebService;

import org.springframework.stereotype.Component;

@Component("pdaVersionWebServiceImpl")
@WebService(endpointInterface = "com.biz.centerdocker.webservice.server.PdaVersionWebService")
public class PdaVersionWebServiceImpl implements PdaVersionWebService {

    /**
     * Chosen by bean name, so any other PdaApiService implementation in the context is not used.
     */
    @Resource(name = "barcodePdaApiServiceImpl")
    private PdaApiService pdaApiService;

    @Override
    public PdaVersionVo findLastPdaVersion() {
        return pdaApiService.findLastPdaVersion();
    }
}
