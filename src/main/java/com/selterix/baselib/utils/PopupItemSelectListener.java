/*
 * Popup pick handler for a combo box that has a child view. It updates the check marks, the
 * optional toast, the displayed title and the popup in the same way as PopupItemClickListener. It
 * then records the choice directly in viewInfo and its childView instead of going through the
 * owner.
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

class PopupItemSelectListener implements AdapterView.OnItemClickListener {

    final ShowUiWindow owner;
    final List items;
    final JsonShowUiBean.ViewInfo viewInfo;
    final ViewGroup container;
    final TextView titleView;
    final ListPopupAdapter adapter;
    final ListPopupWindow popup;


    PopupItemSelectListener(ShowUiWindow owner, List items, JsonShowUiBean.ViewInfo viewInfo, ViewGroup container, TextView titleView, ListPopupAdapter adapter, ListPopupWindow popup) {
        this.owner = owner;
        this.items = items;
        this.viewInfo = viewInfo;
        this.container = container;
        this.titleView = titleView;
        this.adapter = adapter;
        this.popup = popup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < this.items.size(); ++i) {
            ((ListPopupWindowBean) this.items.get(i)).setCheck(i == position);
        }

        String text = ((ListPopupWindowBean) this.items.get(position)).getTitle();
        if (!TextUtils.isEmpty(this.viewInfo.getPrompt()) && "true".equals(this.viewInfo.getPrompt().toLowerCase())) {
            this.owner.showToast(this.container.getContext(), text, 0);
        }

        this.titleView.setText(text);
        this.adapter.notifyDataSetChanged();
        this.popup.dismiss();
        JsonShowUiBean.ViewInfo viewInfo = this.viewInfo;
        // The index is appended after a "#". With returnStr "1", a pick at position 3 gives "1#3",
        // and a further pick at 0 gives "1#3#0".
        viewInfo.returnStr = viewInfo.returnStr + "#" + position;

        // childView.select holds only the latest index, and viewInfo.childView must not be null
        // here.
        this.viewInfo.childView.select = String.valueOf(position);
    }
}
