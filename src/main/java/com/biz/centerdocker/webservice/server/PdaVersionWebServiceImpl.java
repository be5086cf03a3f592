package com.biz.centerdocker.webservice.server;

import com.biz.interfacedocker.barcode.service.PdaApiService;
import com.biz.interfacedocker.barcode.vo.PdaVersionVo;

import javax.annotation.Resource;
import javax.jws.WebService;

import org.springframework.stereotype.Component;

/**
 * PDA版本号(由CXF发布为 /services/PdaVersionWebService)
 */
@Component("pdaVersionWebServiceImpl")
@WebService(endpointInterface = "com.biz.centerdocker.webservice.server.PdaVersionWebService")
public class PdaVersionWebServiceImpl implements PdaVersionWebService {

    @Resource(name = "barcodePdaApiServiceImpl")
    private PdaApiService pdaApiService;

    @Override
    public PdaVersionVo findLastPdaVersion() {
        return pdaApiService.findLastPdaVersion();
    }
}
