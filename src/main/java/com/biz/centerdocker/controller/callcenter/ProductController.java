/*
 * Serves call-center product endpoints under /product. queryProduct checks the province and city
 * codes and takes the member level from an optional member identifier, defaulting to 1. It then
 * takes the area class from the first outlet record matching the province, city and zone, and runs
 * a paged VIP price query filtered by level and area. Each price row is expanded through a catalog
 * lookup into response rows. salePromotion sends a JSON query to a remote promotion server through
 * sendDate and reshapes the returned items, reformatting their dates with TimeToString. storeAll
 * lists every outlet returned by findAll and parses its region codes to Long. In queryProduct,
 * each stage catches its own exceptions and returns a parameter error that includes the exception
 * text.
 */
package com.biz.centerdocker.controller.callcenter;

import com.biz.centerdocker.controller.BaseController;
import com.biz.centerdocker.domain.catalog.QueryProductRequest;
import com.biz.centerdocker.domain.catalog.QueryProductResponse;
import com.biz.centerdocker.domain.catalog.SalePromotionRequest;
import com.biz.centerdocker.domain.catalog.SalePromotionResponse;
import com.biz.centerdocker.domain.catalog.StoreInfoRequest;
import com.biz.centerdocker.domain.catalog.StoreInfoResponse;
import com.biz.commondocker.util.ApiValidateUtils;
import com.biz.commondocker.util.FastJsonUtils;
import com.biz.interfacedocker.common.JsonResult;
import com.biz.interfacedocker.common.util.ServiceUtil;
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
import com.biz.interfacedocker.middledocker.service.ProductInfoMiddleDbApiService;
import com.biz.interfacedocker.productdocker.service.ProductAreaPriceApiService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.apache.commons.collections.CollectionUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/product")
public class ProductController extends BaseController {
    private static final Logger logger = Logger.getLogger(ProductController.class);

    @Resource(name = "memberInfoApiServiceImpl")
    private MemberInfoApiService memberInfoApiService;

    @Resource
    private ProductAreaPriceApiService productAreaPriceApiService;

    @Resource
    private SmdApiService smdApiService;

    @Resource(name = "productInfoMiddleDbApiServiceImpl")
    private ProductInfoMiddleDbApiService productInfoMiddleDbApiService;

    @Resource(name = "smdWebApiServiceImpl")
    private SmdWebApiService smdWebApiService;

    @Resource(name = "cpmdWebApiServiceImpl")
    private CpmdWebApiService cpmdWebApiService;

    @Resource(name = "vipPriceWebApiServiceImpl")
    private VipPriceWebApiService vipPriceWebApiService;

    /**
     * Base URL of the promotion server; sendDate appends the download path to it.
     */
    @Value("${promotion.server}")
    private String promotionServer;

