package com.selterix.baselib.utils;

/**
 * @ClassName: ChoiceCallback
 * @Description: 对话框回调
 */
public interface ChoiceCallback {
	/**
	 * which is true for the right button and false for the left one.
	 */
	public void onChoice(boolean which);
}
