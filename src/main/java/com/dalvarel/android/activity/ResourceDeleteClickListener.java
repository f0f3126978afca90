/*
 * Delete button of the resource/log screen. It shows a text confirmation built from
 * owner.clearMessage and passes itself to both buttons, which reach the screen through
 * owner.owner.
 */
package com.dalvarel.android.activity;

import android.view.View;

import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.AlertType;

class ResourceDeleteClickListener implements View.OnClickListener {
    final Activity_Resource_Log owner;

    ResourceDeleteClickListener(Activity_Resource_Log owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog2.create(owner, null, owner.clearMessage,
                null,
                new DeleteCancelListener(this),
                new DeleteConfirmListener(this), AlertType.TEXT).show();
    }
}
