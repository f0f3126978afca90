/*
 * Rebuilds a multi-select group's answer whenever any of its checkboxes changes. It rescans every
 * child of the grid rather than using only the box that changed.
 */
package com.selterix.baselib.utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

class CheckBoxSelectionListener implements CompoundButton.OnCheckedChangeListener {

    final CheckableOptionAdapter adapter;

    CheckBoxSelectionListener(CheckableOptionAdapter adapter) {
        this.adapter = adapter;
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < adapter.grid.getChildCount(); ++i) {
            View child = adapter.grid.getChildAt(i);
            if (child instanceof CheckBox && ((CheckBox) child).isChecked()) {
                // Indices are grid child positions followed by "@". With boxes 0 and 2 checked,
                // the builder holds "0@2@", and the trailing separator is trimmed to "0@2".
                sb.append(i + "@");
            }
        }

        if (sb.toString().endsWith("@")) {
            sb.deleteCharAt(sb.length() - 1);
        }

        // returnStr and select get the same value, so a later rebuild of the grid re-checks these
        // boxes. With nothing checked, both become empty.
        adapter.viewInfo.returnStr = sb.toString();
        adapter.viewInfo.select = adapter.viewInfo.returnStr;
    }
}
