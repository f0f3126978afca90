package com.dalvarel.android.bean;

/**
 * The upgrade-check reply: what changed, and where the new script package is.
 */
public class ScriptUpgradeBean {

	/**
	 * These are only read here: nothing in this class sets them, so each stays null unless filled
	 * reflectively.
	 */
	private String msg;
	private String url;

	public String getMsg() {
		return msg;
	}

	public String getUrl() {
		return url;
	}
}
