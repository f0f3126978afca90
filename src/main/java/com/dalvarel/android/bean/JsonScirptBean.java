package com.dalvarel.android.bean;

public class JsonScirptBean {
 /**
  * Starts non-null, so getScriptInfo returns null only after setScriptInfo(null).
  */
 private JsonScirptInfoBean scriptInfo = new JsonScirptInfoBean();

public JsonScirptInfoBean getScriptInfo() {
	return scriptInfo;
}

public void setScriptInfo(JsonScirptInfoBean scriptInfo) {
	this.scriptInfo = scriptInfo;
}
 
}
