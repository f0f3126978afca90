/*
 * Copies an edit field's text into its ViewInfo after every change, so the return string can be
 * built without reading the widget.
 */
package com.selterix.baselib.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.selterix.baselib.bean.JsonShowUiBean;

class InputTextWatcher implements TextWatcher {

    final ShowUiWindow owner;
    final boolean multiline;
    final JsonShowUiBean.ViewInfo viewInfo;

    InputTextWatcher(ShowUiWindow owner, boolean multi, JsonShowUiBean.ViewInfo viewInfo) {
        this.owner = owner;
        this.multiline = multi;
        this.viewInfo = viewInfo;
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        // When multiline is true, the text goes to returnStr and select. Otherwise it goes to the
        // separate text-area pair, returnTextAreaStr and selectTextAreaStr. The two fields of a
        // pair always match after an edit.
        if (multiline) {
            viewInfo.returnStr = editable.toString();
            viewInfo.select = viewInfo.returnStr;
        } else {
            viewInfo.returnTextAreaStr = editable.toString();
            viewInfo.selectTextAreaStr = viewInfo.returnTextAreaStr;
        }

    }
}
