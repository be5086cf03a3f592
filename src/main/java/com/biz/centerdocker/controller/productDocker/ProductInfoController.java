/*
 * Serves GET /api/productInfo/productName by passing the productName request parameter straight to
 * the middle-database product service and returning its list as the response body.
 */
package com.biz.centerdocker.controller.productDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.middledocker.service.ProductInfoMiddleDbApiService;
import com.biz.interfacedocker.middledocker.vo.ProductInfoMiddleDbVo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Regex: 商品信息查询
 */
@Controller("ProductInfoController")
@RequestMapping("/api/productInfo")
public class ProductInfoController extends BaseController {

    /**
     * Injected by bean name, so the implementation bean must keep the name
     * productInfoMiddleDbApiServiceImpl.
     */
    @Resource(name = "productInfoMiddleDbApiServiceImpl")
    private ProductInfoMiddleDbApiService productInfoMiddleDbApiService;

    @RequestMapping(value = "/productName",method = RequestMethod.GET)
    @ResponseBody
    public List<ProductInfoMiddleDbVo> searchProductByName(String productName){
        // Nothing is checked here: a missing productName binds as null and reaches the service
        // unchanged.
        return productInfoMiddleDbApiService.searchProductByName(productName);
    }
}
