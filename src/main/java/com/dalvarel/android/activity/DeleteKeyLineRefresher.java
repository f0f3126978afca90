/*
 * Rebuilds the line-number column beside the editor after a Delete key press. It writes the
 * numbers 1 up to the editor's current line count, one per line. It runs from a post on the
 * editor, so the count reflects the key's effect.
 */
package com.dalvarel.android.activity;

import android.widget.TextView;

import com.dalvarel.android.R;

class DeleteKeyLineRefresher implements Runnable {
    final TextKeyListener listener;

    DeleteKeyLineRefresher(TextKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int lineCount = Activity_Text_Show.editText.getLineCount(); //获取行数
        String title_line = "";

        // For 3 lines the text is "1\r\n2\r\n3\r\n"; a count of 0 leaves the column empty.
        for (int i = 0; i < lineCount; ++i) {
            title_line = title_line + (i + 1) + "\r\n";
        }
        listener.activity.titleView = (TextView)listener.activity.findViewById(R.id.text_line_id);//要求设置行数
        listener.activity.titleView.setText(title_line);
    }
}
