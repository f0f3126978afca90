package com.selterix.baselib.utils;

import android.view.View;

/**
 * The left button: it dismisses, then reports false.
 */
class AlertNegativeListener  implements View.OnClickListener {
  final AlertWindow owner;

  final ChoiceCallback callback;

  AlertNegativeListener(AlertWindow paramAlertWindow,
		  ChoiceCallback paramChoiceCallback) {
    this.owner = paramAlertWindow;
    this.callback = paramChoiceCallback;
  }

  @Override
  public void onClick(View view) {
    owner.dismiss();
    if (callback != null)
      callback.onChoice(false);
  }
}
