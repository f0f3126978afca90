/*
 * Click handler for an AlertWindow's left button: it first removes the window, then reports false
 * to the callback when one was given.
 */
package com.selterix.baselib.utils;

import android.view.View;

class AlertNegativeListener  implements View.OnClickListener {
  final AlertWindow owner;

  final ChoiceCallback callback;

  AlertNegativeListener(AlertWindow owner,
		  ChoiceCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    owner.dismiss();
    if (callback != null)
      callback.onChoice(false);
  }
}
