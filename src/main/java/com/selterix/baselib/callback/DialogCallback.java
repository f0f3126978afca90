package com.selterix.baselib.callback;

/**
 * Not the dialog package's DialogCallback, which reports an error instead.
 */
public interface DialogCallback {
    void onComplete();
}
