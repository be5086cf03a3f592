/*
 * Receives order pushes for the channel the code tags "yysh" and feeds each order into the order
 * service's queue intake. The payload arrives as a request parameter name, which StringPlaceUtils
 * reshapes into JSON before it is parsed into a YyshRequestDto. Each YyshOrdersDto in it is mapped
 * by getOrderBaseVo into an OrderBaseVo JSON string, with fixed channel, currency, invoice,
 * shipping and payment defaults, and is then passed to mqJoinOrder one at a time. Replies are JSON
 * strings whose ErrorCode is 00000 for success, 00001 for an empty request, 00002 for no orders
 * and 00003 for any exception.
 */
package com.biz.centerdocker.controller.orderDocker;

import com.alibaba.fastjson.JSON;
import com.biz.centerdocker.controller.BaseController;
import com.biz.centerdocker.dto.YyshOrderItemDto;
import com.biz.centerdocker.dto.YyshOrdersDto;
import com.biz.centerdocker.dto.YyshRequestDto;
import com.biz.centerdocker.util.StringPlaceUtils;
import com.biz.commondocker.util.JsonUtils;
import com.biz.oms.parseVo.ConsigneeVo;
import com.biz.oms.parseVo.OrderBaseVo;
import com.biz.oms.parseVo.OrderItemVo;
import com.biz.oms.parseVo.PayInfoVo;
import com.biz.oms.parseVo.ShippingVo;
import com.biz.oms.service.OmsOrderApiService;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("YyshGetOrdersHandlerController")
@RequestMapping("/api/yysh")
public class YyshGetOrdersHandlerController extends BaseController {

	private final Logger logger = LoggerFactory.getLogger(YyshGetOrdersHandlerController.class);

	@Resource(name = "omsOrderApiServiceImpl")
	private OmsOrderApiService omsOrderApiService;