    @RequestMapping(value = "/queryProduct", method = RequestMethod.POST)
    @ResponseBody
    public JsonResult<Map<String, Object>> queryProduct(@RequestBody QueryProductRequest queryProductRequest) {
        if (queryProductRequest == null) {
            return ServiceUtil.returnParamError("参数不能为空");
        }

        if (StringUtils.isEmpty(queryProductRequest.getI_sme58hproc())) {
            return ServiceUtil.returnParamError("省编码不能为空！");
        }

        if (StringUtils.isEmpty(queryProductRequest.getI_sme58hcity())) {
            return ServiceUtil.returnParamError("市编码不能为空！");
        }

        // Stays 1 when no member identifier is given or the member is not found. When a member is
        // found, it takes whatever getMemberLvId returns, even null.
        Integer level = 1;
        logger.debug("query customer level");
        Map<String, Object> params = null;
        try {
            params = (Map) JSONObject.toBean(JSONObject.fromObject(queryProductRequest), Map.class);

            if (!StringUtils.isEmpty(queryProductRequest.getI_MMAURST3())) {

                // The identifier is trimmed before the lookup; the result's status is not checked,
                // only whether the body is null.
                JsonResult<MemberInfoVo> result = memberInfoApiService.select(queryProductRequest.getI_MMAURST3().trim(),"cc");
                MemberInfoVo memberInfoVo = result.getRespBody();
                if (memberInfoVo != null) {
                    level = memberInfoVo.getMemberLvId();
                    params.put("level", level);
                }
            }
        } catch (Exception e) {
            logger.error("query customer level error", e);
            return ServiceUtil.returnParamError("查询用户级别错误" + e);
        }
        logger.debug("customer level is " + level);

        logger.debug("query area");
        String zclasse = null;
        try {
            String REGION =  queryProductRequest.getI_sme58hproc();
            String CITYC = queryProductRequest.getI_sme58hcity();
            String LZONE = queryProductRequest.getI_sme58hpref();
            Integer pageSizes = queryProductRequest.getPageSize();
            // The outlet query asks for page 1 with the request's pageSize, and only the first
            // row's ZCLASS is used. When no row comes back, zclasse stays null and is passed on to
            // the price query as null.
            Pager<SmdWebVo> SmdWeb = smdWebApiService.findSmdByParams(null, null, null,REGION,CITYC,LZONE, 1,pageSizes);
            List<SmdWebVo> smdVoes = SmdWeb.getDataList();
            if (smdVoes !=null && smdVoes.size() >=1){
                zclasse = smdVoes.get(0).getZCLASS();
            }else {
                zclasse = null;
            }
            logger.debug("query area result:" + zclasse);
        } catch (Exception e1) {
            logger.error("query area error", e1);
            return ServiceUtil.returnParamError("查询区域错误" + e1);
        }
        try {
            logger.debug("query products");

            String productNo = queryProductRequest.getI_IMLITM();
            String productName = queryProductRequest.getI_IMDSC1();
            BigDecimal minPrice = queryProductRequest.getI_minprice();
            BigDecimal maxPrice = queryProductRequest.getI_maxprice();
            String bigType = queryProductRequest.getI_prodtype();
            Integer pageNo = queryProductRequest.getPageNo();
            Integer pageSize = queryProductRequest.getPageSize();

            List<QueryProductResponse> products = new ArrayList<QueryProductResponse>();
            Map<String, Object> data = new HashMap<String, Object>();
            Pager<CpmdWebVo> queryResults = null;
            Pager<VipPriceWebVo> findVipPriceByParams = null;
            // This paged query drives the whole response: each returned price row, filtered by
            // product number, name, area class, level, price range and type, becomes one or more
            // product rows.
            findVipPriceByParams = vipPriceWebApiService.findPriceAndCpmd(productNo,productName,zclasse,level,minPrice,maxPrice,bigType,pageNo,pageSize);
            List<VipPriceWebVo> vipPriceWebVo = findVipPriceByParams.getDataList();
            if (vipPriceWebVo !=null && vipPriceWebVo.size() >= 1){
                for (int k = 0; k < vipPriceWebVo.size(); k++){
                    // For each price row, the catalog is searched by its material number and name
                    // (page 1, same pageSize). One price row can therefore produce several
                    // response rows, all carrying that row's prices.
                    queryResults = cpmdWebApiService.findCpmdByParams(vipPriceWebVo.get(k).getMATNR(),vipPriceWebVo.get(k).getMAKTX(),null,null,1,pageSize);
                    List<CpmdWebVo> product = queryResults.getDataList();
                    if (product !=null && product.size() >=0){
                        for (CpmdWebVo cpmdWeb : product){
                            QueryProductResponse productResponse = new QueryProductResponse();
                            productResponse.setIMDSC1(cpmdWeb.getMAKTX());
                            productResponse.setIMLITM(cpmdWeb.getMATNR());
                            String price = vipPriceWebVo.get(k).getPRICE();
                            // A null price or VIP price becomes 0. A non-numeric string throws
                            // NumberFormatException, which the outer catch turns into a parameter
                            // error.
                            BigDecimal big =new BigDecimal((price == null?"0":price));
                            String vipPrice = vipPriceWebVo.get(k).getVIPPRICE();
                            BigDecimal vipPri = new BigDecimal((vipPrice == null?"0":vipPrice));
                            productResponse.setPrice(big);
                            productResponse.setHyprice(vipPri);
                            productResponse.setImdsc2(cpmdWeb.getGROES());
                            productResponse.setPd(cpmdWeb.getZZCOUNTRY());
                            products.add(productResponse);
                        }
                    }else {
                        // When a catalog lookup returns a null list, the method returns at once
                        // with only the rows collected for earlier price rows.
                        data.put("param", queryProductRequest);
                        data.put("page", queryProductRequest.getPageNo());
                        data.put("pageSize", queryProductRequest.getPageSize());
                        data.put("total", findVipPriceByParams.getTotalPage());
                        data.put("products", products);
                        return ServiceUtil.returnSuccess(data);
                    }
                }
            }else {
                data.put("param", queryProductRequest);
                data.put("page", queryProductRequest.getPageNo());
                data.put("pageSize", queryProductRequest.getPageSize());
                // No price rows means the response carries total 0 and an empty products list.
                data.put("total",0);
                data.put("products", products);
                return ServiceUtil.returnSuccess(data);
            }

            data.put("param", queryProductRequest);
            data.put("page", queryProductRequest.getPageNo());
            data.put("pageSize", queryProductRequest.getPageSize());
            // total is the page count of the price query.
            data.put("total", findVipPriceByParams.getTotalPage());
            data.put("products", products);
            logger.debug("query products:" + data);
            return ServiceUtil.returnSuccess(data);
        } catch (Exception e) {
            logger.error("传入参数有误", e);
            return ServiceUtil.returnParamError("查询产品出错" + e);
        }
    }

