package com.selterix.baselib.utils;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dalvarel.android.R;

class DropDownDismissListener2 implements PopupWindow.OnDismissListener {

    final ShowUiWindow owner;
    final ImageView arrow;

    DropDownDismissListener2(ShowUiWindow owner, ImageView arrow) {
        this.owner = owner;
        this.arrow = arrow;
    }

    /**
     * Restores the down arrow whenever the popup closes.
     */
    public void onDismiss() {
        this.arrow.setBackgroundResource(R.drawable.drop_down);
    }
}
