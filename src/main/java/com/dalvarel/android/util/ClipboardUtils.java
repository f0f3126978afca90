/*
 * Copies plain text to the system clipboard through the application-wide context, choosing the
 * clipboard API by platform level.
 */
package com.dalvarel.android.util;

import android.content.Context;
import android.os.Build;

import com.dalvarel.android.AppApplication;

public class ClipboardUtils {

    /**
     * 设备剪贴板，主要用于复制文本内容
     * @param content
     */
    public static void copyToClipboard(String content) {
        // Below API 11 only the older text-only clipboard service exists; newer levels take a
        // ClipData clip instead.
        if (Build.VERSION.SDK_INT < 11) {
            android.text.ClipboardManager clipboardManager =
                    (android.text.ClipboardManager) AppApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(content);
        } else {
            android.content.ClipboardManager clipboardManager =
                    (android.content.ClipboardManager) AppApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is a fixed description of the clip, not part of the copied text.
            android.content.ClipData clipData = android.content.ClipData.newPlainText("label", content);
            clipboardManager.setPrimaryClip(clipData);
        }
    }

}
