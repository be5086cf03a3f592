/*
 * Serves two POST endpoints for call-center stock and price queries, each returning rows that
 * combine product details, store stock and member-tier prices. Both first resolve the caller's
 * member level from the member number through the member service, falling back to level 1.
 * queryMcuStock resolves one store to its area code, pages through priced products in that area
 * and adds stock at that store. queryProductStock resolves a page of stores by region, city and
 * zone, and for one product adds each store's stock and area price. Every empty lookup ends in a
 * successful, possibly empty list rather than an error.
 */
package com.biz.centerdocker.controller.callcenter;

import com.biz.centerdocker.controller.BaseController;
import com.biz.centerdocker.domain.callcenter.stock.McuStockInVo;
import com.biz.centerdocker.domain.callcenter.stock.McuStockOutVo;
import com.biz.centerdocker.domain.callcenter.stock.ProductStockInVo;
import com.biz.centerdocker.domain.callcenter.stock.ProductStockOutVo;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;
import com.biz.interfacedocker.dbdocker.service.InventoryDbApiService;
import com.biz.interfacedocker.dbdocker.vo.StockVo;
import com.biz.interfacedocker.mdb.service.CpmdApiService;
import com.biz.interfacedocker.mdb.service.SmdApiService;
import com.biz.interfacedocker.mdbWeb.service.CpmdWebApiService;
import com.biz.interfacedocker.mdbWeb.service.SmdWebApiService;
import com.biz.interfacedocker.mdbWeb.service.VipPriceWebApiService;
import com.biz.interfacedocker.mdbWeb.vo.CpmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.SmdWebVo;
import com.biz.interfacedocker.mdbWeb.vo.VipPriceWebVo;
import com.biz.interfacedocker.mdbWeb.vo.common.Pager;
import com.biz.interfacedocker.memberdocker.service.MemberInfoApiService;
import com.biz.interfacedocker.memberdocker.vo.MemberInfoVo;
import com.biz.interfacedocker.memberdocker.vo.MemberLevelVo;
import com.biz.interfacedocker.productdocker.service.ProductAreaPriceApiService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("stock4CCController")
@RequestMapping("/stock")
public class Stock4CCController extends BaseController {

    @Resource(name = "inventoryDbApiServiceImpl")
    private InventoryDbApiService inventoryDbApiService;
    @Resource(name = "memberInfoApiServiceImpl")
    private MemberInfoApiService memberInfoApiService;

    @Resource(name = "smdApiServiceImpl")
    private SmdApiService smdApiService;

    @Resource(name = "cpmdApiServiceImpl")
    private CpmdApiService cpmdApiService;

    @Resource(name = "productAreaPriceApiServiceImpl")
    private ProductAreaPriceApiService productAreaPriceApiService;

    @Resource(name = "smdWebApiServiceImpl")
    private SmdWebApiService smdWebApiService;

    @Resource(name = "cpmdWebApiServiceImpl")
    private CpmdWebApiService cpmdWebApiService;

    @Resource(name = "vipPriceWebApiServiceImpl")
    private VipPriceWebApiService vipPriceWebApiService;


