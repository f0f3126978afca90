package com.dalvarel.android.bean;

import com.dalvarel.android.widget.DialogButtonListener;

/**
 * One dialog button. Each wider constructor sets one more field; color and back stay 0 when not
 * given.
 */
public class AlertBean$BtnBean {
	public String btnName;
	public int color;
	public int back;
	public DialogButtonListener click;
	
	public AlertBean$BtnBean(DialogButtonListener click) {
		this.click = click;
	}
	public AlertBean$BtnBean(DialogButtonListener click,String btnName) {
		this.click = click;
		this.btnName = btnName;
	}
	public AlertBean$BtnBean(DialogButtonListener click,String btnName,int color) {
		this.click = click;
		this.btnName = btnName;
		this.color = color;
	}
	
	public AlertBean$BtnBean(DialogButtonListener click,String btnName,int color,int back) {
		this.click = click;
		this.btnName = btnName;
		this.color = color;
		this.back = back;
	}
}
