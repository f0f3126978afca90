package com.dalvarel.android.service;

import android.inputmethodservice.InputMethodService;

import com.dalvarel.android.util.ImeInputHelper;

/**
 * The app's keyboard: while it is the input method, the script's text input is typed into the
 * focused field through ImeInputHelper.
 */
public class InputService extends InputMethodService {

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this keyboard so ImeInputHelper can type through it. This must run after
        // super.onCreate.
        ImeInputHelper.getInstance().setInputService(this);
    }

    @Override
    public void onDestroy() {
        // Unhooks the helper before super.onDestroy, so it stops typing through a service that is
        // being torn down.
        ImeInputHelper.getInstance().release();
        super.onDestroy();
    }
}
