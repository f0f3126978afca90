/*
 * Builds the option views for one radio or checkbox group inside the window's grid, using viewInfo
 * as the shared state. Each getView call inflates a fresh button and restores the saved selection
 * through owner.getConfigValue before attaching a listener. Checkboxes report back through
 * CheckBoxSelectionListener, which writes "@"-joined indices. Radio buttons use
 * RadioSelectionListener, which stores the single chosen index and calls notifyDataSetChanged, so
 * every button is rebuilt from the new select.
 */
package com.selterix.baselib.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.dalvarel.android.R;
import com.selterix.baselib.bean.Compound;
import com.selterix.baselib.bean.JsonShowUiBean;
import com.selterix.baselib.widget.MyGridView;

import java.util.List;

class CheckableOptionAdapter extends BaseAdapter {


    final ShowUiWindow owner;
    /**
     * Holds Compound entries, one per option, used to fill each button's content.
     */
    final List items;
    final boolean multiSelect;
    final ViewGroup container;
    final JsonShowUiBean.ViewInfo viewInfo;
    final String key;
    final MyGridView grid;

    CheckableOptionAdapter(ShowUiWindow owner, List items, boolean multi, ViewGroup container, JsonShowUiBean.ViewInfo viewInfo, String key, MyGridView grid) {
        this.owner = owner;
        this.items = items;
        this.multiSelect = multi;
        this.container = container;
        this.viewInfo = viewInfo;
        this.key = key;
        this.grid = grid;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View v, ViewGroup parent) {
        View result;
        CheckBox checkBox = null;
        RadioButton

                radioButton = null;
        // A recycled view is reused only for position 0 of a multi-select group. Every other call
        // inflates a new button, so check states come from viewInfo.select and not from recycled
        // widgets.
        if (v != null && i == 0 && multiSelect) {
            result = v;
        } else {

            if (multiSelect) {
                checkBox = (CheckBox) View.inflate(container.getContext(), R.layout.checkbox, null);
                checkBox.setTextColor(owner.parseColor(viewInfo.color));

                ShowUiWindow.setCompoundContent(checkBox, (Compound) items.get(i));
                // In table return mode the saved value is looked up under "type_id", so a type T
                // with id 5 uses "T_5". Otherwise it is looked up under the key passed in.
                if ("table".equals(ShowUiWindow.retType)) {
                    viewInfo.select = owner.getConfigValue(viewInfo.type + "_" + viewInfo.id, viewInfo.select);
                } else {
                    viewInfo.select = owner.getConfigValue(key, viewInfo.select);
                }

                // Clearing the listener before setChecked keeps the restore of a saved state from
                // firing a selection callback.
                checkBox.setOnCheckedChangeListener(null);
                if (!TextUtils.isEmpty(viewInfo.select)) {
                    // A select of "0@2" checks the boxes at positions 0 and 2. An empty select
                    // leaves the box unchecked.
                    String[] parts = viewInfo.select.split("@");

                    for (int x = 0; x < parts.length; ++x) {
                        if (parts[x].equals(String.valueOf(i))) {
                            // returnStr is seeded from select only when this box matches, so a
                            // group with no saved match keeps its previous returnStr.
                            viewInfo.returnStr = viewInfo.select;

                            checkBox.setChecked(true);
                            break;
                        }
                    }
                }

                checkBox.setOnCheckedChangeListener(new CheckBoxSelectionListener(this));
            } else {
                radioButton = (RadioButton) View.inflate(container.getContext(), R.layout.radiobutton, null);
                radioButton.setTextColor(owner.parseColor(viewInfo.color));

                ShowUiWindow.setCompoundContent(radioButton, (Compound) items.get(i));
                if ("table".equals(ShowUiWindow.retType)) {
                    viewInfo.select = owner.getConfigValue(viewInfo.type + "_" + viewInfo.id, viewInfo.select);
                } else {
                    viewInfo.select = owner.getConfigValue(key, viewInfo.select);
                }

                // Unlike the checkbox branch, returnStr is seeded whenever select is non-empty,
                // even for buttons that do not match it.
                if (!TextUtils.isEmpty(viewInfo.select)) {
                    viewInfo.returnStr = viewInfo.select;
                    // A radio select holds one index, so a select of "1" checks only the button at
                    // position 1.
                    if (viewInfo.select.equals(String.valueOf(i))) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }

                radioButton.setOnCheckedChangeListener(new RadioSelectionListener(this, i));
            }

            // Only one of the two buttons was inflated in this branch, and that is the one
            // returned.
            result = radioButton != null ? radioButton : checkBox;

        }

        return result;
    }
}
