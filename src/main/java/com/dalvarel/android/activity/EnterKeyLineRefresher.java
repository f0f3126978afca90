/*
 * Rebuilds the line-number column after an Enter key press. It runs from a post on the editor, so
 * getLineCount already includes the new line.
 */
package com.dalvarel.android.activity;

import android.widget.TextView;

import com.dalvarel.android.R;

class EnterKeyLineRefresher implements Runnable {
    final TextKeyListener listener;

    EnterKeyLineRefresher(TextKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int lineCount = Activity_Text_Show.editText.getLineCount(); //获取行数
        String title_line = "";

        // With 4 lines the column text becomes "1\r\n2\r\n3\r\n4\r\n".
        for (int i = 0; i < lineCount; ++i) {
            title_line = title_line + (i + 1) + "\r\n";
        }
        listener.activity.titleView = (TextView)listener.activity.findViewById(R.id.text_line_id);//要求设置行数
        listener.activity.titleView.setText(title_line);

    }
}
