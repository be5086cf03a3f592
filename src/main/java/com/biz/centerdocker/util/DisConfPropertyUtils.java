/*
 * Reads disconf-managed properties files as maps. Each PropertyName constant names one file, and
 * getValues loads that file's whole map. Both getValue overloads look up one key on top of it, and
 * the typed overload narrows the result with an instance check.
 */
package com.biz.centerdocker.util;

import com.baidu.disconf.client.usertools.DisconfDataGetter;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.MapUtils;

/**
 * 获取disconf的property的工具类
 * 
 */
public final class DisConfPropertyUtils {
	public enum PropertyName {
		PUSHORDERMATCHTONODEID("pushOrderMatchToNodeId.properties");

		private String propertyName;

		/**
		 * 构造方法
		 * 
		 * @param propertyName
		 */
		private PropertyName(String propertyName) {
			this.propertyName = propertyName;
		}

		public String getName() {
			return propertyName;
		}
	}

	/**
	 * 获取对应的properties的value
	 * 
	 * @param pn
	 *            传入的propertyName
	 * @return map
	 */
	public static Map<String, Object> getValues(PropertyName pn) {
		// A null constant returns a fresh empty map without a lookup, so callers can iterate the
		// result without a null check.
		if (pn == null) {
			return new HashMap<String, Object>();
		}
		return DisconfDataGetter.getByFile(pn.getName());
	}

	/**
	 * 获取对应的properties的value
	 * 
	 * @param pn
	 *            传入的propertyName
	 * @param key
	 *            传入的key
	 * @return Object
	 */
	public static Object getValue(PropertyName pn, String key) {
		Map<String, Object> tempMap = DisConfPropertyUtils.getValues(pn);
		// MapUtils.isNotEmpty is also false for a null map, so a missing or empty file yields
		// null.
		if (MapUtils.isNotEmpty(tempMap)) {
			return tempMap.get(key);
		}
		return null;
	}

	/**
	 * 获取对应的properties的value
	 * 
	 * @param pn
	 *            传入的propertyName
	 * @param key
	 *            传入的key
	 * @param parseType
	 *            需要转换的类型
	 * @return Object
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getValue(PropertyName pn, String key, Class<T> parseType) {
		Object tempObject = DisConfPropertyUtils.getValue(pn, key);
		// No conversion is done: a value held as the String "3" and requested as Integer.class
		// fails isInstance and returns null, just like a missing key.
		if (tempObject != null && parseType.isInstance(tempObject)) {
			return (T) tempObject;
		}
		return null;
	}
}
