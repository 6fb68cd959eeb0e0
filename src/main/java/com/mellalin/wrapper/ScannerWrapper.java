package com.mellalin.wrapper;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * What a host app reaches on a scanner wrapper that it makes by class name: initialize with a
 * Context, init with a parameter map, then scanner, symbology and parameter changes, and destroy.
 */
public interface ScannerWrapper {

	boolean initialize(Context ctx);

	void destroy();

	void init(Map<String, String> parametersMap);

	void enableSymbology(String symbology);

	void disableSymbology(String symbology);

	void enableScanner();

	void disableScanner();

	boolean doesSupportSymbology(String symbology);

	boolean isSymbologyEnabled(String symbology);

	boolean isScannerEnabled();

	List<String> getSupportedSymbologies();

	void updateParameter(String name, String value);

	void setSymbologyStatus(String symbology, boolean enabled);

	void updateParameters(Map<String, String> parameters);

	void startCameraToScan();

	String deviceSDKName();
}
