package com.dalvarel.android.bean;

/**
 * A script's dialog: title, message, up to three buttons and a timeout in seconds (0 for none).
 */
public class JsonNewSuspensionWindow {

	private String title;
	private String message;
	private String button1;
	private String button2;
	private String button3;
	private int time;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getButton1() {
		return button1;
	}

	public void setButton1(String button1) {
		this.button1 = button1;
	}

	public String getButton2() {
		return button2;
	}

	public void setButton2(String button2) {
		this.button2 = button2;
	}

	/**
	 * button3 and time have no setters, so they get values only through field-level
	 * deserialization such as Gson's.
	 */
	public String getButton3() {
		return button3;
	}

	public int getTime() {
		return time;
	}
}
