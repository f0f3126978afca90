/*
 * Bundles what one dialog needs: title, message, hint, a cancelable flag that defaults to true, an
 * AlertType, three button descriptions and an optional list adapter. BtnBean pairs a
 * DialogButtonListener with an optional label, colour and background, and each longer constructor
 * fills one more of these.
 */
package com.dalvarel.android.bean;

import android.widget.ListAdapter;

import com.dalvarel.android.widget.AlertType;
import com.dalvarel.android.widget.DialogButtonListener;

public class AlertBean {
	public String title;
	public String msg;
	public String hint;
	public boolean cancelable = true;
	public AlertType type;
	public BtnBean btnBean2;
	public BtnBean btnBean3;
	public BtnBean btnBean4;
	public ListAdapter adapter;

	public static class BtnBean {
		public String btnName;
		/**
		 * color and back stay 0 when a shorter constructor builds the button.
		 */
		public int color;
		public int back;
		public DialogButtonListener click;
	
		public BtnBean(DialogButtonListener click) {
			this.click = click;
		}
		public BtnBean(DialogButtonListener click,String btnName) {
			this.click = click;
			this.btnName = btnName;
		}
		public BtnBean(DialogButtonListener click,String btnName,int color) {
			this.click = click;
			this.btnName = btnName;
			this.color = color;
		}
	
		public BtnBean(DialogButtonListener click,String btnName,int color,int back) {
			this.click = click;
			this.btnName = btnName;
			this.color = color;
			this.back = back;
		}
	}
}
