package com.selterix.baselib.utils;

/**
 * 显示文字部分action分割
 */
public enum ShowTextAction {
	/**
	 * 设置文字
	 */
	SHOW_TEXT_SET_TEXTVIEW, 
	/**
	 * 设置文字内容
	 */
	SHOW_TEXT_SET_TEXTVIEW_TEXT, 
	/**
	 * 设置文字显示位置
	 */
	SHOW_TEXT_SET_TEXTVIEW_FRAME, 
	/**
	 * 设置文字显示状态
	 */
	SHOW_TEXT_SET_TEXTVIEW_HIDESTATUS;
}
