/*
 * Handles a pick in a combo box's popup list. It marks only the chosen row as checked, toasts the
 * row's title when the prompt flag is set, and shows that title in the combo's text view. It then
 * refreshes and closes the popup and passes the index, key and dependent views to
 * owner.updateComboBox.
 */
package com.selterix.baselib.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.selterix.baselib.adapter.ListPopupAdapter;
import com.selterix.baselib.bean.JsonShowUiBean;
import com.selterix.baselib.bean.ListPopupWindowBean;

import java.util.List;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

    final ShowUiWindow owner;
    final List items;
    final JsonShowUiBean.ViewInfo viewInfo;
    final ViewGroup container;
    final TextView titleView;
    final ListPopupAdapter adapter;
    final ListPopupWindow popup;
    final String key;
    final View[] views;

    PopupItemClickListener(ShowUiWindow owner, List items, JsonShowUiBean.ViewInfo viewInfo, ViewGroup container, TextView titleView, ListPopupAdapter adapter, ListPopupWindow popup, String key, View[] views) {
        this.owner = owner;
        this.items = items;
        this.viewInfo = viewInfo;
        this.container = container;
        this.titleView = titleView;
        this.adapter = adapter;
        this.popup = popup;
        this.key = key;
        this.views = views;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row is reset, so exactly one bean ends up checked. Picking row 2 of 4 leaves the
        // checks as false, false, true, false.
        for (int i = 0; i < this.items.size(); ++i) {
            ((ListPopupWindowBean) this.items.get(i)).setCheck(i == position);
        }

        String text = ((ListPopupWindowBean) this.items.get(position)).getTitle();
        // The prompt flag is lowercased before the comparison, so "True" and "TRUE" also show the
        // toast.
        if (!TextUtils.isEmpty(this.viewInfo.getPrompt()) && "true".equals(this.viewInfo.getPrompt().toLowerCase())) {
            this.owner.showToast(this.container.getContext(), text, 0);
        }

        this.titleView.setText(text);
        this.adapter.notifyDataSetChanged();
        this.popup.dismiss();
        // This listener writes nothing into viewInfo itself. Recording the choice is left to
        // updateComboBox.
        this.owner.updateComboBox(key, position, this.viewInfo, views, this.container);
    }

}
