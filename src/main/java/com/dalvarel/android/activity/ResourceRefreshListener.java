/*
 * Pull-to-refresh handler that starts a new LoadFilesTask on each refresh, because an AsyncTask
 * instance can execute only once.
 */
package com.dalvarel.android.activity;

class ResourceRefreshListener implements com.dalvarel.android.widget.OnRefreshListener {
    final Activity_Resource_Log owner;

    ResourceRefreshListener(Activity_Resource_Log owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        new LoadFilesTask(owner).execute(new Void[0]);
    }
}
