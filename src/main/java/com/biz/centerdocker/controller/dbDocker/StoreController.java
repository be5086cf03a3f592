/*
 * Looks up one store by the number in the request path and returns the service's store object as
 * the response body, without the JsonResult wrapper the other controllers use.
 */
package com.biz.centerdocker.controller.dbDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.dbdocker.service.StoreDbApiService;
import com.biz.interfacedocker.dbdocker.vo.StoreDbVo;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/api/store")
public class StoreController extends BaseController {

    @Resource(name = "storeDbApiServiceImpl")
    private StoreDbApiService storeDbApiService;

    /**
     * No method is set on the mapping, so any HTTP method on /api/store/{storeNo} reaches this
     * handler. The number goes to the service unchecked, and exceptions are not caught here.
     */
    @ResponseBody
    @RequestMapping(value = "/{storeNo}")
    public StoreDbVo findStoreByStoreNo(@PathVariable(value = "storeNo") String storeNo){
        return storeDbApiService.findStoreByStoreNo(storeNo);
    }
}
