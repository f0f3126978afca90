package com.selterix.baselib.widget;

import android.widget.CompoundButton;

/**
 * Hands a change of the switch on to the form's SwitchChangeListener.
 */
class SwitchChangeRelay implements CompoundButton.OnCheckedChangeListener {
    final SwitchButton button;
    final SwitchChangeListener listener;

    SwitchChangeRelay(SwitchButton button, SwitchChangeListener listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the stored button, this relay's own switch, not buttonView. A null listener
        // throws here.
        listener.onCheckedChanged(button, isChecked);
    }
}
