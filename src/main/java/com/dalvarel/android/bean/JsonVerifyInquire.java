package com.dalvarel.android.bean;

/**
 * A protected package entry: the wrapped key, the data and its checksum.
 */
public class JsonVerifyInquire {

	/**
	 * There are getters but no setters or constructor, so these fields stay null unless they are
	 * filled reflectively.
	 */
	private String key;
	private String data;
	private String md5;

	public String getKey() {
		return key;
	}

	public String getData() {
		return data;
	}

	public String getMd5() {
		return md5;
	}
}
