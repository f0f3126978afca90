/*
 * Opens a tapped file in ActivityPreview, passing its path through the static previewPath field
 * rather than through the intent.
 */
package com.dalvarel.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dalvarel.android.bean.FileBean;

class ResourceItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_Resource_Log owner;

    ResourceItemClickListener(Activity_Resource_Log owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Paths ending in .so in any letter case are not previewed; for example, LIB.SO is ignored
        // while a.png opens.
        if (!((FileBean) parent.getAdapter().getItem(position)).getPath().toLowerCase().endsWith(".so")) {
            ActivityPreview.previewPath = ((FileBean) parent.getAdapter().getItem(position)).getPath();
            Intent intent = new Intent(owner, ActivityPreview.class);
            owner.startActivity(intent);
        }
    }
}
