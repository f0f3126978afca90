package com.dalvarel.android.bean;

/**
 * The trial text of a script package.
 */
public class JsonScriptTryBean {

	/**
	 * Stays null until setInfo gives it a value.
	 */
	private String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
