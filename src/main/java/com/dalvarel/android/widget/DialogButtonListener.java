package com.dalvarel.android.widget;

import android.view.View;

public interface DialogButtonListener {
    /**
     * Receives the dialog so the handler can read its editText or dismiss it.
     */
    void onClick(AlertDialog2 dialog, View v);
}
