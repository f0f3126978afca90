/*
 * When a radio button turns on, stores its index as the group's answer and asks the adapter to
 * rebuild every button from that answer.
 */
package com.selterix.baselib.utils;

import android.widget.CompoundButton;

class RadioSelectionListener implements CompoundButton.OnCheckedChangeListener {

    final CheckableOptionAdapter adapter;
    final int index;

    RadioSelectionListener(CheckableOptionAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the turn-on event acts. A button that becomes unchecked fires with false and is
        // ignored.
        if (isChecked) {
            // configMap is set to null before the rebuild that follows.
            adapter.owner.configMap = null;
            adapter.viewInfo.returnStr = String.valueOf(index);
            adapter.viewInfo.select = adapter.viewInfo.returnStr;
            adapter.notifyDataSetChanged();
        }

    }
}
