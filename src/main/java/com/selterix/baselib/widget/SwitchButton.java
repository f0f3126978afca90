package com.selterix.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The showUI form's on/off switch.
 */
public class SwitchButton extends com.kyleduo.switchbutton.SwitchButton {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final SwitchChangeListener listener) {
        // Wrapped in a relay so the listener gets this SwitchButton, not a plain CompoundButton.
        super.setOnCheckedChangeListener(new SwitchChangeRelay(this, listener));
    }
}