    @RequestMapping(value = "/salePromotion", method = RequestMethod.POST)
    @ResponseBody
    public JsonResult<List<SalePromotionResponse>> salePromotion(@RequestBody SalePromotionRequest param) {
        if (!ApiValidateUtils.isValidate(param)) {
            // Returned when ApiValidateUtils rejects the request, before any remote call is made.
            return ServiceUtil.returnParamError("缺少必填参数");
        }

        List<SalePromotionResponse> promotions = new ArrayList<SalePromotionResponse>();
        List<SalePromotionResponse> promotionOne = new ArrayList<SalePromotionResponse>();

        // sendDate returns "" on any failure, which falls through to the "没有请求到数据" error at the
        // end.
        String relute = sendDate(param);

        if (relute != null && !relute.isEmpty()) {
            JSONObject jsonObject = JSONObject.fromObject(relute);
            String dataStr = jsonObject.getString("data");
            String f = jsonObject.getString("statusCode");

            // statusCode is read as a string, and any value ending in "false" gives a successful
            // response with an empty list.
            if (f.endsWith("false")) {
                return ServiceUtil.returnSuccess(promotionOne);
            }

            promotions = FastJsonUtils.toObjectList(dataStr, SalePromotionResponse.class);

            for (SalePromotionResponse promotions1 : promotions) {
                // Each item is copied into a fresh object so that begindate and enddate can be
                // replaced with their reformatted text; every other field is copied unchanged.
                SalePromotionResponse salePromotion = new SalePromotionResponse();

                String begindate = TimeToString(promotions1.getBegindate());
                String enddate = TimeToString(promotions1.getEnddate());

                salePromotion.setBegindate(begindate);
                salePromotion.setEnddate(enddate);
                salePromotion.setBranchid(promotions1.getBranchid());
                salePromotion.setItemid(promotions1.getItemid());
                salePromotion.setItemname(promotions1.getItemname());
                salePromotion.setLimitqty(promotions1.getLimitqty());
                salePromotion.setOveralllimitqty(promotions1.getOveralllimitqty());
                salePromotion.setPromotionflagname(promotions1.getPromotionflagname());
                salePromotion.setPromotionprice(promotions1.getPromotionprice());
                salePromotion.setReferreatailprice(promotions1.getReferreatailprice());
                salePromotion.setSheetid(promotions1.getSheetid());
                salePromotion.setSheetname(promotions1.getSheetname());
                salePromotion.setThresholdqty(promotions1.getThresholdqty());

                promotionOne.add(salePromotion);
            }
            return ServiceUtil.returnSuccess(promotionOne);
        }
        return ServiceUtil.returnParamError("没有请求到数据");
    }

