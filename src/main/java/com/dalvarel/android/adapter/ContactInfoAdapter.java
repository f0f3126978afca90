/*
 * Shows a list of contact strings, one row per entry. Each row pairs a label picked only from its
 * position with the entry's text, or a no-data placeholder when the entry is null or empty. The
 * first three positions each get their own label resource, and every later position shares a
 * fourth. The adapter reads the list it was given on each call, so changes to that list appear
 * after the next refresh.
 */
package com.dalvarel.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalvarel.android.R;

import java.util.List;

public class ContactInfoAdapter extends BaseAdapter {
    private List<String> contacts;
    private Context context;

    public ContactInfoAdapter(Context context, List<String> contacts) {
        this.contacts = contacts;
        this.context = context;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call; convertView is not reused, so no state carries over
        // between rows.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_contact_info, parent, false);
        TextView mTvName = (TextView) view.findViewById(R.id.tv_name);
        TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);
        // TextUtils.isEmpty covers both null and "", so both show the no_data string.
        if (!TextUtils.isEmpty(contacts.get(position))) {
            mTvContent.setText(contacts.get(position));
        } else {
            mTvContent.setText(context.getString(R.string.no_data));
        }
        // Position 3 and every position after it fall to default and get the same label.
        switch (position) {
            case 0:
                mTvName.setText(context.getString(R.string.qq));
                break;
            case 1:
                mTvName.setText(context.getString(R.string.qq_group));
                break;
            case 2:
                mTvName.setText(context.getString(R.string.wechat));
                break;
            default:
                mTvName.setText(context.getString(R.string.taobao_shop));
                break;
        }
        return view;
    }
}
