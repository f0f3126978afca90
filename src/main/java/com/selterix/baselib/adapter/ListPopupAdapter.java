package com.selterix.baselib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvarel.android.R;
import com.selterix.baselib.bean.ListPopupWindowBean;

import java.util.List;

/**
 * The rows of a ComboBox's drop-down list: each choice and whether it is the one chosen.
 */
public class ListPopupAdapter extends BaseAdapter {

    private final Context context;
    private final List<ListPopupWindowBean> items;

    public ListPopupAdapter(Context context, List<ListPopupWindowBean> items) {
        this.context = context;
        // The list is held, not copied, so the caller's later changes show after
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled. Both views are set again below so no stale value shows.
            convertView = LayoutInflater.from(context).inflate(R.layout.show_ui_spinner_item, parent, false);
        }
        ListPopupWindowBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.textView1)).setText(item.getTitle());
        ((CheckBox) convertView.findViewById(R.id.check)).setChecked(item.isCheck());
        return convertView;
    }
}
