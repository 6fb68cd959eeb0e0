// Stand-in for the Zebra EMDK's ProfileManager (com.symbol.emdk), part of the device's EMDK
// service that no registry serves. Like the device, it keeps each profile it is given under its
// name as it stands at that moment: as flat "path=value" settings, such as
// "dataCapture.barcode.scanner_input_enabled" = "TRUE", which getStoredProfile reads back.
package com.symbol.emdk;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileManager {
	public enum PROFILE_FLAG {
		SET
	}

	private static final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();

	public EMDKResults processProfile(String profileName, PROFILE_FLAG profileFlag, ProfileConfig profileConfig) {
		if (profileName == null || profileConfig == null) {
			return new EMDKResults(EMDKResults.STATUS_CODE.FAILURE, "No profile name or configuration");
		}
		Map<String, String> settings = new TreeMap<>();
		try {
			flatten("", profileConfig, settings);
		} catch (IllegalAccessException e) {
			return new EMDKResults(EMDKResults.STATUS_CODE.FAILURE, e.toString());
		}
		profiles.put(profileName, settings);
		return new EMDKResults(EMDKResults.STATUS_CODE.SUCCESS, "SUCCESS");
	}

	/** The settings last written under the name, or null when none were. */
	public static Map<String, String> getStoredProfile(String profileName) {
		return profiles.get(profileName);
	}

	private static void flatten(String path, Object value, Map<String, String> settings) throws IllegalAccessException {
		if (value == null || value instanceof String || value instanceof Enum || value instanceof Number) {
			settings.put(path, String.valueOf(value));
		} else if (value instanceof List) {
			List<?> list = (List<?>) value;
			for (int i = 0; i < list.size(); i++) {
				flatten(path + "[" + i + "]", list.get(i), settings);
			}
		} else if (value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++) {
				flatten(path + "[" + i + "]", Array.get(value, i), settings);
			}
		} else {
			for (Field field : value.getClass().getFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					flatten(path.isEmpty() ? field.getName() : path + "." + field.getName(), field.get(value), settings);
				}
			}
		}
	}
}
