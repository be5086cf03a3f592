/*
 * Serves CpmdWebVo records under /api/mdbWeb/cpmd, and every handler accepts both GET and POST.
 * Each handler binds request parameters by name and hands them unchanged to the injected
 * CpmdWebApiService. It then places the service's return value in a JsonResult that is already
 * marked EXECUTE_SUCCESS. No handler checks its inputs or the returned value, so an empty or null
 * body still carries the success status. A service exception propagates instead of producing a
 * result.
 */
package com.biz.centerdocker.controller.mdbWeb;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.mdbWeb.service.CpmdWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.CpmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/mdbWeb/cpmd")
public class CpmdController extends BaseController {

    /**
     * Resolved by bean name; the controller cannot be created unless a bean named exactly this
     * exists.
     */
    @Resource(name="cpmdWebApiServiceImpl")
    private CpmdWebApiService cpmdWebApiServiceImpl;

    @ResponseBody
    @RequestMapping(value = "/findAll", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<CpmdWebVo>> findAll() {

        JsonResult<List<CpmdWebVo>> cpmdResult = new JsonResult<List<CpmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        cpmdResult.setRespBody(cpmdWebApiServiceImpl.findAll());
        return cpmdResult;

    }

    /**
     * Parameters bind only when the request uses these exact upper-case names, such as MATNR or
     * ZZSUBTYPE. An omitted one arrives as null, including pageNum and pageSize, and how nulls are
     * handled is up to the service.
     */
    @RequestMapping(value = "/findCpmdByParams", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<Pager<CpmdWebVo>> findCpmdByParams(String MATNR, String MAKTX, String ZZTYPE, String ZZSUBTYPE,
                                                         Integer pageNum, Integer pageSize){

        JsonResult<Pager<CpmdWebVo>> cpmdResult = new JsonResult<Pager<CpmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        Pager<CpmdWebVo> page = cpmdWebApiServiceImpl.findCpmdByParams(MATNR, MAKTX, ZZTYPE, ZZSUBTYPE, pageNum, pageSize);
        cpmdResult.setRespBody(page);
        return cpmdResult;

    }

    /**
     * The varargs array collects every MATNR value sent in the request and is passed to the
     * service as is. When no MATNR is sent, the service decides what comes back.
     */
    @RequestMapping(value = "/findCpmdListByIds", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<List<CpmdWebVo>> findCpmdListByIds(String... MATNR) {

        JsonResult<List<CpmdWebVo>> cpmdResult = new JsonResult<List<CpmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        List<CpmdWebVo> cpmdList = cpmdWebApiServiceImpl.findCpmdListByIds(MATNR);
        cpmdResult.setRespBody(cpmdList);
        return cpmdResult;

    }

    @RequestMapping(value = "/findCpmdListByParams", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<List<CpmdWebVo>> findCpmdListByParams(String MATNR, String MAKTX, String ZZTYPE,
                                                            String ZZSUBTYPE, Integer pageNum, Integer pageSize){

        // Returns a plain list rather than a Pager, built from the same four filter values that
        // findCpmdByParams accepts.
        JsonResult<List<CpmdWebVo>> cpmdResult = new JsonResult<List<CpmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        List<CpmdWebVo> cpmdList = cpmdWebApiServiceImpl.findCpmdListByParams(MATNR, MAKTX, ZZTYPE, ZZSUBTYPE);
        cpmdResult.setRespBody(cpmdList);
        return cpmdResult;

    }

    @RequestMapping(value = "/findCpmdPageById", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<Pager<CpmdWebVo>> findCpmdPageById(String param, String columnName, String sort,
                                                    Integer pageNum, Integer pageSize){

        // columnName and sort are forwarded untouched together with the paging values, so any
        // check on their content rests with the service.
        JsonResult<Pager<CpmdWebVo>> cpmdResult = new JsonResult<Pager<CpmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        Pager<CpmdWebVo> page = cpmdWebApiServiceImpl.findCpmdPageById(param, columnName, sort, pageNum, pageSize);
        cpmdResult.setRespBody(page);
        return cpmdResult;

    }

    @RequestMapping(value = "/findCpmdById", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<CpmdWebVo> findCpmdById(String MATNR){

        // Whatever the service returns for a MATNR it cannot match, null included, is sent with
        // status EXECUTE_SUCCESS.
        JsonResult<CpmdWebVo> cpmdResult = new JsonResult<CpmdWebVo>(HttpResultStatus.EXECUTE_SUCCESS);
        CpmdWebVo cpmd = cpmdWebApiServiceImpl.findCpmdById(MATNR);
        cpmdResult.setRespBody(cpmd);
        return cpmdResult;

    }

    @RequestMapping(value = "/findCpmdByUpdatetime", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<List<CpmdWebVo>> findCpmdByUpdatetime(String updatetimeLt, String updatetimeGt) {

        JsonResult<List<CpmdWebVo>> cpmdResult = new JsonResult<List<CpmdWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        // Both bounds reach the service as raw strings with no parsing or ordering check here. A
        // pair where updatetimeLt is earlier than updatetimeGt is passed on unchanged.
        List<CpmdWebVo> cpmdList = cpmdWebApiServiceImpl.findCpmdByUpdatetime(updatetimeLt, updatetimeGt);
        cpmdResult.setRespBody(cpmdList);
        return cpmdResult;

    }

}