	@ResponseBody
	@RequestMapping(value = "/getOrders", method = RequestMethod.POST)
	public String getOrders(HttpServletRequest request) {
		// This failure body is the one returned from the catch block, so any exception thrown
		// during parsing or mapping yields ErrorCode 00003.
		String respnse = "{\"ErrorCode\": \"00003\",\"Result\": \"接口调用失败!\"}" ;
		try {
			// Only parameter names are collected, and only the first non-blank name is parsed
			// below; any further names are ignored.
			Enumeration<String> parameters = request.getParameterNames();
			List<String> tempValuesList = new ArrayList<String>();
			
			// 订单数据以参数名的形式传入
			while (parameters.hasMoreElements()) {
				String values = parameters.nextElement();
				if (StringUtils.isNotBlank(values)) {
					tempValuesList.add(values);
				}
			}
			if (CollectionUtils.isEmpty(tempValuesList)) {
				logger.info("请求数据信息为空!");
				respnse = "{\"ErrorCode\": \"00001\",\"Result\": \"请求数据信息为空\"}" ;
				return respnse;
			}
			
			if (logger.isDebugEnabled()) {
				logger.debug("订单进入到mq消息队列中");
			}
			
			//对string 添加标签处理
			String yyshJson=StringPlaceUtils.formartToJSON(tempValuesList.get(0));
			//将json转换成请求对象
			YyshRequestDto yyshRequestDto= JSON.toJavaObject(JSON.parseObject(yyshJson), YyshRequestDto.class);
			
			//1.获取所有订单信息yyshOrdersDto
			List<YyshOrdersDto> yyshOrdersVos = yyshRequestDto.getParameters();
			// A request that parses but has a missing or empty order list is answered with 00002.
			if(CollectionUtils.isEmpty(yyshOrdersVos)){
				logger.info("订单数据信息为空!");
				respnse = "{\"ErrorCode\": \"00002\",\"Result\": \"订单数据信息为空!\"}" ;
				return respnse;
			} 			
			// Orders go out one by one, so if order n throws, orders before it have already
			// reached mqJoinOrder even though the reply is 00003.
			for(int i=0;i<yyshOrdersVos.size();i++){
				//2.将信息转换成订单归档表BaseVo
				YyshOrdersDto yyshOrdersDto = yyshOrdersVos.get(i);				
				String jsonStr = getOrderBaseVo(yyshOrdersDto);
				
				//3.调用中台接口
				omsOrderApiService.mqJoinOrder(jsonStr);			
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(new Date() + " : " + e);
			return respnse;
		}

		// Reached only when every order in the list was mapped and submitted without an exception.
		respnse = "{\"ErrorCode\":\"00000\",\"Result\":\"订单数据推送成功!\"}";
	
		return respnse;
	}

	/**
	 * 将订单信息转换成为订单解析类型
	 * 
	 * @return
	 * @throws ParseException 
	 */
	private String getOrderBaseVo(YyshOrdersDto yyshOrdersDto) throws ParseException {
		// Builds one order record from a channel order, and any missing or malformed field throws
		// out to getOrders. The total amount is set twice, so the value kept in the end is the
		// item sum.
		OrderBaseVo orderBaseVo = new OrderBaseVo();
				
        //设置主编码
        String orderBn=yyshOrdersDto.getOrderNumber();  //主编码
        orderBaseVo.setOrder_bn(orderBn);
                 
        orderBaseVo.setOrdersource("一应生活");  //通路名称
        orderBaseVo.setShopBn("yysh");  	//通路编号
        orderBaseVo.setTo_node_id("2263949053");
        
        // 去掉订单号中的字母, 前14位为下单时间
        String regex="[a-zA-Z]+";
		// Letters are removed and the first 14 remaining digits are parsed as yyyyMMddHHmmss. For
		// example, an order number "AB" + 14 digits + "X" keeps only the 14 digits. Fewer than 14
		// digits throws StringIndexOutOfBoundsException, and non-date digits make parse throw
		// ParseException.
		String cuted=orderBn.replaceAll(regex, "");
		String timeStr=cuted.substring(0, 14);
		SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmss");
		Date timeDate=format.parse(timeStr);
		orderBaseVo.setCreatetime(timeDate); //创建时间
        
        orderBaseVo.setCurrency("CNY"); //货币类型
        orderBaseVo.setCustom_mark("");  //订单备注
        orderBaseVo.setDiscount(0);	//订单折扣
        orderBaseVo.setIs_tax(false);  //是否开发票
        orderBaseVo.setInvoiceType("普通发票");  //发票类型    
        orderBaseVo.setInvoiceTitle(""); 	//发票标题
        // The modification time is set to the same parsed creation time.
        orderBaseVo.setModified(timeDate);  //订单修改时间
        orderBaseVo.setPay_bn(yyshOrdersDto.getOrderPayType()); //支付类型
        orderBaseVo.setPay_status(1);  	  //支付状态
        orderBaseVo.setShip_status(0);    //配送状态
        orderBaseVo.setStatus("active");    //订单状态  
        
        
        //设置订单金额总数
        BigDecimal  amount= yyshOrdersDto.getAmount();
        //获取平台优惠券金额
        BigDecimal cupondsMoney=yyshOrdersDto.getCouponsMoney();       
        // A null coupon amount counts as zero, but a null amount throws. For example, 90 + 10 =
        // 100, which is then replaced at the second setTotal_amount below.
        amount = amount.add(cupondsMoney==null?BigDecimal.ZERO:cupondsMoney );
        orderBaseVo.setTotal_amount(amount);
            
        orderBaseVo.setShippingOrder(2); 
        
        //构建商品数组List<OrderItemVo>
        List<OrderItemVo> order_items = new ArrayList<OrderItemVo>();
        //从yyshOrdersDto获取 获取子段OrderItems,并类型转换List<YyshOrderItemDto>
        List<YyshOrderItemDto> orderItems=yyshOrdersDto.getOrderItems();
        BigDecimal costItem=BigDecimal.ZERO;
        // A null item list throws here, because the for-each loop needs a list.
        for (YyshOrderItemDto yyshOrderItemDto : orderItems) {
        	//构建OrderItemVo商品子项
            OrderItemVo orderItemVo = new OrderItemVo();
            
        	//设置商品名称和编号信息
            String yyshProductName =yyshOrderItemDto.getItemName();
            //以:为分割截取商品名称和商品编号            
            String[] yyshProductNames = yyshProductName.split(":");
            String productName=yyshProductNames[0].trim();
            // Item names must contain "name:code". For example, "Milk : P01" gives the name "Milk"
            // and the code "P01". A name without ":" throws ArrayIndexOutOfBoundsException.
            String productBn=yyshProductNames[1].trim();
            orderItemVo.setName(productName);
            orderItemVo.setBn(productBn);	
            
            //计算金额，先获取数量
            Integer count=yyshOrderItemDto.getCount();
            // A null count or unit price throws here or at the multiply below.
            BigDecimal bigDecimalCount=new BigDecimal(count);
            orderItemVo.setQuantity(count);
            orderItemVo.setG_price(yyshOrderItemDto.getUnitPrice());
            orderItemVo.setPrice(yyshOrderItemDto.getUnitPrice());
            orderItemVo.setIsOwnBn(false);
            // The line amount is the unit price times the count. For example, 2 × 5.00 = 10.00,
            // and that value is added into costItem.
            BigDecimal productAmount=yyshOrderItemDto.getUnitPrice().multiply(bigDecimalCount);
            orderItemVo.setAmount(productAmount);
            orderItemVo.setProductType("商品");        
            order_items.add(orderItemVo);
            
            //设置商品总价
            costItem=costItem.add(productAmount);
		}
        
        orderBaseVo.setCost_item(costItem);  //商品总价
        orderBaseVo.setPmt_goods(BigDecimal.ZERO);  //商品折扣
        // This zero is overwritten a few lines down by the other-coupons amount.
        orderBaseVo.setPmt_order(BigDecimal.ZERO);  //订单折扣
        //一应生活平台优惠券 
        BigDecimal plateform_part = cupondsMoney==null?BigDecimal.ZERO:cupondsMoney;
        orderBaseVo.setPmt_plateform(plateform_part);
        orderBaseVo.setCost_tax(BigDecimal.ZERO);  //税费
                
        //已支付
        BigDecimal total_amount=costItem.subtract(BigDecimal.ZERO).add(BigDecimal.ZERO).subtract(BigDecimal.ZERO);
        orderBaseVo.setTotal_amount(total_amount );
        orderBaseVo.setPayed(total_amount);   
        //#再给订单折扣
        BigDecimal otherCouponds = yyshOrdersDto.getOtherCouponsMoney();
        BigDecimal orderPart= otherCouponds==null?BigDecimal.ZERO:otherCouponds;
        // A null other-coupons amount becomes zero.
        orderBaseVo.setPmt_order(orderPart);
        
        orderBaseVo.setOrder_items(order_items);
       
        //配送方式
        ShippingVo shipping =new ShippingVo();
        shipping.setShipping_name("门店配送");  //配送方式
        shipping.setIs_cod(false);   // 是否包含货到付款
        shipping.setIs_protect(false); //是否保价
        shipping.setCost_protect(BigDecimal.ZERO);  //保价费用  
        shipping.setCost_shipping(BigDecimal.ZERO);   
        orderBaseVo.setCur_amount(costItem); 
        orderBaseVo.setShipping(shipping);
        
       //构建消费者相关信息
        ConsigneeVo consignee = new ConsigneeVo();
        consignee.setName(yyshOrdersDto.getOrderPerson());  //姓名       
        consignee.setMobile(yyshOrdersDto.getOrderPersonPhone());  //移动电话
        // The same ordering phone number fills both the mobile and the landline fields.
        consignee.setTelephone(yyshOrdersDto.getOrderPersonPhone()); //固定电话
        //详细地址
        String addr=yyshOrdersDto.getOrderAddress();
        consignee.setAddr(addr);
        //省份
        consignee.setArea_state(yyshOrdersDto.getProvince());    
        //城市
        consignee.setArea_city(yyshOrdersDto.getCity());        
        //区/县
        consignee.setArea_district(yyshOrdersDto.getDistrict());
        orderBaseVo.setConsignee(consignee); 
        

        //设置payinfo支付相关信息
        PayInfoVo payinfo = new PayInfoVo();  
        //支付类型
        payinfo.setPay_app_id(yyshOrdersDto.getOrderPayType());
        payinfo.setPay_app_bn("03");
        payinfo.setPayAcountInfo("");    
        //常规假设，订单金额为实际支付金额
        payinfo.setPaymentAmount(yyshOrdersDto.getAmount());
        orderBaseVo.setPayinfo(payinfo);
      
		return JsonUtils.toJson(orderBaseVo);
	}
	/**
	 * A standalone check that parses a slash-separated timestamp and prints it in the
	 * dash-separated "yyyy-MM-dd HH:mm:ss" form. Nothing in the controller calls it.
	 */
	public static void main(String[] args) throws ParseException {
		String time="2017/01/18 20:27:20";
		SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date timeDate=format.parse(time);
		SimpleDateFormat omsFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String omsTime=omsFormat.format(timeDate);
		System.out.println(omsTime);
	}
}
