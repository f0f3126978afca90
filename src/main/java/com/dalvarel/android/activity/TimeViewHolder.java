/*
 * Holds one row's time text, weekday text and switch, found by id once when the row is inflated,
 * so rebinding a recycled row skips findViewById.
 */
package com.dalvarel.android.activity;

import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.dalvarel.android.R;

class TimeViewHolder {
    TextView timeText,weekText;
    SwitchButton switchButton;

    public TimeViewHolder(View convertView) {
        this.timeText = (TextView) convertView.findViewById(R.id.text_time_time);
        this.weekText = (TextView) convertView.findViewById(R.id.text_time_week);
        this.switchButton = (SwitchButton) convertView.findViewById(R.id.switchbutton_timing_switch);
    }
}
