/*
 * Exposes inventory reads and writes over HTTP and delegates each of them to the inventory DB
 * service. The two write endpoints check required parameters first and return a parameter error
 * naming the first missing one, so the service is never called with those fields absent.
 * Exceptions from the service on all three endpoints are caught and turned into a generic system
 * error response.
 */
package com.biz.centerdocker.controller.dbDocker;

import com.alibaba.fastjson.JSONArray;
import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;
import com.biz.interfacedocker.dbdocker.service.InventoryDbApiService;
import com.biz.interfacedocker.dbdocker.vo.StockBatchVo;
import com.biz.interfacedocker.dbdocker.vo.StockVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description db库存服务管理
 */
@Controller
@RequestMapping(value = "/api/stock")
public class StockController extends BaseController {

    @Resource(name = "inventoryDbApiServiceImpl")
    private InventoryDbApiService inventoryDbApiService;

    /**
     * @description 根据门店编码id和产品编码id或者为空
     * @path /api/stock/queryStock?mcuCode={mcuCode}&productCode={productCode}&productCode={productCode}..
     * @GET
     * @param: mcuCode
     * @param: productCode
     * @return: List<StockVo> 对象
     */
    @ResponseBody
    @RequestMapping(value = "/queryStock", method = RequestMethod.GET)
    public JsonResult<List<StockVo>> findInventoryByProductLongNumAndStoreNum(String mcuCode, String... productCode) {
        // productCode is varargs, so repeated productCode query parameters bind to the array.
        // Neither argument is checked here, so blank or absent values reach the service as they
        // are.
        try {
            return inventoryDbApiService.findInventoryByProductLongNumAndStoreNum(mcuCode, productCode);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    /**
     * @description 修改门店商品库存
     * @path /api/stock/changeStock
     * @POST
     */
    @ResponseBody
    @RequestMapping(value = "/changeStock", method = RequestMethod.POST)
    public JsonResult<StockVo> changeStock(String mcuCode, String productCode, Long changeStock,String unit, String bill, String type, String orderNo, String orderSource, Long changeTime ) {
        // Checks run in this order and stop at the first failure: mcuCode, productCode,
        // changeStock, unit, bill, type. For changeStock only null is rejected, so 0 or negative
        // amounts reach the service. orderNo, orderSource and changeTime are optional and are
        // forwarded even when null.
        if(StringUtils.isBlank(mcuCode)){
            return ServiceUtil.returnParamError("操作失败，mcuCode不能为空！");
        }

        if(StringUtils.isBlank(productCode)){
            return ServiceUtil.returnParamError("操作失败，productCode不能为空！");
        }

        if(null == changeStock){
            return ServiceUtil.returnParamError("操作失败，changeStock不能为空！");
        }

        if(StringUtils.isBlank(unit)){
            return ServiceUtil.returnParamError("操作失败，unit不能为空！");
        }

        if(StringUtils.isBlank(bill)){
            return ServiceUtil.returnParamError("操作失败，bill不能为空！");
        }

        if(StringUtils.isBlank(type)){
            return ServiceUtil.returnParamError("操作失败，type不能为空！");
        }

        // Any exception from the service is reported only as a system error, with no detail of
        // what failed.
        try {
            return inventoryDbApiService.changeStock(mcuCode,productCode,changeStock,unit,bill,type,orderNo,orderSource,changeTime);
        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }

    @ResponseBody
    @RequestMapping(value = "/changeBatchStock", method = RequestMethod.POST)
    public JsonResult<List<StockVo>> changeBatchStock(String data) {

        if(StringUtils.isBlank(data)){
            return ServiceUtil.returnParamError("操作失败，data不能为空！");
        }

        try {
            // data must be a JSON array of StockBatchVo objects. Malformed JSON throws inside the
            // try and is reported as a system error, not as a parameter error.
            List<StockBatchVo> list = new ArrayList<>(JSONArray.parseArray(data,StockBatchVo.class));
            if(!CollectionUtils.isEmpty(list)){
                // Each item is checked with the same rules and order as changeStock before the
                // service sees the list. One bad item rejects the whole batch, and the service is
                // not called at all.
                for(StockBatchVo vo :list){
                    if(StringUtils.isBlank(vo.getMcuCode())){
                        return ServiceUtil.returnParamError("操作失败，mcuCode不能为空！");
                    }

                    if(StringUtils.isBlank(vo.getProductCode())){
                        return ServiceUtil.returnParamError("操作失败，productCode不能为空！");
                    }

                    if(null == vo.getChangeStock()){
                        return ServiceUtil.returnParamError("操作失败，changeStock不能为空！");
                    }

                    if(StringUtils.isBlank(vo.getUnit())){
                        return ServiceUtil.returnParamError("操作失败，unit不能为空！");
                    }

                    if(StringUtils.isBlank(vo.getBill())){
                        return ServiceUtil.returnParamError("操作失败，bill不能为空！");
                    }

                    if(StringUtils.isBlank(vo.getType())){
                        return ServiceUtil.returnParamError("操作失败，type不能为空！");
                    }
                }
                return inventoryDbApiService.changeBatchStock(list);
            }else{
                // An empty array gets a parameter error instead of an empty success.
                return ServiceUtil.returnParamError("操作失败，所传参数不能为空！");
            }

        } catch (Exception e) {
            return ServiceUtil.returnSystemError("系统异常");
        }
    }
}
