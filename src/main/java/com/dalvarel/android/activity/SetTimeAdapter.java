/*
 * Adapter with one row per entry in the activity's timings list. It recycles rows through a
 * TimeViewHolder kept as the view tag, and binds each row's time, weekday text and switch.
 */
package com.dalvarel.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalvarel.android.R;
import com.dalvarel.android.bean.Bean_SetTimeInfo;

public class SetTimeAdapter extends BaseAdapter{
    final Activity_SetTime activity;
    public SetTimeAdapter(Activity_SetTime activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.timings.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.timings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when entries are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TimeViewHolder holder;
        // A recycled row already carries its holder in the tag, so inflation and view lookups
        // happen only for new rows.
        if (convertView != null){
            holder = (TimeViewHolder) convertView.getTag();
        }else {
            convertView = View.inflate(activity, R.layout.list_item_set_time,null);
            holder = new TimeViewHolder(convertView);
            convertView.setTag(holder);
        }

        Bean_SetTimeInfo info = activity.timings.get(position);
        this.bindItem(holder,info);
        return convertView;
    }
    private void bindItem(TimeViewHolder holder,Bean_SetTimeInfo info){
        // %02d pads each part to two digits, e.g. hour 7 and minute 5 give "07:05".
        holder.timeText.setText(String.format("%02d:%02d",info.getHour(),info.getMinute()));
        holder.weekText.setText(Activity_SetTime.describeWeekdays(activity, info.getWeek()));
        // The listener is replaced before the checked state is set, so any change callback from
        // the next line is tied to this row's info. Without this, it could go to the row the
        // recycled view showed before.
        holder.switchButton.setOnCheckedChangeListener(new TimeSwitchListener(this,info));
        holder.switchButton.setCheckedImmediately(info.isButtonstatus());
    }
}
