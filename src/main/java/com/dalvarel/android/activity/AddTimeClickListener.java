/*
 * Opens the weekday-selection screen from the add-time screen. It passes the weekdays already
 * chosen and the script name, and waits for a result.
 */
package com.dalvarel.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

class AddTimeClickListener implements View.OnClickListener {
    final Activity_AddTime addTime;
    AddTimeClickListener(Activity_AddTime addTime) {
        this.addTime = addTime;

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(addTime,Activity_SelectTime.class);
        Bundle bundle = new Bundle();
        // The cast requires addTime.weekdays to be an ArrayList at runtime, since
        // putIntegerArrayList takes only that type.
        bundle.putIntegerArrayList(Activity_SelectTime.WEEKDAYS_EXTRA, (ArrayList<Integer>)addTime.weekdays);
        intent.putExtras(bundle);
        intent.putExtra(Activity_SelectTime.SCRIPT_NAME_EXTRA,Activity_AddTime.scriptName);
        // Request code 200 comes back to addTime's onActivityResult with the selection.
        addTime.startActivityForResult(intent, 200);
    }
}
