/*
 * Carries one logistics status update for an order as a serializable bean: the order number, an
 * optional delivery number, the tracking number, the carrier, the status and the time the status
 * changed. Every field except deliveryBn carries @CheckParam(isRequired = true). The class itself
 * checks nothing and only stores what its setters receive.
 */
package com.biz.centerdocker.domain.order;

import com.biz.commondocker.util.CheckParam;

import java.io.Serializable;
import java.util.Date;

/**
 * 接受请求参数Request dto
 *
 */
public class OrderLogisticsRequest implements Serializable {
	
	/**
	 * The fixed serialVersionUID of 1L keeps serialized instances readable after compatible field
	 * changes; changing it makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 源头单号 订单号
	 */
	@CheckParam(isRequired = true)
	private String orderBn;
	/**
	 * 出货单号
	 */
	private String deliveryBn;
	/**
	 * 物流单号
	 */
	@CheckParam(isRequired = true)
	private String logisticBn;
	/**
	 * 快递公司
	 */
	@CheckParam(isRequired = true)
	private String logisticCompany;
	/**
	 * 物流状态
	 */
	@CheckParam(isRequired = true)
	private String logisticStatus;
	/**
	 * 状态变更时间
	 */
	@CheckParam(isRequired = true)
	private Date dealTime;

	public String getOrderBn() {
		return orderBn;
	}

	public void setOrderBn(String orderBn) {
		this.orderBn = orderBn;
	}

	public String getDeliveryBn() {
		return deliveryBn;
	}

	public void setDeliveryBn(String deliveryBn) {
		this.deliveryBn = deliveryBn;
	}

	public String getLogisticBn() {
		return logisticBn;
	}

	public void setLogisticBn(String logisticBn) {
		this.logisticBn = logisticBn;
	}

	public String getLogisticCompany() {
		return logisticCompany;
	}

	public void setLogisticCompany(String logisticCompany) {
		this.logisticCompany = logisticCompany;
	}
	
	public String getLogisticStatus() {
		return logisticStatus;
	}

	public void setLogisticStatus(String logisticStatus) {
		this.logisticStatus = logisticStatus;
	}

	public Date getDealTime() {
		return dealTime;
	}

	/**
	 * The Date is stored by reference, so a caller that later mutates the same Date object also
	 * changes this request's dealTime.
	 */
	public void setDealTime(Date dealTime) {
		this.dealTime = dealTime;
	}

	
}
