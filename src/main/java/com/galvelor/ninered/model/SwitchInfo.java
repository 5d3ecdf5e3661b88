package com.galvelor.ninered.model;

public class SwitchInfo {

	private String switchValue;
	private String continueValue;
	private String openTime;

	public SwitchInfo(String switchValue, String continueValue, String openTime) {
		this.switchValue = switchValue;
		this.continueValue = continueValue;
		this.openTime = openTime;
	}

	public String getSwitchValue() {
		return switchValue;
	}

	public String getContinueValue() {
		return continueValue;
	}

	public String getOpenTime() {
		return openTime;
	}

}
