/*
 * Exposes one GET-only endpoint that returns every LocationVo from the injected location service.
 * The result is wrapped in a JsonResult whose status is set to EXECUTE_SUCCESS before the service
 * is called.
 */
package com.biz.centerdocker.controller.mdb;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.mdb.service.LocationApiService;
import com.biz.interfacedocker.mdb.vo.LocationVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/mdb/location")
public class MdbLocationController extends BaseController {

    /**
     * Injected by bean name, so the container must hold a bean with exactly this name or the
     * controller cannot be created.
     */
    @Resource(name="locationApiServiceImpl")
    private LocationApiService locationApiServiceImpl;

    @ResponseBody
    @RequestMapping(value = "/findAll", method = RequestMethod.GET)
    public JsonResult<List<LocationVo>> findAll() {

        // The success status is fixed before the lookup, so an empty list still reports success,
        // and a service exception leaves the method instead of returning this result.
        JsonResult<List<LocationVo>> locationResult = new JsonResult<List<LocationVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        locationResult.setRespBody(locationApiServiceImpl.findAll());
        return locationResult;

    }

}
