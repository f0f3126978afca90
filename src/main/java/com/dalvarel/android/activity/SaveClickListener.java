/*
 * Save button of the text screen. It writes the editor's text to the static filePath under the
 * static fileTitle through FileUtils, then closes the screen.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.util.FileUtils;

class SaveClickListener implements View.OnClickListener {
    final Activity_Text_Show activity;
    SaveClickListener(Activity_Text_Show activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FileUtils fu = new FileUtils(activity.getApplicationContext());
        fu.writeTextFile(Activity_Text_Show.filePath, Activity_Text_Show.editText.getText().toString(), Activity_Text_Show.fileTitle);
        // The screen closes only after the write call returns.
        activity.finish();

    }
}
