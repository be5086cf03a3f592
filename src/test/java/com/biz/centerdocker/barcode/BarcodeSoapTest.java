package com.biz.centerdocker.barcode;

import static org.junit.Assert.assertEquals;

import com.biz.centerdocker.WebTestSupport;
import com.biz.centerdocker.webservice.server.PdaVersionWebService;
import com.biz.centerdocker.webservice.server.SapBdWebService;
import com.biz.interfacedocker.barcode.vo.req.Sapgyl2sgsReqVo;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.junit.Test;

/**
 * The two SOAP services as CXF publishes them, called through a CXF client.
 */
public class BarcodeSoapTest extends WebTestSupport {

    private static <T> T client(Class<T> type, String name) {
        JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
        factory.setServiceClass(type);
        factory.setAddress(baseUrl() + "/services/" + name);
        return type.cast(factory.create());
    }

    @Test
    public void findPdaVersionAnswersTheNewest() {
        assertEquals("1.10.0", client(PdaVersionWebService.class, "PdaVersionWebService").findLastPdaVersion().getVersion());
    }

    @Test
    public void updateBdInfoChangesTheGivenFieldsOfAHeldRecord() {
        SapBdWebService service = client(SapBdWebService.class, "SapBdWebService");
        Sapgyl2sgsReqVo status = new Sapgyl2sgsReqVo();
        status.setBdNo("BD201700002");
        status.setStatus("2");
        assertEquals(HttpResultStatus.EXECUTE_SUCCESS, service.updateBdInfo(status).getStatus());

        Sapgyl2sgsReqVo werks = new Sapgyl2sgsReqVo();
        werks.setBdNo("BD201700002");
        werks.setWerks("W002");
        JsonResult reply = service.updateBdInfo(werks);
        Sapgyl2sgsReqVo updated = (Sapgyl2sgsReqVo) reply.getRespBody();
        assertEquals("W002", updated.getWerks());
        assertEquals("2", updated.getStatus());
        assertEquals("1000005", updated.getMatnr());

        werks.setBdNo("BD-NONE");
        assertEquals(HttpResultStatus.PARAMETER_ERROR, service.updateBdInfo(werks).getStatus());
    }
}
