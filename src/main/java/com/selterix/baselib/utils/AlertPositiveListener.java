package com.selterix.baselib.utils;

import android.view.View;

/**
 * The right button: it dismisses, then reports true.
 */
class AlertPositiveListener  implements View.OnClickListener {
  final AlertWindow owner;

  final ChoiceCallback callback;

  AlertPositiveListener(AlertWindow paramAlertWindow,
		  ChoiceCallback paramChoiceCallback) {
    this.owner = paramAlertWindow;
    this.callback = paramChoiceCallback;
  }

  @Override
  public void onClick(View view) {
    owner.dismiss();
    if (callback != null)
      callback.onChoice(true);
  }
}
