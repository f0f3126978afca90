/*
 * Plain holder for seven values with no annotations or logic: an author name, call type and info,
 * a flag, a custom version and two auth values. Here auth_time is an int, while ActivationCardBean
 * keeps it as a String; auth_times is a String in both classes.
 */
package com.dalvarel.android.bean;

public class JsonApiDevice {
	private String author_name;
	private String call_type;
	private String call_info;
	private String flag;
	private String custom_version;
	private int auth_time;
	private String auth_times;
	
	public String getAuthor_name() {
		return author_name;
	}
	public String getCall_type() {
		return call_type;
	}
	public String getCall_info() {
		return call_info;
	}
	public String getFlag() {
		return flag;
	}
	public String getCustom_version() {
		return custom_version;
	}
	/**
	 * The int field starts at 0, so an auth_time that was never set cannot be told apart from a
	 * real 0.
	 */
	public int getAuth_time() {
		return auth_time;
	}
	public void setAuth_time(int auth_time) {
		this.auth_time = auth_time;
	}
	public String getAuth_times() {
		return auth_times;
	}
	public void setAuth_times(String auth_times) {
		this.auth_times = auth_times;
	}
	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}
	public void setCall_type(String call_type) {
		this.call_type = call_type;
	}
	public void setCall_info(String call_info) {
		this.call_info = call_info;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setCustom_version(String custom_version) {
		this.custom_version = custom_version;
	}
	
	
}
