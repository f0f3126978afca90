/*
 * Stores a switch's state in viewInfo.returnStr as the literal "on" or "off" each time the switch
 * changes.
 */
package com.selterix.baselib.utils;

import com.selterix.baselib.bean.JsonShowUiBean;
import com.selterix.baselib.widget.SwitchButton;
import com.selterix.baselib.widget.SwitchChangeListener;

class OnOffSwitchListener implements SwitchChangeListener {

    final ShowUiWindow owner;
    final JsonShowUiBean.ViewInfo viewInfo;

    OnOffSwitchListener(ShowUiWindow owner, JsonShowUiBean.ViewInfo viewInfo) {
        this.owner = owner;
        this.viewInfo = viewInfo;
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        // Unlike the checkbox and radio listeners, this one leaves select unchanged, so only
        // returnStr reflects the new state.
        if (checked) {
            this.viewInfo.returnStr = "on";
        } else {
            this.viewInfo.returnStr = "off";
        }
    }
}
