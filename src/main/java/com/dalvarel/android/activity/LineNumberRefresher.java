/*
 * Fills the line-number column of the text screen with 1 up to the editor's line count, each
 * number on its own line.
 */
package com.dalvarel.android.activity;

import android.widget.TextView;

import com.dalvarel.android.R;

class LineNumberRefresher implements Runnable {
    final Activity_Text_Show activity;

    LineNumberRefresher(Activity_Text_Show activity) {
        this.activity = activity;
    }

    @Override
    public void run() { //设置行数title
        int lineCount = Activity_Text_Show.editText.getLineCount();
        String title_line = "";

        for (int i = 0; i < lineCount; ++i) {
            title_line = title_line + (i + 1) + "\r\n";
        }
        // The view is looked up again on each run and stored in the activity's titleView field.
        activity.titleView = (TextView)activity.findViewById(R.id.text_line_id);//要求设置行数
        activity.titleView.setText(title_line);

    }
}
