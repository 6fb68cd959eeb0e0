package com.mellalin.wrapper;

import java.util.Map;

public class Utils {

	/**
	 * The map's value for key, or defaultValue when the map has none.
	 */
	public static String getParamFromMapAsString(Map<String, String> map, String key, String defaultValue) {
		String value = map.get(key);
		return value != null ? value : defaultValue;
	}

	/**
	 * The text as a whole number, or defaultValue when it is not one.
	 */
	public static int stringToInt(String value, int defaultValue) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}
}
