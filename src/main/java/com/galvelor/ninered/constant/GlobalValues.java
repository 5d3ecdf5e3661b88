/*
 * Stores three string settings in static fields behind plain getters and setters. Each getter
 * returns null until its setter has been called, and a later set overwrites the value for every
 * reader.
 */
package com.galvelor.ninered.constant;

/**
 * 在线开关配置（SwitchInfo）：Switch、continue、openTime。
 */
public class GlobalValues {

	private static String switchValue;
	private static String continueValue;
	private static String openTime;

	public static String getSwitchValue() {
		return switchValue;
	}

	public static void setSwitchValue(String value) {
		switchValue = value;
	}

	public static String getContinueValue() {
		return continueValue;
	}

	public static void setContinueValue(String value) {
		continueValue = value;
	}

	public static String getOpenTime() {
		return openTime;
	}

	public static void setOpenTime(String value) {
		openTime = value;
	}
}
