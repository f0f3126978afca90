/*
 * Response envelope whose fields are named after the keys ISOK, MSG, DATA and LINK, with DATA
 * typed as JsonApiDevice rather than as a generic parameter.
 */
package com.dalvarel.android.bean;

public class JsonPortBean {
	private JsonApiDevice DATA;
	private int ISOK;
	private String LINK;
	private String MSG;

	public JsonApiDevice getDATA() {
		return DATA;
	}

	public int getISOK() {
		return ISOK;
	}

	public String getLINK() {
		return LINK;
	}

	public String getMSG() {
		return MSG;
	}

	public void setDATA(JsonApiDevice dATA) {
		DATA = dATA;
	}

	public void setISOK(int iSOK) {
		ISOK = iSOK;
	}

	public void setLINK(String lINK) {
		LINK = lINK;
	}

	public void setMSG(String mSG) {
		MSG = mSG;
	}
	
}
