/*
 * Single-row list adapter for the upgrade dialog, showing the upgrade bean's message. getView
 * inflates a new row on each call without reusing convertView. getItem and getItemId return
 * placeholders.
 */
package com.dalvarel.android.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvarel.android.R;
import com.dalvarel.android.bean.ScriptUpgradeBean;

final class UpgradeAdapter extends BaseAdapter {

	final Activity activity;
	final ScriptUpgradeBean bean;

	UpgradeAdapter(Activity activity, ScriptUpgradeBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View itemView = View.inflate(activity, R.layout.list_item_up_text, null);

		TextView text_label = (TextView) itemView.findViewById(R.id.text_label);
		TextView text_info = (TextView) itemView.findViewById(R.id.text_info);

		// Measures "1_.", since getCount is 1, so the blank label still reserves a fixed width in
		// front of the message.
		int width = (int) text_label.getPaint().measureText(getCount() + "_.");
		text_label.setWidth(width);
		text_label.setText("");

		text_info.setText(bean.getMsg());

		return itemView;
	}
}
