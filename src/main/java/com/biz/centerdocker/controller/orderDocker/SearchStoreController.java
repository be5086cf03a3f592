/*
 * Searches stores page by page from a raw JSON body. The body is parsed into a map whose
 * queryCondition entry becomes the filter and whose pageInfo entry supplies page and showCount.
 * These values are set on a fresh PageInfo, which storeDbApiService.findStores then replaces with
 * its own result.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.biz.centerdocker.controller.BaseController;
import com.biz.commondocker.util.JsonUtils;
import com.biz.interfacedocker.common.page.PageInfo;
import com.biz.interfacedocker.dbdocker.service.StoreDbApiService;
import com.biz.interfacedocker.dbdocker.vo.StoreDbVo;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("searchStoreController")
@RequestMapping("/api/store")
public class SearchStoreController extends BaseController{
	
	@Resource(name="storeDbApiServiceImpl")
	private StoreDbApiService storeDbApiService;
	
	@ResponseBody
	@RequestMapping(value="/searchStoreByLatLng",method=RequestMethod.POST)
	public PageInfo<StoreDbVo> searchStoreByLatLng(@RequestBody String paramMap){
		PageInfo<StoreDbVo> pageInfo = new PageInfo<StoreDbVo>();
		// A blank body skips the query and returns the new PageInfo unchanged.
		if(StringUtils.isNotBlank(paramMap)){
			Map<String,Object> requestMap = JsonUtils.toObject(paramMap, Map.class);
			Map<String,String> queryConditionJson = (Map<String,String>)requestMap.get("queryCondition");
			// The pageInfo entry must be present: if it is missing, this map is null and the next
			// get throws, with no catch in this method.
			Map<String,Integer> pageInfoJson = (Map<String,Integer>)requestMap.get("pageInfo");
			Integer page = pageInfoJson.get("page");
			Integer showCount = pageInfoJson.get("showCount");
			pageInfo.setPage(page);
			pageInfo.setShowCount(showCount);
			// The returned object replaces the local one, so the caller gets whatever findStores
			// builds, not the request's page settings.
			pageInfo = storeDbApiService.findStores(pageInfo, queryConditionJson);
			return pageInfo;
		}
		return pageInfo;
	}
	public static void main(String[] args) throws IOException {
		
	}
}
