/*
 * Copies the tapped contact string from the given list to the clipboard and confirms the copy with
 * a short toast.
 */
package com.dalvarel.android.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dalvarel.android.R;
import com.dalvarel.android.util.ClipboardUtils;

import java.util.List;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final Activity_More activity;
    /**
     * Raw list whose entries are cast to CharSequence and to String, so it must hold strings
     * indexed the same way as the adapter's rows.
     */
    final List list;

    ContactItemClickListener(Activity_More activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Null or empty entries are skipped, so tapping them gives neither a copy nor a toast.
        if (!TextUtils.isEmpty((CharSequence) list.get(position))) {
            ClipboardUtils.copyToClipboard((String) list.get(position));
            Toast.makeText(activity, R.string.copied_contact_clipboard, Toast.LENGTH_SHORT).show();
        }
    }
}
