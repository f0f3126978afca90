/*
 * Holds an error message with a code and an error number; both numbers start at -1 until they are
 * set.
 */
package com.dalvarel.android.bean;

public class ErrorInfo extends BaseBean {
	private String msg;
	private int code = -1;
	private int error = -1;

	public int getCode() {
		return code;
	}

	public int getError() {
		return error;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setError(int error) {
		this.error = error;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
