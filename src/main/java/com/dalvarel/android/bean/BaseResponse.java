/*
 * Generic, serializable envelope that Gson fills from the keys ISOK, MSG, DATA and LINK, with DATA
 * parsed as the type argument T. The fields are public and can also be reached through the getters
 * and setters.
 */
package com.dalvarel.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable{
	
	@SerializedName("ISOK")
	public int ok;
	
	@SerializedName("MSG")
	public String msg;
	
	@SerializedName("DATA")
	public T data;
	
	@SerializedName("LINK")
	public String link;
	
	
	public T getData() {
		return data;
	}

	public String getLink() {
		return link;
	}

	public String getMsg() {
		return msg;
	}

	public int getOk() {
		return ok;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setLink(String link) {
		this.link = link;
	}


	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setOk(int ok) {
		this.ok = ok;
	}

	
	
}