    @ResponseBody
    @RequestMapping(value="/queryMcuStock", method = RequestMethod.POST)
    public JsonResult<List<McuStockOutVo>> queryMcuStock(@RequestBody McuStockInVo vo)  {

        // A request that the validation utility rejects gets a parameter error before any service
        // is called.
        if (!ApiValidateUtils.isValidate(vo)) {
            return ServiceUtil.returnParamError("缺少必填参数");
        }

        List<McuStockOutVo> mcuStockOutVo = new ArrayList<>();
        McuStockOutVo mcuStockOut = null;


        // Channel code sent with both member lookups; queryProductStock uses the same value.
        String channelCode = "cc";

        Integer level = null;

        // Level resolution takes two calls: member number to member record, then member id to
        // level record. Each step is skipped when the one before it yields nothing, which leaves
        // level null.
        if (vo.getI_MMAURST3() != null) {
            JsonResult<MemberInfoVo> memberInfoVo = memberInfoApiService.select(vo.getI_MMAURST3(), channelCode);
            MemberInfoVo memberInfo = memberInfoVo.getRespBody();
            if (memberInfo != null) {

                JsonResult<MemberLevelVo> memberLevelVo = memberInfoApiService.findMemberLevel(memberInfo.getMemberId(), channelCode);
                MemberLevelVo memberLevel = memberLevelVo.getRespBody();
                level = memberLevel == null ? null : memberLevel.getLevelId();
            }

        }

        // A caller with no member number, an unknown member, a member without a level record, or
        // level 0 is priced at level 1. For example, an unmatched member number still gets level-1 prices.
        if (level == null || level == 0) {
            level = 1;
        }
        //根据门店取到所在的区域
        String storeNo = vo.getI_smmcu();
        String productNo = vo.getI_IMLITM();
        String productName = vo.getI_IMDSC1();

        String bigType = vo.getI_prodtype();
        BigDecimal minPrice = vo.getI_minprice();
        BigDecimal maxPrice = vo.getI_maxprice();

        Integer pageNo = vo.getPageNo();
        Integer pageSize = vo.getPageSize();



        // Looks up the store by its number on page 1 with the caller's page size. Only the first
        // match is used below, so any later matches are ignored.
        Pager<SmdWebVo> findSmdByParams = smdWebApiService.findSmdByParams(null, storeNo,
                null, null, null, null, 1, pageSize);

        List<SmdWebVo> AreaList = findSmdByParams.getDataList();

        // An unknown store yields a successful empty list rather than an error.
        if(AreaList == null || AreaList.size() < 1){

            return ServiceUtil.returnSuccess(mcuStockOutVo);
        }

        // The area code selects which prices apply, and the store code is the key for every stock
        // lookup in the loop.
        String belongareacode = AreaList.get(0).getZCLASS();//获取区域路由
        String storeCode = AreaList.get(0).getWERKS();//获取门店编码


        // The caller's pageNo and pageSize page this price query, not the store or product
        // lookups. It is filtered by product number, name, area, member level, price range and
        // product type, and each returned row drives one pass of the loop below.
        Pager<VipPriceWebVo> findVipPriceByParams = vipPriceWebApiService.findPriceAndCpmd(productNo, productName, belongareacode, level, minPrice, maxPrice, bigType, pageNo, pageSize);

        List<VipPriceWebVo> findVipPrice = findVipPriceByParams.getDataList();



        if(findVipPrice == null || findVipPrice.size() < 1){

            return ServiceUtil.returnSuccess(mcuStockOutVo);

        }

        Pager<CpmdWebVo> queryResults = null;

        // For each price row j, stock for that material at the resolved store is fetched, then the
        // product rows for the same material and product name. Each product row becomes one output
        // row priced from row j. Example: 3 price rows whose materials each match 1 product row
        // give 3 output rows, and a material with no product rows adds none.
        for (int j = 0; j < findVipPrice.size(); j++) {

            String mcuCode = findVipPrice.get(j).getMATNR();//获取商品编码

            JsonResult<StockVo> stockVo = inventoryDbApiService.findByMcuCodeAndProductCode(storeCode, mcuCode);
            StockVo stock = stockVo.getRespBody();

            // Requests page 1 with pageSize, so the caller's pageNo does not page product rows.
            queryResults = cpmdWebApiService.findCpmdByParams(mcuCode, productName, null, null, 1, pageSize);

            List<CpmdWebVo> product = queryResults.getDataList();

            if(product == null || product.size() < 1){

                continue;

            }

            for (CpmdWebVo cpmdWebVo : product) {
                mcuStockOut = new McuStockOutVo();
                // A missing stock record is reported as 0 instead of leaving the field null.
                mcuStockOut.setAstore(stock == null ? 0L : stock.getProductStock());

                mcuStockOut.setiMDSC1(cpmdWebVo.getMAKTX());//获取商品名称

                mcuStockOut.setiMLITM(cpmdWebVo.getMATNR());//获取商品编码

                // The area name comes from the single store row found earlier, so every output row
                // carries the same value.
                mcuStockOut.setMcdl01(AreaList.get(0).getNAME1());//获取地区名称

                mcuStockOut.setImdsc2(cpmdWebVo.getGROES());//获取规格

                mcuStockOut.setPd(cpmdWebVo.getZZCOUNTRY());//获取国家

                String price = findVipPrice.get(j).getPRICE();

                // A null price becomes 0; any other string is parsed by BigDecimal, so "12.50"
                // becomes 12.50 and a non-numeric value throws.
                BigDecimal big = new BigDecimal(price == null ? "0" : price);

                String vipPrice = findVipPrice.get(j).getVIPPRICE();

                BigDecimal vipPri = new BigDecimal(vipPrice == null ? "0" : vipPrice);

                mcuStockOut.setPrice(big);
                mcuStockOut.setHyprice(vipPri);

                mcuStockOutVo.add(mcuStockOut);
            }


        }

        return ServiceUtil.returnSuccess(mcuStockOutVo);

    }