    /**
     * Converts a yyyyMMdd string into yyyy-MM-dd by parsing and then reformatting. A null or
     * unparseable input is swallowed by the catch, and the method returns null.
     */
    public String TimeToString(String StrDate) {
        String formattedTime = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            Date date = simpleDateFormat.parse(StrDate);
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            formattedTime = simpleDateFormat.format(date);

        } catch (Exception e) {

        }
        return formattedTime;
    }

    private String sendDate(SalePromotionRequest param) {
        // Dashes are stripped, so the request dates are sent in yyyyMMdd form, which matches what
        // TimeToString expects back.
        String fdate = param.getFdate().replace("-", "");
        String tdate = param.getTdate().replace("-", "");

        JSONObject jobj = new JSONObject();
        String productSn = null;
        String itemId = param.getITEMID();
        String itemName = param.getItemName();

        if (itemId != null && !"".equals(itemId)) {
            productSn = itemId;
        }
        // When both fields are set, the item name overrides the item id as productid; when neither
        // is set, productid is null.
        if (itemName != null && !"".equals(itemName)) {
            productSn = itemName;
        }
        jobj.put("productid", productSn);
        jobj.put("fdate", fdate);
        jobj.put("tdate", tdate);
        // The NAME field of the request is sent as deptid.
        jobj.put("deptid", param.getNAME());
        String relute = "";

        /** 调用接口开始 */
        PrintWriter out = null;
        BufferedReader in = null;

        String url = promotionServer + "/promotion/servers/open/downloadPromoInfo";
        try {
            URL realUrl = new URL(url);
            URLConnection conn = realUrl.openConnection();

            conn.setRequestProperty("content-type", "application/json; charset=UTF-8");
            // With doOutput set, the HTTP connection sends the JSON body as a POST; doInput lets
            // the response be read back.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            out = new PrintWriter(new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
            out.print(jobj.toString());

            // The body is flushed before getInputStream so that the full request is sent before
            // the response is read.
            out.flush();
            in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                // Lines are concatenated without separators, which is fine for the JSON that
                // salePromotion parses.
                relute += line;
            }
        } catch (Exception e) {
            // On any failure the exception is printed and "" is returned, whatever was read so far.
            System.out.println("发送 POST 请求出现异常！" + e);
            e.printStackTrace();
            relute = "";
        } finally {
            // Both streams are closed even after a failure, and a failure while closing is only
            // printed.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        /** 调用接口完毕 */

        return relute;
    }

    @RequestMapping(value = "/storeInfo",method= RequestMethod.POST)
    @ResponseBody
    public JsonResult<Map<String,Object>> storeAll(@RequestBody StoreInfoRequest param){
        Map<String,Object> data = new HashMap<String,Object>();
        List<StoreInfoResponse> stores = new ArrayList<StoreInfoResponse>();
        StoreInfoResponse store = null;
        // All outlets are loaded at once; pageNo and pageSize are only echoed back and do not
        // limit the list.
        List<SmdWebVo> StoreInfo = smdWebApiService.findAll();
        if (CollectionUtils.isEmpty(StoreInfo)) {
            // With no outlets, the response has no "param" or "total" key, only page, pageSize and
            // an empty stores list.
            data.put("page", param.getPageNo());
            data.put("pageSize", param.getPageSize());
            data.put("stores", stores);
            return ServiceUtil.returnSuccess(data);
        }

        for (SmdWebVo smdWebVo : StoreInfo) {

            store = new StoreInfoResponse();

            String sme58hproc = smdWebVo.getREGION(); // 省
            String sme58hcity = smdWebVo.getCITYC();
            String sme58hpref = smdWebVo.getLZONE();

            store.setMcdl01(smdWebVo.getNAME1()); // 网点名称
            store.setSmmcu(smdWebVo.getJDE_WERKS());
            // Each code that is present must be numeric; otherwise Long.valueOf throws
            // NumberFormatException, which this method does not catch.
            store.setSme58hproc(sme58hproc == null ? null :Long.valueOf(sme58hproc));
            store.setSme58hpref(sme58hpref == null ? null : Long.valueOf(sme58hpref));
            store.setSme58hcity(sme58hcity == null ? null : Long.valueOf(sme58hcity));
            stores.add(store);

        }
        data.put("param", param);
        data.put("page", param.getPageNo());
        data.put("pageSize", param.getPageSize());
        // Here total is the number of stores returned, not a page count as in queryProduct.
        data.put("total", stores.size());
        data.put("stores", stores);
        return ServiceUtil.returnSuccess(data);

    }
}
