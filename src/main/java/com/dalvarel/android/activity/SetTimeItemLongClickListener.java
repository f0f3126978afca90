/*
 * A long press on a timing row opens a management dialog with a red delete button and an edit
 * button. Both buttons carry the pressed row position, so the later action applies to that row.
 */
package com.dalvarel.android.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.dalvarel.android.R;
import com.dalvarel.android.bean.AlertBean;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.AlertType;

class SetTimeItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final Activity_SetTime owner;

    SetTimeItemLongClickListener(Activity_SetTime owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AlertBean bean = new AlertBean();
        bean.type = AlertType.TEXT;
        bean.msg = owner.getString(R.string.select_operation_performed);
        bean.title = owner.getString(R.string.management_regularly);

        AlertBean.BtnBean btnBean = new AlertBean.BtnBean(new DeleteItemDialogListener(this, position), owner.getString(R.string.delete), Color.RED);
        // Only button slots 2 and 4 of the AlertBean are filled here: delete goes in slot 2 and
        // edit in slot 4.
        bean.btnBean2 = btnBean;

        AlertBean.BtnBean btnBean1 = new AlertBean.BtnBean(new EditItemDialogListener(this, position), owner.getString(R.string.redact));
        bean.btnBean4 = btnBean1;

        new AlertDialog2(owner, bean).show();
        // Returning false tells the list view that this listener did not consume the long press.
        return false;
    }
}
