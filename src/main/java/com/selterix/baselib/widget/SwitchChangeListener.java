package com.selterix.baselib.widget;

public interface SwitchChangeListener {
    /**
     * checked is the switch's new state after the change.
     */
    void onCheckedChanged(SwitchButton button, boolean checked);
}
