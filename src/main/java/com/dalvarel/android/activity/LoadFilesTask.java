/*
 * Background task that scans the folder named by Activity_Resource_Log.filterPath and builds the
 * file rows for the resource/log screen. doInBackground forwards to loadFiles on a worker thread.
 * onPostExecute then passes the result to onLoaded on the main thread, which shows the rows and
 * refreshes the list view. The owner's filterPath, logPath and resourcePath decide which filter
 * applies.
 */
package com.dalvarel.android.activity;

import android.os.AsyncTask;

import com.selterix.baselib.utils.AppLogger;
import com.dalvarel.android.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class LoadFilesTask extends AsyncTask {
    final Activity_Resource_Log owner;

    LoadFilesTask(Activity_Resource_Log owner) {
        super();
        this.owner = owner;
    }

    protected List<com.dalvarel.android.bean.FileBean> loadFiles(Void... unused) {
        ArrayList<com.dalvarel.android.bean.Data_AllScriptInfo> dataList = new ArrayList<>();
        // Element 1 of the scan result is cast to the list of entries that both filters below walk
        // through.
        List<com.dalvarel.android.bean.Data_AllScriptInfo> listInfo = (List) new FileUtils(owner.getApplication()).scanScriptFolder(new ArrayList(), dataList, Activity_Resource_Log.filterPath).get(1);
        List<com.dalvarel.android.bean.FileBean> list = new ArrayList<>();
        // In log mode, only names ending in .log are kept; for example, run.log is listed but
        // run.txt is not.
        if (Activity_Resource_Log.filterPath.equals(owner.logPath)) {
            for (int i = 0; (i < listInfo.size()); i++) {
                if (listInfo.get(i).getScriptName().endsWith(".log")) {
                    com.dalvarel.android.bean.FileBean file = new com.dalvarel.android.bean.FileBean(listInfo.get(i).getScriptPath(), listInfo.get(i).getScriptName());
                    list.add(file);
                }
            }
        } else if (Activity_Resource_Log.filterPath.equals(owner.resourcePath)) {
            for (int i = 0; (i < listInfo.size()); i++) {
                AppLogger.error(Activity_Resource_Log.TAG, "qweqwe " + listInfo.get(i).getScriptPath() + " : " + listInfo.get(i).getScriptName() + " + " + !"tessdata".equals(listInfo.get(i).getScriptName()) + " + " + !new File(listInfo.get(i).getScriptPath()).isDirectory());
                if (!"tessdata".equals(listInfo.get(i).getScriptName())) {
                    com.dalvarel.android.bean.FileBean file = new com.dalvarel.android.bean.FileBean(listInfo.get(i).getScriptPath(), listInfo.get(i).getScriptName());
                    list.add(file);
                }
            }
        }
        return list;
    }

    protected void onLoaded(List<com.dalvarel.android.bean.FileBean> list) {
        owner.showFiles(list);
        owner.listView.refresh();
        super.onPostExecute(list);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // AsyncTask is used raw here, so the params are cast to Void[] and the result is returned
        // as an Object.
        return loadFiles((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object param) {
        onLoaded((List<com.dalvarel.android.bean.FileBean>) param);
    }
}
