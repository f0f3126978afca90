/*
 * Serializable holder for two strings that Gson binds to the JSON keys auth_time and auth_times;
 * both stay null until they are set or filled from JSON.
 */
package com.dalvarel.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivationCardBean implements Serializable{
	
	@SerializedName("auth_time")
	private String auth_time;
	
	@SerializedName("auth_times")
	private String auth_times;

	public String getAuth_time() {
		return auth_time;
	}

	public String getAuth_times() {
		return auth_times;
	}

	public void setAuth_time(String auth_time) {
		this.auth_time = auth_time;
	}

	public void setAuth_times(String auth_times) {
		this.auth_times = auth_times;
	}


}
