/*
 * Key listener on the text editor. On Enter or Delete it logs the key and posts a runnable that
 * rebuilds the line-number column.
 */
package com.dalvarel.android.activity;

import android.view.KeyEvent;
import android.view.View;

import com.selterix.baselib.utils.AppLogger;

class TextKeyListener implements View.OnKeyListener {
    final Activity_Text_Show activity;
    TextKeyListener(Activity_Text_Show activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER){ //回车键
            AppLogger.log(activity.TAG, "敲回车了");
            Activity_Text_Show.editText.post(new EnterKeyLineRefresher(this));
            // Returning false leaves the key unconsumed, so the editor still applies it, and the
            // posted runnable counts lines afterwards.
            return false;
        }else if(keyCode == KeyEvent.KEYCODE_DEL){//删除键
            AppLogger.log(activity.TAG, "敲删除键了");
            Activity_Text_Show.editText.post(new DeleteKeyLineRefresher(this));
            return false;
        }

        return false;
    }
}
