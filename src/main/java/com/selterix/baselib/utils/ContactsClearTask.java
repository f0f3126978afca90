package com.selterix.baselib.utils;

import android.content.Context;

/**
 * Runs deleteAllContacts off the calling thread, as started by clearContacts.
 */
final class ContactsClearTask implements Runnable {
    final Context context;

    ContactsClearTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        DeviceHelper.deleteAllContacts(this.context);
    }
}
