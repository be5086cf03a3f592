/*
 * Serializable request envelope holding partner id, timestamp, service name and two
 * encryption-related strings, plus a typed list of YyshOrdersDto entries and a separate untyped
 * payload.
 */
package com.biz.centerdocker.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class YyshRequestDto implements Serializable{
	private static final long serialVersionUID = 1L;
	//通用属性
	private String partnerId;
	private Date timeStamp;
	private String serviceName;
	private String encryptKey;
	private String encryptStr;
	/**
	 * A typed list of order entries; it stays null until setParameters is called.
	 */
	private List<YyshOrdersDto> parameters;
	/**
	 * An untyped payload sitting next to the typed list; readers must check its runtime type
	 * before casting, because any object can be stored here.
	 */
	private Object param;
	public String getPartnerId() {
		return partnerId;
	}
	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}
	public Date getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getServiceName() {
		return serviceName;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public String getEncryptKey() {
		return encryptKey;
	}
	public void setEncryptKey(String encryptKey) {
		this.encryptKey = encryptKey;
	}
	public String getEncryptStr() {
		return encryptStr;
	}
	public void setEncryptStr(String encryptStr) {
		this.encryptStr = encryptStr;
	}
	public List<YyshOrdersDto> getParameters() {
		return parameters;
	}
	public void setParameters(List<YyshOrdersDto> parameters) {
		this.parameters = parameters;
	}
	public Object getParam() {
		return param;
	}
	public void setParam(Object param) {
		this.param = param;
	}
	
	
	

}
