/*
 * Click handler for an AlertWindow's right button: it first removes the window, then reports true
 * to the callback when one was given.
 */
package com.selterix.baselib.utils;

import android.view.View;

class AlertPositiveListener  implements View.OnClickListener {
  final AlertWindow owner;

  final ChoiceCallback callback;

  AlertPositiveListener(AlertWindow owner,
		  ChoiceCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    owner.dismiss();
    if (callback != null)
      callback.onChoice(true);
  }
}
