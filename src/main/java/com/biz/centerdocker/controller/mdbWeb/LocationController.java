/*
 * Serves LocationWebVo records under /api/mdbWeb/location, and every handler accepts GET and POST.
 * Some handlers return every record or every province. Two narrow by a parent key, taking a
 * provinceId or a cityId, and three fetch a single record by id. One searches by three code fields
 * with paging. Each handler forwards its bound parameters unchanged to the injected
 * LocationWebApiService and wraps the result in a JsonResult already marked EXECUTE_SUCCESS. No
 * input is validated here.
 */
package com.biz.centerdocker.controller.mdbWeb;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.mdbWeb.service.LocationWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.LocationWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/mdbWeb/location")
public class LocationController extends BaseController {

    /**
     * Injected by bean name; a missing bean with this exact name stops the controller from being
     * created.
     */
    @Resource(name = "locationWebApiServiceImpl")
    private LocationWebApiService locationWebApiServiceImpl;

    @ResponseBody
    @RequestMapping(value = "/findAll", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<LocationWebVo>> findAll() {

        // The status is set before the service runs, so it reports success however many records
        // come back.
        JsonResult<List<LocationWebVo>> locationResult = new JsonResult<List<LocationWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        locationResult.setRespBody(locationWebApiServiceImpl.findAll());
        return locationResult;

    }

    /*取xxLocation中所有的省*/
    @ResponseBody
    @RequestMapping(value = "/findProvince", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<LocationWebVo>> findProvince() {

        // No parameter is taken; the service alone decides which rows count as provinces.
        JsonResult<List<LocationWebVo>> provinceResult = new JsonResult<List<LocationWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        provinceResult.setRespBody(locationWebApiServiceImpl.findProvince());
        return provinceResult;

    }

    /*取xxLocation中指定的省下所有的市*/
    @ResponseBody
    @RequestMapping(value = "/findCityByProvince", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<LocationWebVo>> findCityByProvince(String provinceId) {

        // A provinceId that is null, empty or unmatched is still forwarded, so a success status
        // does not mean any city was found.
        JsonResult<List<LocationWebVo>> cityResult = new JsonResult<List<LocationWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        cityResult.setRespBody(locationWebApiServiceImpl.findCityByProvince(provinceId));
        return cityResult;

    }

    /*取xxLocation中指定的市下所有的地区*/
    @ResponseBody
    @RequestMapping(value = "/findAreaByCity", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<LocationWebVo>> findAreaByCity(String cityId) {

        JsonResult<List<LocationWebVo>> areaResult = new JsonResult<List<LocationWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        // cityId is passed through without checks; an omitted parameter reaches the service as
        // null.
        areaResult.setRespBody(locationWebApiServiceImpl.findAreaByCity(cityId));
        return areaResult;

    }

    /*模糊查询xxLocation*/
    @RequestMapping(value = "/findLocationByParams", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<Pager<LocationWebVo>> findLocationByParams(String REGION, String CITYC, String TRANSPZONE,
                                                                 Integer pageNum, Integer pageSize){

        // REGION, CITYC and TRANSPZONE bind only under these exact upper-case request names.
        // Omitted ones and absent paging values arrive as null for the service to handle.
        JsonResult<Pager<LocationWebVo>> locationResult = new JsonResult<Pager<LocationWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        Pager<LocationWebVo> page = locationWebApiServiceImpl.findLocationByParams(REGION, CITYC, TRANSPZONE, pageNum, pageSize);
        locationResult.setRespBody(page);
        return locationResult;

    }

    /*根据省ID查询xxLocation中的一条数据*/
    @RequestMapping(value = "/findProvinceById", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<LocationWebVo> findProvinceById(String provinceId){

        JsonResult<LocationWebVo> locationResult = new JsonResult<LocationWebVo>(HttpResultStatus.EXECUTE_SUCCESS);
        // One record is looked up by provinceId; the response is marked EXECUTE_SUCCESS whether or
        // not the service found a match.
        LocationWebVo location = locationWebApiServiceImpl.findProvinceById(provinceId);
        locationResult.setRespBody(location);
        return locationResult;

    }

    /*根据市ID查询xxLocation中的一条数据*/
    @RequestMapping(value = "/findCityById", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<LocationWebVo> findCityById(String cityId){

        JsonResult<LocationWebVo> locationResult = new JsonResult<LocationWebVo>(HttpResultStatus.EXECUTE_SUCCESS);
        // Same single-record pattern keyed by cityId, with no check that the id is present.
        LocationWebVo location = locationWebApiServiceImpl.findCityById(cityId);
        locationResult.setRespBody(location);
        return locationResult;

    }

    /*根据区ID查询xxLocation中的一条数据*/
    @RequestMapping(value = "/findAreaById", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<LocationWebVo> findAreaById(String areaId){

        JsonResult<LocationWebVo> locationResult = new JsonResult<LocationWebVo>(HttpResultStatus.EXECUTE_SUCCESS);
        // Same single-record pattern keyed by areaId; a null or unmatched id still yields the
        // success status.
        LocationWebVo location = locationWebApiServiceImpl.findAreaById(areaId);
        locationResult.setRespBody(location);
        return locationResult;

    }
}
