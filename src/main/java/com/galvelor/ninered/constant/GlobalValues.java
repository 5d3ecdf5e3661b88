package com.galvelor.ninered.constant;

/**
 * 在线开关配置（SwitchInfo）：first = Switch，second = continue，third = openTime。
 */
public class GlobalValues {

	private static String firstValue;
	private static String secondValue;
	private static String thirdValue;

	public static String getFirstValue() {
		return firstValue;
	}

	public static void setFirstValue(String value) {
		firstValue = value;
	}

	public static String getSecondValue() {
		return secondValue;
	}

	public static void setSecondValue(String value) {
		secondValue = value;
	}

	public static String getThirdValue() {
		return thirdValue;
	}

	public static void setThirdValue(String value) {
		thirdValue = value;
	}
}
