package com.dalvarel.android.util;

import android.inputmethodservice.InputMethodService;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;

/**
 * Lazy singleton without synchronization; it holds the current input service until release.
 */
public class ImeInputHelper {
    private static ImeInputHelper instance = null;
    private InputMethodService inputService = null;

    private ImeInputHelper() {

    }

    public static ImeInputHelper getInstance() {
        if (instance == null) {
            instance = new ImeInputHelper();
        }

        return instance;
    }

    public void setInputService(InputMethodService inputService) {
        this.inputService = inputService;
    }

    public void commitInput(String input) {
        if (inputService == null)
            return;

        InputConnection inputConnection = inputService
                .getCurrentInputConnection();

        // Returns when the input method has no active connection.
        if (inputConnection == null)
            return;
        if (inputConnection != null && !TextUtils.isEmpty(input)) {
            String s = input.replace("#ENTER#", "\r\n");

            // \b 删除一个字符, \f 模拟回车键
            if (s.contains("\f") || s.contains("\b")) {
                for (int i = 0; i < s.length(); i++) {
                    // Processes one char at a time, so a surrogate pair is committed as two
                    // halves.
                    String ss = s.substring(i, i + 1);
                    if (ss.equals("\b")) {
                        // Each \b deletes one character before the cursor.
                        inputConnection.deleteSurroundingText(1, 0);
                    } else if (ss.equals("\f")) {
                        long eventTime = SystemClock.uptimeMillis();
                        inputConnection.sendKeyEvent(new KeyEvent(eventTime,
                                eventTime, KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_ENTER, 0, 0, 0, 0,
                                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
                        // The key-up event reuses the key-down time as its down time, so the pair
                        // reads as one press.
                        inputConnection.sendKeyEvent(new KeyEvent(SystemClock
                                .uptimeMillis(), eventTime, KeyEvent.ACTION_UP,
                                KeyEvent.KEYCODE_ENTER, 0, 0, 0, 0,
                                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
                    } else {
                        // Cursor position 1 places the cursor after the committed text.
                        inputConnection.commitText(ss, ss.length());
                    }
                }
            } else {
                inputConnection.commitText(s, 1);
            }
        }
    }

    public void release() {
        inputService = null;
    }
}
