/*
 * Serves SuppliersWebVo records under /api/mdbWeb/suppliers, either as one full list or as a page,
 * for both GET and POST. Both handlers forward to the injected SuppliersWebApiService and wrap its
 * result in a JsonResult already marked EXECUTE_SUCCESS, without checking inputs or output.
 */
package com.biz.centerdocker.controller.mdbWeb;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.mdbWeb.service.SuppliersWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.SuppliersWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/mdbWeb/suppliers")
public class SuppliersController extends BaseController {

    /**
     * Injected by bean name; a bean with exactly this name must exist for the controller to be
     * created.
     */
    @Resource(name="suppliersWebApiServiceImpl")
    private SuppliersWebApiService suppliersWebApiServiceImpl;

    @ResponseBody
    @RequestMapping(value = "/findAll", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<SuppliersWebVo>> findAll() {

        JsonResult<List<SuppliersWebVo>> suppliersResult = new JsonResult<List<SuppliersWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        suppliersResult.setRespBody(suppliersWebApiServiceImpl.findAll());
        return suppliersResult;

    }

    /**
     * Paging is the only input, with no filters.
     */
    @RequestMapping(value = "/findAllSuppliersPage", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<Pager<SuppliersWebVo>> findAllSuppliersPage(Integer pageNum, Integer pageSize){

        // pageNum and pageSize are Integer objects, so a request that omits them passes null to
        // the service rather than zero. What a null or out-of-range page yields is decided by the
        // service.
        JsonResult<Pager<SuppliersWebVo>> suppliersResult = new JsonResult<Pager<SuppliersWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        Pager<SuppliersWebVo> page = suppliersWebApiServiceImpl.findAllSuppliersPage(pageNum, pageSize);
        suppliersResult.setRespBody(page);
        return suppliersResult;

    }

}
