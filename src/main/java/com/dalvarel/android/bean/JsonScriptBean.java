package com.dalvarel.android.bean;

public class JsonScriptBean {
 /**
  * Starts non-null, so getScriptInfo returns null only after setScriptInfo(null).
  */
 private JsonScriptInfoBean scriptInfo = new JsonScriptInfoBean();

public JsonScriptInfoBean getScriptInfo() {
	return scriptInfo;
}

public void setScriptInfo(JsonScriptInfoBean scriptInfo) {
	this.scriptInfo = scriptInfo;
}
 
}
