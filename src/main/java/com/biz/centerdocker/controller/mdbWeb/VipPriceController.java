/*
 * Serves VipPriceWebVo price records and PromotionPriceWebVo promotion prices under
 * /api/mdbWeb/price. Most handlers forward bound request parameters unchanged to the injected
 * VipPriceWebApiService and wrap the result in a JsonResult already marked EXECUTE_SUCCESS. The
 * promotion lookup alone checks its input: for a missing goodsId it returns PARAMETER_ERROR before
 * the service is touched. The filtered price search answers GET only, while the other handlers
 * accept GET and POST.
 */
package com.biz.centerdocker.controller.mdbWeb;

import com.biz.centerdocker.controller.BaseController;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.type.HttpResultStatus;
import com.biz.interfacedocker.mdbWeb.service.VipPriceWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.PromotionPriceWebVo;
import com.biz.interfacedocker.mdbWeb.vo.VipPriceWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/api/mdbWeb/price")
public class VipPriceController extends BaseController {

    /**
     * Injected by bean name; the controller cannot be created unless a bean of exactly this name
     * exists.
     */
    @Resource(name = "vipPriceWebApiServiceImpl")
    private VipPriceWebApiService vipPriceWebApiServiceImpl;

    @ResponseBody
    @RequestMapping(value = "/findAll", method = {RequestMethod.POST, RequestMethod.GET})
    public JsonResult<List<VipPriceWebVo>> findAll() {

        JsonResult<List<VipPriceWebVo>> vipPriceResult = new JsonResult<List<VipPriceWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        vipPriceResult.setRespBody(vipPriceWebApiServiceImpl.findAll());
        return vipPriceResult;

    }

    /**
     * Mapped to GET only, so a POST to this path does not reach this handler. It delegates to
     * findVipPriceByParams, whose name differs from this endpoint's.
     */
    @RequestMapping(value = "/findPriceByParams", method = RequestMethod.GET)
    @ResponseBody
    public JsonResult<Pager<VipPriceWebVo>> findPriceByParams(String MATNR, String MAKTX, String AREA, Integer level,
                                                                   BigDecimal minPrice, BigDecimal maxPrice,
                                                                   Integer pageNum, Integer pageSize){

        JsonResult<Pager<VipPriceWebVo>> vipPriceResult = new JsonResult<Pager<VipPriceWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        Pager<VipPriceWebVo> page = vipPriceWebApiServiceImpl.findVipPriceByParams(MATNR, MAKTX, AREA, level, minPrice, maxPrice, pageNum, pageSize);
        vipPriceResult.setRespBody(page);
        return vipPriceResult;

    }

    /**
     * Takes the same filters as findPriceByParams plus BigClass, which binds only under that exact
     * capitalised request name.
     */
    @RequestMapping(value = "/findPriceAndCpmd", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<Pager<VipPriceWebVo>> findPriceAndCpmd(String MATNR, String MAKTX, String AREA, Integer level,
                                                             BigDecimal minPrice, BigDecimal maxPrice, String BigClass,
                                                             Integer pageNum, Integer pageSize) {

        JsonResult<Pager<VipPriceWebVo>> vipPriceResult = new JsonResult<Pager<VipPriceWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        Pager<VipPriceWebVo> page = vipPriceWebApiServiceImpl.findPriceAndCpmd(MATNR, MAKTX, AREA, level, minPrice, maxPrice, BigClass, pageNum, pageSize);
        vipPriceResult.setRespBody(page);
        return vipPriceResult;

    }

    @RequestMapping(value = "/findPromotionPriceByGoodsId", method = {RequestMethod.POST, RequestMethod.GET})
    @ResponseBody
    public JsonResult<List<PromotionPriceWebVo>> findPromotionPriceByGoodsId(String goodsId) {

        // Only null and the empty string are rejected; a goodsId of only spaces, such as " ",
        // passes this check and reaches the service.
        if (goodsId == null || "".equals(goodsId)) {
            // A rejected goodsId gets PARAMETER_ERROR with an empty list as body rather than null,
            // and the service is never called. For example, goodsId="" yields that status with
            // body [].
            JsonResult<List<PromotionPriceWebVo>> promotionPriceResult = new JsonResult<List<PromotionPriceWebVo>>(HttpResultStatus.PARAMETER_ERROR);
            List<PromotionPriceWebVo> promotionPriceList = new ArrayList<>();
            promotionPriceResult.setRespBody(promotionPriceList);
            return promotionPriceResult;
        }
        // goodsId is known to be non-empty here, so success is reported even if the service finds
        // no promotion prices.
        JsonResult<List<PromotionPriceWebVo>> promotionPriceResult = new JsonResult<List<PromotionPriceWebVo>>(HttpResultStatus.EXECUTE_SUCCESS);
        List<PromotionPriceWebVo> promotionPriceList = vipPriceWebApiServiceImpl.findPromotionPriceByGoodsId(goodsId);
        promotionPriceResult.setRespBody(promotionPriceList);
        return promotionPriceResult;

    }

}
