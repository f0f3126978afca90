/*
 * Confirm button of the delete dialog. It recursively deletes the folder being shown, reloads the
 * file list, and then dismisses the dialog.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.util.FileUtils;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.DialogButtonListener;

import java.io.File;

class DeleteConfirmListener implements DialogButtonListener {
    final ResourceDeleteClickListener owner;

    DeleteConfirmListener(ResourceDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(AlertDialog2 dialog, View view) {
        // If filterPath equals resourcePath, the resource folder is on screen and is deleted;
        // otherwise the log folder is deleted.
        if (owner.owner.resourcePath.equals(Activity_Resource_Log.filterPath)) {
            FileUtils.deleteRecursively(new File(owner.owner.resourcePath));
        } else {
            FileUtils.deleteRecursively(new File(owner.owner.logPath));
        }
        // A new background task reloads the folder that has just changed.
        new LoadFilesTask(owner.owner).execute(new Void[0]);
        dialog.dismiss();
    }
}
