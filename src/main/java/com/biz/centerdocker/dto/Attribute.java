/*
 * Serializable bean holding an attribute's name, default value and sort order. The fields start
 * with capital letters, but the getters and setters still expose the properties attributeName,
 * defaultValue and sort.
 */
package com.biz.centerdocker.dto;

import java.io.Serializable;

public class Attribute implements Serializable {
	private static final long serialVersionUID = 1L;
	private String AttributeName;
	private String DefaultValue;
	/**
	 * As a primitive int, sort reads 0 when never set, never null.
	 */
	private int Sort;

	public String getAttributeName() {
		return AttributeName;
	}

	public void setAttributeName(String attributeName) {
		AttributeName = attributeName;
	}

	public String getDefaultValue() {
		return DefaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		DefaultValue = defaultValue;
	}

	public int getSort() {
		return Sort;
	}

	public void setSort(int sort) {
		Sort = sort;
	}

}
