package com.selterix.baselib.utils;

/**
 * @ClassName: ResultCallback
 * @Description: 对话框回调 
 */
public interface ResultCallback {
	/**
	 * buttons carries the mode passed to show, and result carries the button's text or an empty
	 * string.
	 */
	void onResult(int buttons, String result);
}