    @ResponseBody
    @RequestMapping(value="/queryProductStock", method = RequestMethod.POST)
    public JsonResult<List<ProductStockOutVo>> queryProductStock(@RequestBody ProductStockInVo vo) {


        if (!ApiValidateUtils.isValidate(vo)) {
            return ServiceUtil.returnParamError("缺少必填参数");
        }

        List<ProductStockOutVo> productStockOutVo = new ArrayList<>();
        ProductStockOutVo productStockOut = null;
        String channelCode = "cc";


        Integer level = null;

        // Same two-step member level resolution as in queryMcuStock.
        if (vo.getI_MMAURST3() != null) {
            JsonResult<MemberInfoVo> memberInfoVo = memberInfoApiService.select(vo.getI_MMAURST3(), channelCode);
            MemberInfoVo memberInfo = memberInfoVo.getRespBody();
            if (memberInfo != null) {


                JsonResult<MemberLevelVo> memberLevelVo = memberInfoApiService.findMemberLevel(memberInfo.getMemberId(), channelCode);

               MemberLevelVo memberLevel = memberLevelVo.getRespBody();
               level = memberLevel == null ? null : memberLevel.getLevelId();
            }

        }

        // Same fallback as queryMcuStock: no member, no level record or level 0 is priced at level
        // 1.
        if (level == null || level == 0) {
            level = 1;
        }

        String productNo = vo.getI_IMLITM();
        Integer pageNo = vo.getPageNo();
        Integer pageSize = vo.getPageSize();
        String REGION = vo.getI_sme58hproc();
        String CITYC = vo.getI_sme58hcity();
        String LZONE = vo.getI_sme58hpref();

        // Stores are filtered by region, city and zone. Here the caller's pageNo and pageSize page
        // the store list, whereas in queryMcuStock they page the prices.
        Pager<SmdWebVo> smdVo = smdWebApiService.findSmdByParams(null, null, null, REGION, CITYC, LZONE, pageNo, pageSize);

        List<SmdWebVo> smdVoes = smdVo.getDataList();
        // Both returns hand back the same list; when no store matches, it is empty and still
        // reported as success.
        if (smdVoes != null && smdVoes.size() > 0) {
            // Each store contributes rows on its own: stock of the requested product at that
            // store's WERKS, and its price in that store's ZCLASS area at the resolved level, page
            // 1.
            for (SmdWebVo smdWebVo : smdVoes) {

                JsonResult<StockVo> stockVo = inventoryDbApiService.findByMcuCodeAndProductCode(smdWebVo.getWERKS(), productNo);
                StockVo stock = stockVo.getRespBody();

                Pager<VipPriceWebVo> findVipPriceByParams = vipPriceWebApiService.findVipPriceByParams(productNo, null, smdWebVo.getZCLASS(), level, null, null, 1, pageSize);
                List<VipPriceWebVo> findVipPrice = findVipPriceByParams.getDataList();

                Pager<CpmdWebVo> queryResults = null;
                // The null check in the loop condition makes a missing price list produce no rows
                // for that store. For each price row the product is looked up by number only, and
                // each product row is emitted with price row j. Example: 2 stores, each with 1
                // price row and 1 product row, give 2 rows, one per store name.
                for (int j = 0; findVipPrice != null && j < findVipPrice.size(); j++) {

                 queryResults = cpmdWebApiService.findCpmdByParams(productNo, null, null, null, 1, pageSize);

                    List<CpmdWebVo> product = queryResults.getDataList();

                    if(product == null || product.size() < 1){

                        continue;

                    }

                    for (CpmdWebVo cpmdWebVo : product) {
                        productStockOut = new ProductStockOutVo();
                        // Stock absent at this store shows as 0.
                        productStockOut.setAstore(stock == null ? 0L : stock.getProductStock());
                        productStockOut.setiMDSC1(cpmdWebVo.getMAKTX());//获取商品名称
                        productStockOut.setiMLITM(cpmdWebVo.getMATNR());//获取商品编码
                        productStockOut.setMcdl01(smdWebVo.getNAME1());//获取地区名称
                        productStockOut.setImdsc2(cpmdWebVo.getGROES());//获取规格
                        productStockOut.setPd(cpmdWebVo.getZZCOUNTRY());//获取国家

                        String price = findVipPrice.get(j).getPRICE();

                        // Null prices become 0 here too, and non-numeric strings throw from the
                        // BigDecimal constructor.
                        BigDecimal big = new BigDecimal(price == null ? "0" : price);

                        String vipPrice = findVipPrice.get(j).getVIPPRICE();

                        BigDecimal vipPri = new BigDecimal(vipPrice == null ? "0" : vipPrice);

                        productStockOut.setPrice(big);
                        productStockOut.setHyprice(vipPri);

                        productStockOutVo.add(productStockOut);
                    }
                }
            }

            return ServiceUtil.returnSuccess(productStockOutVo);
        }

        return ServiceUtil.returnSuccess(productStockOutVo);


    }
}
