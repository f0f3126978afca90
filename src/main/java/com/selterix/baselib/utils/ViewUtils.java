package com.selterix.baselib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

    /**
     * Lets an overlay's fields take the focus and the keyboard.
     */
    public static void prepareWindowView(View view) {
        view.setFocusableInTouchMode(true);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 hides the keyboard however it was shown. A view not attached to a window has
            // a null token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
