/*
 * Serves SmdWebVo records under /api/mdbWeb/smd for both GET and POST. Each handler binds request
 * parameters by name, forwards them unchanged to the injected SmdWebApiService, and wraps the
 * result in a JsonResult already marked EXECUTE_SUCCESS. Nothing here validates inputs or inspects
 * the result, so an empty list or null body still reports success.
 */
package com.biz.centerdocker.controller.mdbWeb;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.mdbWeb.service.SmdWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.SmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/mdbWeb/smd")
public class SmdController extends BaseController {

    /**
     * Injected by bean name; the controller cannot be created without a bean of exactly this name.
     */
    @Resource(name = "smdWebApiServiceImpl")
    private SmdWebApiService smdWebApiServiceImpl;

    @ResponseBody
    @RequestMapping(value = "/findAll", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<SmdWebVo>> findAll() {

        JsonResult<List<SmdWebVo>> smdResult = new JsonResult<List<SmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        smdResult.setRespBody(smdWebApiServiceImpl.findAll());
        return smdResult;

    }

    /**
     * Eight request parameters bind only under these exact names, including the underscore in
     * JDE_WERKS. Any omitted filter or paging value is null when it reaches the service.
     */
    @RequestMapping(value = "/findSmdByParams", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<Pager<SmdWebVo>> findSmdByParams(String WERKS, String JDE_WERKS, String NAME1,
                                                       String REGION, String CITYC, String LZONE,
                                                       Integer pageNum, Integer pageSize){

        JsonResult<Pager<SmdWebVo>> smdResult = new JsonResult<Pager<SmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        Pager<SmdWebVo> page = smdWebApiServiceImpl.findSmdByParams(WERKS, JDE_WERKS, NAME1, REGION, CITYC, LZONE, pageNum, pageSize);
        smdResult.setRespBody(page);
        return smdResult;

    }

    /**
     * Clients reach this handler at /findSmdByCode even though the Java method and service call
     * are named findZclass. Renaming the method leaves the URL unchanged, while editing the
     * mapping value breaks existing callers.
     */
    @ResponseBody
    @RequestMapping(value = "/findSmdByCode", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<SmdWebVo>> findZclass(String regionCode, String citycCode, String lzoneCode) {

        JsonResult<List<SmdWebVo>> smdResult = new JsonResult<List<SmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        smdResult.setRespBody(smdWebApiServiceImpl.findZclass(regionCode, citycCode, lzoneCode));
        return smdResult;

    }

    @RequestMapping(value = "/findAllSmdByProvinceCompanyPage", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<Pager<SmdWebVo>> findAllSmdByProvinceCompanyPage(String provinceCompanyId, Integer pageNum,
                                                                       Integer pageSize){

        JsonResult<Pager<SmdWebVo>> smdResult = new JsonResult<Pager<SmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        // provinceCompanyId is forwarded with the paging values; an omitted id arrives as null and
        // the service decides what that returns.
        Pager<SmdWebVo> page = smdWebApiServiceImpl.findAllSmdByProvinceCompanyPage(provinceCompanyId, pageNum, pageSize);
        smdResult.setRespBody(page);
        return smdResult;

    }

    @RequestMapping(value = "/findSmdByUpdatetime", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<List<SmdWebVo>> findSmdByUpdatetime(String updatetimeLt, String updatetimeGt) {

        JsonResult<List<SmdWebVo>> smdResult = new JsonResult<List<SmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        // Both time bounds are passed on as raw strings with no parsing or ordering check in this
        // handler.
        List<SmdWebVo> smdList = smdWebApiServiceImpl.findSmdByUpdatetime(updatetimeLt, updatetimeGt);
        smdResult.setRespBody(smdList);
        return smdResult;

    }

}
