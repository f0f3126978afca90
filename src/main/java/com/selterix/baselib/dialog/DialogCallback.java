package com.selterix.baselib.dialog;

/**
 * Not the callback package's DialogCallback, which reports completion instead.
 */
public interface DialogCallback {
    void onError();
}
