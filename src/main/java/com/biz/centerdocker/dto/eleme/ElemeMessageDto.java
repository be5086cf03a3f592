/*
 * Plain holder for a message's order id, state, shop id, update time and role, with the numeric
 * fields typed as Number.
 */
package com.biz.centerdocker.dto.eleme;

public class ElemeMessageDto {
	private String orderId;
	private String state;
	/**
	 * Number accepts any numeric subclass, so readers choose intValue or longValue themselves and
	 * must handle null.
	 */
	private Number shopId;
	private Number updateTime;
	private Number role;
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public Number getShopId() {
		return shopId;
	}
	public void setShopId(Number shopId) {
		this.shopId = shopId;
	}
	public Number getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Number updateTime) {
		this.updateTime = updateTime;
	}
	public Number getRole() {
		return role;
	}
	public void setRole(Number role) {
		this.role = role;
	}
}
