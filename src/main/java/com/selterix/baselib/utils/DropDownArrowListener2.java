package com.selterix.baselib.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import com.dalvarel.android.R;

class DropDownArrowListener2 implements View.OnClickListener {

    final ShowUiWindow owner;
    final ImageView arrow;
    final ListPopupWindow popup;

    DropDownArrowListener2(ShowUiWindow owner, ImageView arrow, ListPopupWindow popup) {
        this.owner = owner;
        this.arrow = arrow;
        this.popup = popup;
    }

    /**
     * Flips the arrow to its up state; the divider is cleared only after show, when the list view
     * exists.
     */
    public void onClick(View view) {
        this.arrow.setBackgroundResource(R.drawable.drop_up);
        this.popup.show();
        if (this.popup.getListView() != null) {
            this.popup.getListView().setDivider(null);
            this.popup.getListView().setDividerHeight(0);
        }

    }

}
