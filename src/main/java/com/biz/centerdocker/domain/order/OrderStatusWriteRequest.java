/*
 * Holds one order status write as a serializable bean: the status code, channel order number, shop
 * code, optional delivery number, dispatched quantity, modification time and operator. The four
 * fields orderStatusCode, orderBn, shopBn and sendQuantity carry @CheckParam(isRequired=true),
 * while deliveryBn, modifytime and operatorName do not.
 */
package com.biz.centerdocker.domain.order;

import com.biz.commondocker.util.CheckParam;

import java.io.Serializable;
import java.util.Date;

public class OrderStatusWriteRequest implements Serializable {

	/**
	 * Keeping this at 1L lets previously serialized requests still deserialize; changing it breaks
	 * them.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 订单状态码
	 */
	@CheckParam(isRequired=true)
	private String orderStatusCode;
	/**
	 * 渠道订单号
	 */
	@CheckParam(isRequired=true)
	private String orderBn;
	/**
	 * 店铺编码
	 */
	@CheckParam(isRequired=true)
	private String shopBn;
	/**
	 * 出货单号
	 */
	private String deliveryBn;
	/**
	   * 发货出库，取sap返回的可分配量（凭证或码货单凭证）
	   */
	@CheckParam(isRequired=true)
	private String sendQuantity;
	/**
	 * 操作时间
	 */
	private Date modifytime;
	/**
	 * 操作人
	 */
	private String operatorName;

	public String getOrderStatusCode() {
		return orderStatusCode;
	}

	public void setOrderStatusCode(String orderStatusCode) {
		this.orderStatusCode = orderStatusCode;
	}

	public String getOrderBn() {
		return orderBn;
	}

	public void setOrderBn(String orderBn) {
		this.orderBn = orderBn;
	}

	public String getShopBn() {
		return shopBn;
	}

	public void setShopBn(String shopBn) {
		this.shopBn = shopBn;
	}

	public String getDeliveryBn() {
		return deliveryBn;
	}

	public void setDeliveryBn(String deliveryBn) {
		this.deliveryBn = deliveryBn;
	}

	public String getSendQuantity() {
		return sendQuantity;
	}

	/**
	 * The quantity stays a String here, so any numeric parsing, and any failure on non-numeric
	 * text, happens wherever the value is read, not in this setter.
	 */
	public void setSendQuantity(String sendQuantity) {
		this.sendQuantity = sendQuantity;
	}

	public Date getModifytime() {
		return modifytime;
	}

	public void setModifytime(Date modifytime) {
		this.modifytime = modifytime;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

}
