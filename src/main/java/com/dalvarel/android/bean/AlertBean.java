package com.dalvarel.android.bean;

import android.widget.ListAdapter;

import com.dalvarel.android.widget.AlertType;

/**
 * Plain settings for one dialog. cancelable starts true, and any of the three button slots may be
 * left null.
 */
public class AlertBean {
	public String title;
	public String msg;
	public String hint;
	public boolean cancelable = true;
	public AlertType type;
	public AlertBean$BtnBean btnBean2;
	public AlertBean$BtnBean btnBean3;
	public AlertBean$BtnBean btnBean4;
	public ListAdapter adapter;
	
}
