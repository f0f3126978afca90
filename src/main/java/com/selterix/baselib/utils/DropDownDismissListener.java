/*
 * Restores a combo box arrow to its down drawable when the popup list closes, whether the popup
 * closed from an item pick or from being dismissed in another way.
 */
package com.selterix.baselib.utils;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dalvarel.android.R;

class DropDownDismissListener implements PopupWindow.OnDismissListener {

    final ShowUiWindow owner;
    final ImageView arrow;

    DropDownDismissListener(ShowUiWindow owner, ImageView arrow) {
        this.owner = owner;
        this.arrow = arrow;
    }

    public void onDismiss() {
        this.arrow.setBackgroundResource(R.drawable.drop_down);
    }
}
